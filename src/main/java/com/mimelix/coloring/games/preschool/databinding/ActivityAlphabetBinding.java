/*
 * Binds the views of the activity_alphabet layout to typed fields: inflate builds the view tree,
 * bind looks up each required child by id under the root, and the private constructor stores what
 * bind found, so callers reach every view without their own lookups. The root must be a
 * LinearLayout, since bind casts it, and that one root object is exposed both by getRoot and by
 * the topL1 field. Lookups run in a fixed order and stop at the first id not found, which becomes
 * a NullPointerException naming that id, so a binding is only built once every field has a view.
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
 * Instances come only from bind, since the constructor is private, and every view reference is
 * final, so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityAlphabetBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; its type is enforced by the cast in bind, not by a
   * lookup.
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
   * Declared as a plain View, so any kind of view carrying this id satisfies the lookup.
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

  /**
   * A stock SeekBar, unlike seekbarVar, so the two sliders come from different classes.
   */
  @NonNull
  public final SeekBar seekbarHor;

  @NonNull
  public final RelativeLayout seekbarLay;

  /**
   * Typed as the app's own VerticalSeekBar, so the view found for this id must be that class or a
   * subclass.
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
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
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
   * Stores the views exactly as bind hands them over and checks nothing itself, so the non-null
   * promise on each field rests entirely on bind's checks.
   */
  private ActivityAlphabetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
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
  public static ActivityAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent rather than the layout's root, and bind needs the root; the parent is still passed so
    // its layout params apply.
    View root = inflater.inflate(R.layout.activity_alphabet, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. A root that is not a LinearLayout throws
   * ClassCastException, but only once the lookups before topL1 have all succeeded; a missing view
   * earlier in the order reports first.
   */
  @NonNull
  public static ActivityAlphabetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // For example, if brush_medium is absent, adViewTop and brush_large are found, id is left
    // holding brush_medium's id, and nothing after it is looked up.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the declared type, so a view of the wrong class fails here with ClassCastException
      // rather than with the missing-view error.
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
      // Assigned to View, so no narrower type check happens for this id.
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
      // Any view with this id that is not a VerticalSeekBar fails at this assignment.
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

      // Taken from the root with no id check, so it can never trigger the missing-view error; the
      // cast is where a non-LinearLayout root first fails.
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

      // Reached only when every lookup found a view; the root goes in twice, once as rootView and
      // once as topL1.
      return new ActivityAlphabetBinding((LinearLayout) rootView, adViewTop, brushLarge,
          brushMedium, brushSmall, closePicker, closeSticker, colHistory, colPicker, eraser,
          horizontalRecyclerView, iv, layBrushSize, layPopUpPicker, laySticker, layer, mPaint, menu,
          pen, penGlit, penPatt, pickerContainer, scene, seekbarHor, seekbarLay, seekbarVar,
          stRecyclerview, stickers, tick, topL1, undo, zoom, zoomFrame);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces to callers as this NullPointerException, and no
    // half-filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
