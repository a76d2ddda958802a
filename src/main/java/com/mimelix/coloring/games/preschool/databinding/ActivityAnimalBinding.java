/*
 * Holds typed references to the views of the activity_animal layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and hands
 * it to bind. A caller can also pass an already-inflated tree straight to bind. bind searches the
 * tree for each required id in a fixed order and fails on the first one absent. All fields are
 * final and set once in the private constructor, so a binding always refers to the single tree it
 * was built from.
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
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot;
 * instances come only from the static factories because the constructor is private.
 */
public final class ActivityAnimalBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as LinearLayout because bind casts the passed view to that
   * type, which throws ClassCastException for any other root.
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
   * Declared as a plain View, so only View methods are available on it without a cast, whatever
   * concrete type carries the layer id.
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
   * Refers to the same object as rootView rather than to a child, so changes made through either
   * field act on one view.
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
   * Only stores the references; bind has already checked every looked-up view for null before
   * calling this, which is why each parameter can be marked NonNull.
   */
  private ActivityAnimalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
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

  /**
   * Returns the top node of the tree; every other field except topL1 is a descendant of it, while
   * topL1 is this node itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters are not resolved
   * against any container and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards, so the returned root
   * is the layout's own view and not the parent; passing parent still lets layout parameters be
   * generated for it. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ActivityAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one built by inflate; each required id is
   * searched among the root's descendants in the order below, and the first one not found stops
   * the search.
   */
  @NonNull
  public static ActivityAnimalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if brush_large and every view after it were absent, adViewTop is found, id is then
    // set to R.id.brush_large, the null check breaks out, and the error names brush_large; later
    // views are never looked up, so each call reports only the first gap.
    missingId: {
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

      // The top layout is the root view itself.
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

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter order: neighbouring parameters such as brushLarge and brushMedium
      // share a type, so a swap would still compile.
      return new ActivityAnimalBinding((LinearLayout) rootView, adViewTop, brushLarge, brushMedium,
          brushSmall, closePicker, closeSticker, colHistory, colPicker, eraser,
          horizontalRecyclerView, iv, layBrushSize, layPopUpPicker, laySticker, layer, mPaint, menu,
          pen, penGlit, penPatt, pickerContainer, scene, seekbarHor, seekbarLay, seekbarVar,
          stRecyclerview, stickers, tick, topL1, undo, zoom, zoomFrame);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message, and it
    // throws Resources.NotFoundException if the id is unknown to the tree's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause; when it
    // fires, no binding object has been created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
