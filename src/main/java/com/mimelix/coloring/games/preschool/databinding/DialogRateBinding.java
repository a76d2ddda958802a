/*
 * Gives typed access to the dialog_rate layout: a ConstraintLayout root, also exposed as bgRate,
 * with a close ImageView, two TextViews, five star ImageViews and a yes Button. bind looks up the
 * nine children in a fixed order and builds the holder only when every lookup succeeds. Both
 * inflate overloads finish in bind.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so it needs no separate lookup.
   */
  @NonNull
  public final ConstraintLayout bgRate;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView rateMsg;

  /**
   * star1 through star5 are separate fields and are checked in that order in bind, so a layout
   * missing several stars reports the lowest-numbered one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final Button yes;

  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgRate,
      @NonNull ImageView btnClose, @NonNull TextView feedback, @NonNull TextView rateMsg,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull Button yes) {
    this.rootView = rootView;
    this.bgRate = bgRate;
    this.btnClose = btnClose;
    this.feedback = feedback;
    this.rateMsg = rateMsg;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so layout params come
    // from wherever getRoot() is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. The explicit addView does
    // the attaching, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // before any missing-view check.
      ConstraintLayout bgRate = (ConstraintLayout) rootView;

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.rate_msg;
      TextView rateMsg = ViewBindings.findChildViewById(rootView, id);
      if (rateMsg == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.yes;
      // The assignment casts to Button, so a view with this id that is not a Button throws
      // ClassCastException here.
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogRateBinding((ConstraintLayout) rootView, bgRate, btnClose, feedback, rateMsg,
          star1, star2, star3, star4, star5, yes);
    }
    // Example: with star1 to star3 present and star4 absent, id holds R.id.star4 here, so the
    // message names star4 and neither star5 nor yes is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
