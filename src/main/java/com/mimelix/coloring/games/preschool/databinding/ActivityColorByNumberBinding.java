/*
 * Binds the activity_color_by_number layout by taking an inflated root, looking up fifteen
 * required children by resource id and storing them in final fields of one holder. Both inflate
 * overloads funnel into bind, the only caller of the private constructor, so a returned instance
 * never holds a null view. The first absent id aborts with a NullPointerException naming it. The
 * root must be a ConstraintLayout and is reached only through getRoot.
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
import com.mimelix.coloring.games.preschool.animateView.BubbleView;

public final class ActivityColorByNumberBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Unlike the child fields, it is not looked up by id; bind casts
   * the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final ImageView cbnBackBtn;

  @NonNull
  public final ImageView cbnDelBtn;

  @NonNull
  public final RelativeLayout cbnFrame;

  @NonNull
  public final RecyclerView colorPaletteRecycler;

  @NonNull
  public final View frame2;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView leftWindow;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ConstraintLayout pictureContainer;

  @NonNull
  public final ImageView rightWindow;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final LinearLayout window;

  /**
   * Private, so only bind builds instances, always from null-checked views. Several parameters are
   * ImageViews, so argument order alone decides which view lands in which field.
   */
  private ActivityColorByNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BubbleView bubbleView, @NonNull ImageView cbnBackBtn, @NonNull ImageView cbnDelBtn,
      @NonNull RelativeLayout cbnFrame, @NonNull RecyclerView colorPaletteRecycler,
      @NonNull View frame2, @NonNull ImageView hint, @NonNull ImageView iv,
      @NonNull ImageView leftWindow, @NonNull RelativeLayout mainContainer,
      @NonNull ConstraintLayout pictureContainer, @NonNull ImageView rightWindow,
      @NonNull ConstraintLayout top, @NonNull LinearLayout window) {
    this.rootView = rootView;
    this.back = back;
    this.bubbleView = bubbleView;
    this.cbnBackBtn = cbnBackBtn;
    this.cbnDelBtn = cbnDelBtn;
    this.cbnFrame = cbnFrame;
    this.colorPaletteRecycler = colorPaletteRecycler;
    this.frame2 = frame2;
    this.hint = hint;
    this.iv = iv;
    this.leftWindow = leftWindow;
    this.mainContainer = mainContainer;
    this.pictureContainer = pictureContainer;
    this.rightWindow = rightWindow;
    this.top = top;
    this.window = window;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorByNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorByNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the parent only supplies layout params; attaching happens below,
    // which keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_color_by_number, parent, false);
    // parent is dereferenced only when this flag is true, so a null parent is allowed only with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorByNumberBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out to the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing resource, and
    // the throw after the block reports it. Lookups follow field-name order, so the earliest
    // missing one in this sequence is the one named.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      // The lookup result is assigned straight to the custom BubbleView type; if a view of another
      // class carries this id, assignment fails with ClassCastException.
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.cbn_back_btn;
      ImageView cbnBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbnBackBtn == null) {
        break missingId;
      }

      id = R.id.cbn_del_btn;
      ImageView cbnDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbnDelBtn == null) {
        break missingId;
      }

      id = R.id.cbn_frame;
      RelativeLayout cbnFrame = ViewBindings.findChildViewById(rootView, id);
      if (cbnFrame == null) {
        break missingId;
      }

      id = R.id.color_palette_recycler;
      RecyclerView colorPaletteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorPaletteRecycler == null) {
        break missingId;
      }

      id = R.id.frame2;
      // Kept as a plain View, so any view class under this id is accepted.
      View frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.left_window;
      ImageView leftWindow = ViewBindings.findChildViewById(rootView, id);
      if (leftWindow == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.picture_container;
      ConstraintLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.right_window;
      ImageView rightWindow = ViewBindings.findChildViewById(rootView, id);
      if (rightWindow == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.window;
      LinearLayout window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException here.
      return new ActivityColorByNumberBinding((ConstraintLayout) rootView, back, bubbleView,
          cbnBackBtn, cbnDelBtn, cbnFrame, colorPaletteRecycler, frame2, hint, iv, leftWindow,
          mainContainer, pictureContainer, rightWindow, top, window);
    }
    // The id is converted to its package:type/entry name; for example, a missing window view gives
    // a message ending in ":id/window".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
