/*
 * Gives typed references to the views of the activity_food layout, including seek bars, recycler
 * views, image buttons and layout containers. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required id in a fixed order and builds the binding only
 * when every lookup succeeds. The first id that cannot be found ends the search and is reported by
 * name in a NullPointerException. Every reference is final and set once by the private
 * constructor, so a binding keeps pointing at the one tree it was built from.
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

public final class ActivityFoodBinding implements ViewBinding {
  /**
   * The inflated root, already cast to LinearLayout by bind; getRoot returns it, and topL1 holds
   * the same object.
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
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup in bind.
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

  @NonNull
  public final VerticalSeekBar seekbarVar;

  @NonNull
  public final RecyclerView stRecyclerview;

  @NonNull
  public final ImageView stickers;

  @NonNull
  public final ImageView tick;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout topL1;

  @NonNull
  public final ImageView undo;

  @NonNull
  public final ImageView zoom;

  @NonNull
  public final FrameLayout zoomFrame;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there; the constructor stores them without checking again.
   */
  private ActivityFoodBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView brushLarge, @NonNull ImageView brushMedium, @NonNull ImageView brushSmall,
      @NonNull ImageView closePicker, @NonNull ImageView closeSticker,
      @NonNull LinearLayout colHistory, @NonNull ImageView colPicker, @NonNull ImageView eraser,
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
    return rootView;
  }

  @NonNull
  public static ActivityFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no ViewGroup to turn the root's layout attributes into
    // LayoutParams, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_food, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the freshly inflated tree surfaces here as bind's
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block runs the lookups one after another; break missingId jumps past the
    // constructor call to the error path with id still holding the failed lookup's id. Because the
    // order is fixed, if both eraser and zoom were missing, the message would name eraser's id,
    // since its lookup runs first.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById is generic, so this assignment casts to FrameLayout; a view of a
      // different class with this id throws ClassCastException instead of reaching the null check.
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
      // No narrowing cast is needed for a View, so only absence of the id can fail this step.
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
      // The assignment casts to the project's VerticalSeekBar type, so a view with this id must be
      // that class or a subclass.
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

      // No lookup and no id update happen here, so id still holds R.id.tick; a root that is not a
      // LinearLayout throws ClassCastException at this line rather than the missing-view error.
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

      // Reached only after every lookup returned non-null, so no @NonNull field of the new binding
      // is ever null.
      return new ActivityFoodBinding((LinearLayout) rootView, adViewTop, brushLarge, brushMedium,
          brushSmall, closePicker, closeSticker, colHistory, colPicker, eraser,
          horizontalRecyclerView, iv, layBrushSize, layPopUpPicker, laySticker, layer, mPaint, menu,
          pen, penGlit, penPatt, pickerContainer, scene, seekbarHor, seekbarLay, seekbarVar,
          stRecyclerview, stickers, tick, topL1, undo, zoom, zoomFrame);
    }
    // Turns the numeric id into its full resource name, the package, then :id/ and the entry, for
    // example ending in :id/undo when the undo lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, so callers never receive an instance with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
