/*
 * Turns the activity_toy layout into one object with a typed, final field for each view the
 * activity needs. The two inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up every required child by id and only then calls the private
 * constructor. If any lookup fails, bind throws instead of returning, so a caller never holds an
 * instance with a null field. getRoot hands back the top-level LinearLayout, which is the view to
 * set as the activity's content.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.VerticalSeekBar;

/**
 * Instances come only from inflate or bind, because the constructor is private and bind is its
 * only caller.
 */
public final class ActivityToyBinding implements ViewBinding {
  /**
   * The layout's top view is cast to LinearLayout in bind, and the same object is also exposed as
   * topL1.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView brushLarge;

  @NonNull
  public final ImageView brushMedium;

  @NonNull
  public final ImageView brushSmall;

  @NonNull
  public final ImageView closePicker;

  @NonNull
  public final ImageView closeSticker;

  @NonNull
  public final LinearLayout colHistory;

  @NonNull
  public final ImageView colPicker;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layBrushSize;

  @NonNull
  public final ConstraintLayout layPopUpPicker;

  @NonNull
  public final ConstraintLayout laySticker;

  /**
   * Typed only as View, so bind accepts any view class under the id layer, and callers must cast
   * it to reach anything more specific.
   */
  @NonNull
  public final View layer;

  @NonNull
  public final ImageView mPaint;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final ImageView penGlit;

  @NonNull
  public final ImageView penPatt;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final RelativeLayout scene;

  @NonNull
  public final SeekBar seekbarHor;

  @NonNull
  public final RelativeLayout seekbarLay;

  /**
   * Uses the app's own VerticalSeekBar class. The element with id seekbar_var must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException. The same rule holds
   * for every typed field.
   */
  @NonNull
  public final VerticalSeekBar seekbarVar;

  @NonNull
  public final RecyclerView stRecyclerview;

  @NonNull
  public final ImageView stickers;

  @NonNull
  public final ImageView tick;

  /**
   * Not found by id: it is the root view itself, so topL1, rootView and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout topL1;

  @NonNull
  public final ImageView undo;

  @NonNull
  public final ImageView zoom;

  @NonNull
  public final FrameLayout zoomFrame;

  private ActivityToyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView brushLarge, @NonNull ImageView brushMedium,
      @NonNull ImageView brushSmall, @NonNull ImageView closePicker,
      @NonNull ImageView closeSticker, @NonNull LinearLayout colHistory,
      @NonNull ImageView colPicker, @NonNull ImageView eraser,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ImageView iv,
      @NonNull ConstraintLayout layBrushSize, @NonNull ConstraintLayout layPopUpPicker,
      @NonNull ConstraintLayout laySticker, @NonNull View layer, @NonNull ImageView mPaint,
      @NonNull ConstraintLayout menu, @NonNull ImageView pen, @NonNull ImageView penGlit,
      @NonNull ImageView penPatt, @NonNull LinearLayout pickerContainer,
      @NonNull RelativeLayout scene, @NonNull SeekBar seekbarHor,
      @NonNull RelativeLayout seekbarLay, @NonNull VerticalSeekBar seekbarVar,
      @NonNull RecyclerView stRecyclerview, @NonNull ImageView stickers, @NonNull ImageView tick,
      @NonNull LinearLayout topL1, @NonNull ImageView undo, @NonNull ImageView zoom,
      @NonNull FrameLayout zoomFrame) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.brushLarge = brushLarge;
    this.brushMedium = brushMedium;
    this.brushSmall = brushSmall;
    this.closePicker = closePicker;
    this.closeSticker = closeSticker;
    this.colHistory = colHistory;
    this.colPicker = colPicker;
    this.eraser = eraser;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.iv = iv;
    this.layBrushSize = layBrushSize;
    this.layPopUpPicker = layPopUpPicker;
    this.laySticker = laySticker;
    this.layer = layer;
    this.mPaint = mPaint;
    this.menu = menu;
    this.pen = pen;
    this.penGlit = penGlit;
    this.penPatt = penPatt;
    this.pickerContainer = pickerContainer;
    this.scene = scene;
    this.seekbarHor = seekbarHor;
    this.seekbarLay = seekbarLay;
    this.seekbarVar = seekbarVar;
    this.stRecyclerview = stRecyclerview;
    this.stickers = stickers;
    this.tick = tick;
    this.topL1 = topL1;
    this.undo = undo;
    this.zoom = zoom;
    this.zoomFrame = zoomFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActivityToyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root element's layout_ attributes
    // against, so the caller must supply layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true the inflater returns the parent
    // rather than the layout root, and bind needs the root. Attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_toy, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search the same tree that is now attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose descendants carry every required id. The view itself
   * must be a LinearLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static ActivityToyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break jumps past the return straight to the error path, with id still holding the value of
    // the lookup that failed. Lookups run in field order and stop at the first failure. For
    // example, if both brush_medium and tick are absent, brush_large succeeds, brush_medium
    // breaks, and the message names brush_medium.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById searches rootView's descendants for the id. Its generic result is cast
      // at this assignment, so a wrong view class fails here rather than when the field is first
      // used.
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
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

      id = R.id.close_sticker;
      ImageView closeSticker = ViewBindings.findChildViewById(rootView, id);
      if (closeSticker == null) {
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

      id = R.id.lay_sticker;
      ConstraintLayout laySticker = ViewBindings.findChildViewById(rootView, id);
      if (laySticker == null) {
        break missingId;
      }

      id = R.id.layer;
      // Only presence is checked here, since any View satisfies the declared type.
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.mPaint;
      ImageView mPaint = ViewBindings.findChildViewById(rootView, id);
      if (mPaint == null) {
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

      id = R.id.pen_glit;
      ImageView penGlit = ViewBindings.findChildViewById(rootView, id);
      if (penGlit == null) {
        break missingId;
      }

      id = R.id.pen_patt;
      ImageView penPatt = ViewBindings.findChildViewById(rootView, id);
      if (penPatt == null) {
        break missingId;
      }

      id = R.id.picker_container;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.scene;
      RelativeLayout scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      id = R.id.seekbar_hor;
      SeekBar seekbarHor = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHor == null) {
        break missingId;
      }

      id = R.id.seekbar_lay;
      RelativeLayout seekbarLay = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLay == null) {
        break missingId;
      }

      id = R.id.seekbar_var;
      // A plain SeekBar under this id would throw ClassCastException here, not produce a null.
      VerticalSeekBar seekbarVar = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVar == null) {
        break missingId;
      }

      id = R.id.st_recyclerview;
      RecyclerView stRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stRecyclerview == null) {
        break missingId;
      }

      id = R.id.stickers;
      ImageView stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // No lookup and no break, so id is not updated. It keeps the tick value, which is harmless
      // because this step cannot fail.
      LinearLayout topL1 = (LinearLayout) rootView;

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      id = R.id.zoomFrame;
      FrameLayout zoomFrame = ViewBindings.findChildViewById(rootView, id);
      if (zoomFrame == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again and passed both as
      // the root and as topL1.
      return new ActivityToyBinding((LinearLayout) rootView, adViewTop, brushLarge, brushMedium,
          brushSmall, closePicker, closeSticker, colHistory, colPicker, eraser,
          horizontalRecyclerView, iv, layBrushSize, layPopUpPicker, laySticker, layer, mPaint, menu,
          pen, penGlit, penPatt, pickerContainer, scene, seekbarHor, seekbarLay, seekbarVar,
          stRecyclerview, stickers, tick, topL1, undo, zoom, zoomFrame);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message for
    // a missing zoom view ends in ":id/zoom" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return contract of bind and both inflate
    // methods holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
