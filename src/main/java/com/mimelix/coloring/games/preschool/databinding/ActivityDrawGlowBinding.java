/*
 * Binds the views of the activity_draw_glow layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and hands the
 * root to bind. Bind looks up each required descendant by id in a fixed order and passes them all
 * to the private constructor. The first view that cannot be found stops the lookup and is reported
 * by resource name in a NullPointerException, so a binding is only built with every field set. The
 * root must be a LinearLayout, since bind casts it for both rootView and topL1.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.customView.DrawingPictureGlow;

/**
 * Instances come only from bind, since the constructor is private. Each field holds a view of the
 * one inflated tree and stays fixed for the binding's lifetime.
 */
public final class ActivityDrawGlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ConstraintLayout bottomLay;

  @NonNull
  public final ImageView brushLarge;

  @NonNull
  public final ImageView brushMedium;

  @NonNull
  public final ImageView brushSmall;

  @NonNull
  public final ImageView closePicker;

  @NonNull
  public final LinearLayout colHistory;

  @NonNull
  public final ImageView colPicker;

  /**
   * Typed as the app's DrawingPictureGlow. A view of another type under the draw id would pass the
   * null check in bind but fail the cast at the assignment there.
   */
  @NonNull
  public final DrawingPictureGlow draw;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layBrushSize;

  @NonNull
  public final ConstraintLayout layPopUpPicker;

  @NonNull
  public final View layer;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final ImageView rainbow;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView tick;

  /**
   * The same object as rootView. It is not searched for among the children but taken from the root
   * by cast.
   */
  @NonNull
  public final LinearLayout topL1;

  @NonNull
  public final ImageView undo;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so every argument must
   * already be non-null.
   */
  private ActivityDrawGlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ConstraintLayout bottomLay, @NonNull ImageView brushLarge,
      @NonNull ImageView brushMedium, @NonNull ImageView brushSmall,
      @NonNull ImageView closePicker, @NonNull LinearLayout colHistory,
      @NonNull ImageView colPicker, @NonNull DrawingPictureGlow draw, @NonNull ImageView eraser,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ImageView image,
      @NonNull ImageView iv, @NonNull ConstraintLayout layBrushSize,
      @NonNull ConstraintLayout layPopUpPicker, @NonNull View layer,
      @NonNull ConstraintLayout menu, @NonNull ImageView pen,
      @NonNull LinearLayout pickerContainer, @NonNull ImageView rainbow,
      @NonNull ImageView shape, @NonNull ImageView tick, @NonNull LinearLayout topL1,
      @NonNull ImageView undo) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.bottomLay = bottomLay;
    this.brushLarge = brushLarge;
    this.brushMedium = brushMedium;
    this.brushSmall = brushSmall;
    this.closePicker = closePicker;
    this.colHistory = colHistory;
    this.colPicker = colPicker;
    this.draw = draw;
    this.eraser = eraser;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.image = image;
    this.iv = iv;
    this.layBrushSize = layBrushSize;
    this.layPopUpPicker = layPopUpPicker;
    this.layer = layer;
    this.menu = menu;
    this.pen = pen;
    this.pickerContainer = pickerContainer;
    this.rainbow = rainbow;
    this.shape = shape;
    this.tick = tick;
    this.topL1 = topL1;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityDrawGlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawGlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it. Attaching is done by
    // addView below instead, so the same root reaches bind either way. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_draw_glow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of the layout. Lookups run in the order of the fields and
   * only the first missing id is reported. For example, a layout missing both eraser and undo
   * fails naming eraser.
   */
  @NonNull
  public static ActivityDrawGlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it still holds the
    // id of the view that failed.
    missingId: {
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      ConstraintLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.brush_large;
      ImageView brushLarge = ViewBindings.findChildViewById(rootView, id);
      if (brushLarge == null) {
        break missingId;
      }

      id = R.id.brush_medium;
      ImageView brushMedium = ViewBindings.findChildViewById(rootView, id);
      if (brushMedium == null) {
        break missingId;
      }

      id = R.id.brush_small;
      ImageView brushSmall = ViewBindings.findChildViewById(rootView, id);
      if (brushSmall == null) {
        break missingId;
      }

      id = R.id.close_picker;
      ImageView closePicker = ViewBindings.findChildViewById(rootView, id);
      if (closePicker == null) {
        break missingId;
      }

      id = R.id.col_history;
      LinearLayout colHistory = ViewBindings.findChildViewById(rootView, id);
      if (colHistory == null) {
        break missingId;
      }

      id = R.id.col_picker;
      ImageView colPicker = ViewBindings.findChildViewById(rootView, id);
      if (colPicker == null) {
        break missingId;
      }

      id = R.id.draw;
      DrawingPictureGlow draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay_brush_size;
      ConstraintLayout layBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (layBrushSize == null) {
        break missingId;
      }

      id = R.id.lay_popUpPicker;
      ConstraintLayout layPopUpPicker = ViewBindings.findChildViewById(rootView, id);
      if (layPopUpPicker == null) {
        break missingId;
      }

      id = R.id.layer;
      // layer is declared as a plain View, so a view of any type under this id satisfies the
      // lookup.
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.picker_container;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.rainbow;
      ImageView rainbow = ViewBindings.findChildViewById(rootView, id);
      if (rainbow == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants but not the root itself, so the top
      // LinearLayout is bound by casting rootView. This cast and the one in the constructor call
      // throw ClassCastException if the layout's root is another type.
      LinearLayout topL1 = (LinearLayout) rootView;

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      return new ActivityDrawGlowBinding((LinearLayout) rootView, adViewTop, bottomLay, brushLarge,
          brushMedium, brushSmall, closePicker, colHistory, colPicker, draw, eraser,
          horizontalRecyclerView, image, iv, layBrushSize, layPopUpPicker, layer, menu, pen,
          pickerContainer, rainbow, shape, tick, topL1, undo);
    }
    // getResourceName gives the full package, type and entry name of the failing id, so the
    // message names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, no binding is returned with a null field, and callers see the failure
    // at bind time rather than at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
