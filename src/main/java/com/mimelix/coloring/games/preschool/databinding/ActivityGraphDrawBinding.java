/*
 * Holds typed references to the views of the activity_graph_draw layout, so callers reach them as
 * final fields instead of repeating ID lookups. Both inflate overloads build the layout and hand
 * its root to bind. bind looks up each required child by ID and either returns a fully populated
 * instance or throws an error naming the first ID it could not find. Because construction only
 * goes through bind, every field of a returned instance is non-null, and getRoot returns the same
 * LinearLayout that was bound.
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

public final class ActivityGraphDrawBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; topL1 refers to this same object, because bind passes
   * the root for both.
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
  public final LinearLayout colHistory;

  @NonNull
  public final ImageView colPicker;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView flip;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layBrushSize;

  @NonNull
  public final ConstraintLayout layPopUpPicker;

  @NonNull
  public final LinearLayout laySticker;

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
   * Typed as the app's own VerticalSeekBar, while seekbarHor is a plain SeekBar; the declared type
   * is what bind assigns the looked-up view to.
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
   * Not a separate child view: bind fills it with the root itself, so it is the same object as
   * rootView.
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
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores them without further checks.
   */
  private ActivityGraphDrawBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView brushLarge, @NonNull ImageView brushMedium, @NonNull ImageView brushSmall,
      @NonNull ImageView closePicker, @NonNull LinearLayout colHistory,
      @NonNull ImageView colPicker, @NonNull ImageView eraser, @NonNull ImageView flip,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ImageView iv,
      @NonNull ConstraintLayout layBrushSize, @NonNull ConstraintLayout layPopUpPicker,
      @NonNull LinearLayout laySticker, @NonNull View layer, @NonNull ImageView mPaint,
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
    this.colHistory = colHistory;
    this.colPicker = colPicker;
    this.eraser = eraser;
    this.flip = flip;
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
   * Returns the root stored at bind time; for an instance made by inflate this is the freshly
   * inflated layout, attached to parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * not attached, so the caller must place it in a view hierarchy itself.
   */
  @NonNull
  public static ActivityGraphDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns this
    // layout's own root rather than the parent; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_graph_draw, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree has these IDs, not only one from inflate, but the root must be a
   * LinearLayout because it is cast for rootView and topL1. A view found under the right ID but of
   * another class fails at its assignment with ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public static ActivityGraphDrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the ID that failed; control never falls off the end of the block, because its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // named; with both eraser and zoom absent, for example, the error names eraser.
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

      id = R.id.flip;
      ImageView flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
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
      LinearLayout laySticker = ViewBindings.findChildViewById(rootView, id);
      if (laySticker == null) {
        break missingId;
      }

      id = R.id.layer;
      // Declared as plain View, so any view class under this ID is accepted without a narrowing
      // cast.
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
      // A missing view here fails bind like the others; a view under this ID that is not a
      // VerticalSeekBar fails the assignment instead.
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

      // The root itself, taken by cast rather than searched for, so it can never be the missing
      // view; findChildViewById looks only below rootView, not at rootView.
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

      // Reached only after every lookup above succeeded, so all arguments are non-null; the root
      // is passed twice, once as rootView and once as topL1.
      return new ActivityGraphDrawBinding((LinearLayout) rootView, adViewTop, brushLarge,
          brushMedium, brushSmall, closePicker, colHistory, colPicker, eraser, flip,
          horizontalRecyclerView, iv, layBrushSize, layPopUpPicker, laySticker, layer, mPaint, menu,
          pen, penGlit, penPatt, pickerContainer, scene, seekbarHor, seekbarLay, seekbarVar,
          stRecyclerview, stickers, tick, topL1, undo, zoom, zoomFrame);
    }
    // getResourceName gives the full package:type/entry form, so the message ends like
    // id/brush_large; id is always one of the R.id values set above, so a name exists for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
