/*
 * Connects the inflated landscape drawing layout to typed fields, one per view, so callers use
 * each view directly instead of looking up ids. Control runs from either inflate overload into
 * bind. inflate builds the layout and may attach it to a parent. bind resolves 33 child ids
 * against the root, reuses the root for topL1, and passes everything to the private constructor.
 * If any id has no matching view, bind throws with that id's resource name, so a binding is either
 * fully populated or not created at all. Instances hold only final references and keep no other
 * state.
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
 * View binding for the landscape drawing layout.
 */
public final class ActivityLandscapeDrawBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout, returned by getRoot. topL1 holds the same
   * object, because bind fills both fields from the one root view.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout adViewTop;

  @NonNull public final ImageView brushLarge;

  @NonNull public final ImageView brushMedium;

  @NonNull public final ImageView brushSmall;

  @NonNull public final ConstraintLayout canvasArea;

  @NonNull public final FrameLayout canvasContainer;

  @NonNull public final ImageView closePicker;

  @NonNull public final ImageView closeSticker;

  @NonNull public final LinearLayout colHistory;

  @NonNull public final ImageView colPicker;

  @NonNull public final ImageView eraser;

  @NonNull public final RecyclerView horizontalRecyclerView;

  @NonNull public final ImageView iv;

  @NonNull public final ConstraintLayout layBrushSize;

  @NonNull public final ConstraintLayout layPopUpPicker;

  @NonNull public final ConstraintLayout laySticker;

  @NonNull public final View layer;

  @NonNull public final ImageView mPaint;

  @NonNull public final ConstraintLayout menu;

  @NonNull public final ImageView pen;

  @NonNull public final ImageView penGlit;

  @NonNull public final ImageView penPatt;

  @NonNull public final LinearLayout pickerContainer;

  @NonNull public final RelativeLayout scene;

  @NonNull public final SeekBar seekbarHor;

  @NonNull public final RelativeLayout seekbarLay;

  @NonNull public final VerticalSeekBar seekbarVar;

  @NonNull public final RecyclerView stRecyclerview;

  @NonNull public final ImageView stickers;

  @NonNull public final ImageView tick;

  /**
   * Not found by id lookup: bind sets it to the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull public final LinearLayout topL1;

  @NonNull public final ImageView undo;

  @NonNull public final ImageView zoom;

  @NonNull public final FrameLayout zoomFrame;

  /**
   * Private, so instances come only from bind, which passes views it has already found in field
   * order; the constructor only stores them and checks nothing itself.
   */
  private ActivityLandscapeDrawBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView brushLarge,
      @NonNull ImageView brushMedium, @NonNull ImageView brushSmall,
      @NonNull ConstraintLayout canvasArea, @NonNull FrameLayout canvasContainer,
      @NonNull ImageView closePicker, @NonNull ImageView closeSticker,
      @NonNull LinearLayout colHistory, @NonNull ImageView colPicker,
      @NonNull ImageView eraser, @NonNull RecyclerView horizontalRecyclerView,
      @NonNull ImageView iv, @NonNull ConstraintLayout layBrushSize,
      @NonNull ConstraintLayout layPopUpPicker, @NonNull ConstraintLayout laySticker,
      @NonNull View layer, @NonNull ImageView mPaint, @NonNull ConstraintLayout menu,
      @NonNull ImageView pen, @NonNull ImageView penGlit, @NonNull ImageView penPatt,
      @NonNull LinearLayout pickerContainer, @NonNull RelativeLayout scene,
      @NonNull SeekBar seekbarHor, @NonNull RelativeLayout seekbarLay,
      @NonNull VerticalSeekBar seekbarVar, @NonNull RecyclerView stRecyclerview,
      @NonNull ImageView stickers, @NonNull ImageView tick, @NonNull LinearLayout topL1,
      @NonNull ImageView undo, @NonNull ImageView zoom, @NonNull FrameLayout zoomFrame) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.brushLarge = brushLarge;
    this.brushMedium = brushMedium;
    this.brushSmall = brushSmall;
    this.canvasArea = canvasArea;
    this.canvasContainer = canvasContainer;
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

  /**
   * Returns the LinearLayout that bind received, which is also exposed as topL1.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityLandscapeDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own top view rather
    // than parent, which is what bind needs; parent, when given, still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_landscape_draw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when false, the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout. rootView must be a LinearLayout,
   * since it is cast to one for both rootView and topL1, and each looked-up id must belong to a
   * descendant of the declared type.
   */
  @NonNull
  public static ActivityLandscapeDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is left only by a break after a failed lookup or by the return at its
    // end; after a break, id still holds the id that was not found, which the code after the block
    // reports.
    missingId: {
      // Lookups run in field-name order, so when several views are absent only the first in this
      // sequence is reported; for example, with both brush_small and eraser absent, the message
      // names brush_small.
      id = R.id.adViewTop;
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

      id = R.id.canvas_area;
      ConstraintLayout canvasArea = ViewBindings.findChildViewById(rootView, id);
      if (canvasArea == null) {
        break missingId;
      }

      id = R.id.canvas_container;
      FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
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

      // Typed as a plain View, so the element behind this id may be any View subclass.
      id = R.id.layer;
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
      // VerticalSeekBar is one of this app's classes; a view with this id but a different type
      // fails with ClassCastException at this assignment, not with the missing-view error.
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

      // No lookup: the root itself is used, so its own id is never checked, and a root that is not
      // a LinearLayout throws ClassCastException here.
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

      // Reached only when all 33 lookups returned non-null; the root is cast again for rootView,
      // giving the same object as topL1.
      return new ActivityLandscapeDrawBinding((LinearLayout) rootView, adViewTop, brushLarge,
          brushMedium, brushSmall, canvasArea, canvasContainer, closePicker, closeSticker,
          colHistory, colPicker, eraser, horizontalRecyclerView, iv, layBrushSize, layPopUpPicker,
          laySticker, layer, mPaint, menu, pen, penGlit, penPatt, pickerContainer, scene,
          seekbarHor, seekbarLay, seekbarVar, stRecyclerview, stickers, tick, topL1, undo, zoom,
          zoomFrame);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: the exception replaces the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
