/*
 * Binds the activity_half_coloring layout to typed fields. inflate loads the layout and passes its
 * root to bind, which checks each required child id in turn and throws on the first one it cannot
 * find. Once constructed, the holder exposes the ConstraintLayout root through getRoot and every
 * looked-up child as a final, non-null field. Callers reach the palette RecyclerView, the image
 * controls and the nested containers through these fields rather than looking them up again.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityHalfColoringBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type is ConstraintLayout, so the layout's top-level
   * element must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout balloonAnimContainer;

  @NonNull
  public final LinearLayout curtain;

  /**
   * Declared as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View frame2;

  @NonNull
  public final RecyclerView hcColorPaletteRecycler;

  @NonNull
  public final RelativeLayout hcContainer;

  @NonNull
  public final ImageView hcaBack;

  @NonNull
  public final ImageView hcaCapture;

  @NonNull
  public final ImageView hcaDelete;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final ConstraintLayout leftBar;

  @NonNull
  public final ConstraintLayout pictureContainer;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ImageView wand;

  private ActivityHalfColoringBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout balloonAnimContainer, @NonNull LinearLayout curtain,
      @NonNull View frame2, @NonNull RecyclerView hcColorPaletteRecycler,
      @NonNull RelativeLayout hcContainer, @NonNull ImageView hcaBack,
      @NonNull ImageView hcaCapture, @NonNull ImageView hcaDelete, @NonNull ImageView hint,
      @NonNull ConstraintLayout leftBar, @NonNull ConstraintLayout pictureContainer,
      @NonNull ConstraintLayout top, @NonNull ImageView wand) {
    this.rootView = rootView;
    this.back = back;
    this.balloonAnimContainer = balloonAnimContainer;
    this.curtain = curtain;
    this.frame2 = frame2;
    this.hcColorPaletteRecycler = hcColorPaletteRecycler;
    this.hcContainer = hcContainer;
    this.hcaBack = hcaBack;
    this.hcaCapture = hcaCapture;
    this.hcaDelete = hcaDelete;
    this.hint = hint;
    this.leftBar = leftBar;
    this.pictureContainer = pictureContainer;
    this.top = top;
    this.wand = wand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHalfColoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching. The root then gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHalfColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would return the parent rather than the
    // inflated view, and bind must receive the inflated view.
    View root = inflater.inflate(R.layout.activity_half_coloring, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHalfColoringBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and the first miss stops the rest. This order decides which id
    // the error reports when several views are missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balloon_anim_container;
      // findChildViewById infers its return type from the variable, so a view with this id that is
      // not a RelativeLayout throws ClassCastException here instead of returning null.
      RelativeLayout balloonAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonAnimContainer == null) {
        break missingId;
      }

      id = R.id.curtain;
      LinearLayout curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.frame2;
      // With type View, this lookup can fail only when the id is absent, not because of a
      // mismatched type.
      View frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.hc_color_palette_recycler;
      RecyclerView hcColorPaletteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hcColorPaletteRecycler == null) {
        break missingId;
      }

      id = R.id.hc_container;
      RelativeLayout hcContainer = ViewBindings.findChildViewById(rootView, id);
      if (hcContainer == null) {
        break missingId;
      }

      id = R.id.hca_back;
      ImageView hcaBack = ViewBindings.findChildViewById(rootView, id);
      if (hcaBack == null) {
        break missingId;
      }

      id = R.id.hca_capture;
      ImageView hcaCapture = ViewBindings.findChildViewById(rootView, id);
      if (hcaCapture == null) {
        break missingId;
      }

      id = R.id.hca_delete;
      ImageView hcaDelete = ViewBindings.findChildViewById(rootView, id);
      if (hcaDelete == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.left_bar;
      // This lookup and the next two require ConstraintLayout children; a view of another type
      // under these ids fails with a cast error, not the missing-view exception.
      ConstraintLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.picture_container;
      ConstraintLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wand;
      ImageView wand = ViewBindings.findChildViewById(rootView, id);
      if (wand == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout or this cast throws.
      return new ActivityHalfColoringBinding((ConstraintLayout) rootView, back,
          balloonAnimContainer, curtain, frame2, hcColorPaletteRecycler, hcContainer, hcaBack,
          hcaCapture, hcaDelete, hint, leftBar, pictureContainer, top, wand);
    }
    // For example, if every view up to hca_capture is present but hca_delete is missing, id still
    // holds R.id.hca_delete and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
