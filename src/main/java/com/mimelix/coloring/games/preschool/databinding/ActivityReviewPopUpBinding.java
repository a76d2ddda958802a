/*
 * Holds typed references to the views of the review pop-up layout. The inflate methods inflate the
 * layout, attach it to a parent if asked, and pass its root to bind. bind looks up each child by
 * id and calls the private constructor only once all are found. A missing child makes bind throw a
 * NullPointerException naming that id, so a returned binding has every field set. The field main
 * is the root view itself, not a looked-up child.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityReviewPopUpBinding implements ViewBinding {
  /**
   * Private root, filled by casting the view given to bind to ConstraintLayout. It is the same
   * object as the public field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action1;

  @NonNull
  public final ConstraintLayout action2;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView freegiftbg;

  /**
   * Both Guideline fields are looked up and null-checked like the other views, so bind fails if
   * the layout lacks either id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout isReviewGiven;

  /**
   * Holds the same object as rootView, so main and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView rateMsg;

  @NonNull
  public final TextView watchAdTxt;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and relies on
   * bind's null checks.
   */
  private ActivityReviewPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action1, @NonNull ConstraintLayout action2,
      @NonNull TextView amountTxt, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView freegiftbg,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView5, @NonNull LinearLayout isReviewGiven,
      @NonNull ConstraintLayout main, @NonNull TextView or, @NonNull TextView rateMsg,
      @NonNull TextView watchAdTxt) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.amountTxt = amountTxt;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.freegiftbg = freegiftbg;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.isReviewGiven = isReviewGiven;
    this.main = main;
    this.or = or;
    this.rateMsg = rateMsg;
    this.watchAdTxt = watchAdTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root of the layout is returned, then adds it to
    // parent by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_review_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, so when several views are absent the earliest one in that
   * order is reported; for example, action1 is reported before close.
   */
  @NonNull
  public static ActivityReviewPopUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.action1;
      ConstraintLayout action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      ConstraintLayout action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.freegiftbg;
      ImageView freegiftbg = ViewBindings.findChildViewById(rootView, id);
      if (freegiftbg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.isReviewGiven;
      LinearLayout isReviewGiven = ViewBindings.findChildViewById(rootView, id);
      if (isReviewGiven == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root view itself. id is not updated
      // here, since nothing is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.rate_msg;
      TextView rateMsg = ViewBindings.findChildViewById(rootView, id);
      if (rateMsg == null) {
        break missingId;
      }

      id = R.id.watchAdTxt;
      TextView watchAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTxt == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is passed both as the private root
      // and, through main, as a public field.
      return new ActivityReviewPopUpBinding((ConstraintLayout) rootView, action1, action2,
          amountTxt, close, constraintLayout, freegiftbg, guideline, guideline1, imageView2,
          imageView5, isReviewGiven, main, or, rateMsg, watchAdTxt);
    }
    // getResourceName turns the id of the first missing view into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
