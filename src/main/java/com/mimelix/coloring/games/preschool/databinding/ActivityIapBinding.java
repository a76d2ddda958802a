/*
 * Holds direct references to the views of the activity_iap layout so callers can reach them
 * without repeated lookups. Callers get an instance through either inflate overload, which builds
 * the layout and passes its root to bind, or call bind on a root inflated elsewhere. bind resolves
 * each required child by ID and only then runs the private constructor, so a binding that exists
 * has every field set. A layout lacking any required child ID ends in an exception naming that ID,
 * and no partially filled binding is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityIapBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; main refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout features;

  @NonNull
  public final ImageView iapBook;

  @NonNull
  public final ImageView iapTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Same instance as the root: bind casts rootView instead of searching for it, because the child
   * lookup never examines the root view itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView oneTimeTxt;

  @NonNull
  public final ConstraintLayout priceBox;

  @NonNull
  public final TextView secureTxt;

  @NonNull
  public final ImageView starLeft;

  @NonNull
  public final ImageView starRight;

  @NonNull
  public final LinearLayout tagline;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after every view has been found. The argument order
   * matches the field order, and two swapped arguments of the same type would bind the wrong view
   * without any error.
   */
  private ActivityIapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTxt,
      @NonNull TextView btnBuy, @NonNull ImageView close, @NonNull LinearLayout features,
      @NonNull ImageView iapBook, @NonNull ImageView iapTitle, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout main, @NonNull TextView oneTimeTxt,
      @NonNull ConstraintLayout priceBox, @NonNull TextView secureTxt, @NonNull ImageView starLeft,
      @NonNull ImageView starRight, @NonNull LinearLayout tagline, @NonNull TextView textView) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.btnBuy = btnBuy;
    this.close = close;
    this.features = features;
    this.iapBook = iapBook;
    this.iapTitle = iapTitle;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.main = main;
    this.oneTimeTxt = oneTimeTxt;
    this.priceBox = priceBox;
    this.secureTxt = secureTxt;
    this.starLeft = starLeft;
    this.starRight = starRight;
    this.tagline = tagline;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type, so callers need no cast from the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found. Lookups run in field order, so if both amount_txt and btn_buy are absent the error
    // names amount_txt.
    missingId: {
      id = R.id.amount_txt;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none has the ID. The declared type acts as a cast, so a view of another class with
      // this ID throws ClassCastException instead of breaking out.
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.features;
      LinearLayout features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.iap_book;
      ImageView iapBook = ViewBindings.findChildViewById(rootView, id);
      if (iapBook == null) {
        break missingId;
      }

      id = R.id.iap_title;
      ImageView iapTitle = ViewBindings.findChildViewById(rootView, id);
      if (iapTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The child lookup does not examine the root's own ID, so main comes from casting rootView.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.one_time_txt;
      TextView oneTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeTxt == null) {
        break missingId;
      }

      id = R.id.price_box;
      ConstraintLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      id = R.id.secure_txt;
      TextView secureTxt = ViewBindings.findChildViewById(rootView, id);
      if (secureTxt == null) {
        break missingId;
      }

      id = R.id.star_left;
      ImageView starLeft = ViewBindings.findChildViewById(rootView, id);
      if (starLeft == null) {
        break missingId;
      }

      id = R.id.star_right;
      ImageView starRight = ViewBindings.findChildViewById(rootView, id);
      if (starRight == null) {
        break missingId;
      }

      id = R.id.tagline;
      LinearLayout tagline = ViewBindings.findChildViewById(rootView, id);
      if (tagline == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned views.
      return new ActivityIapBinding((ConstraintLayout) rootView, amountTxt, btnBuy, close, features,
          iapBook, iapTitle, imageView3, imageView4, main, oneTimeTxt, priceBox, secureTxt,
          starLeft, starRight, tagline, textView);
    }
    // getResourceName gives the package:id/name form, so a missing btn_buy yields a message ending
    // in id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
