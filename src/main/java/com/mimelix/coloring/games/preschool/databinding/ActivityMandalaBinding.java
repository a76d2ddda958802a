/*
 * Gives the mandala screen typed, non-null references to each view in the inflated
 * activity_mandala layout, so callers use fields instead of looking views up by ID. Both inflate
 * overloads inflate that layout and hand the root to bind. bind looks up each required child in a
 * fixed order and builds an instance only when every one is found; otherwise it throws, naming the
 * first ID it could not find. The constructor is private, so every instance comes from bind, and
 * each field points to a view under the same root for the binding's lifetime.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMandalaBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts whatever root it receives to LinearLayout, so a
   * root of another type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView background;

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
  public final ImageView closeSticker;

  @NonNull
  public final LinearLayout colHistory;

  @NonNull
  public final ImageView colPicker;

  @NonNull
  public final ImageView color;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ConstraintLayout layBrushSize;

  @NonNull
  public final ConstraintLayout layPopUpPicker;

  @NonNull
  public final ConstraintLayout laySticker;

  /**
   * Declared as a plain View, so callers get only View methods here and must cast to reach
   * anything more specific.
   */
  @NonNull
  public final View layer;

  @NonNull
  public final ImageView mandala;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final LinearLayout pickerContainer;

  /**
   * Separate from stRecyclerview because it is found under a different ID, so an adapter or layout
   * manager set on one does not reach the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView stRecyclerview;

  @NonNull
  public final ImageView stickers;

  @NonNull
  public final ImageView style;

  @NonNull
  public final ImageView tick;

  /**
   * Only bind calls this constructor, after checking each argument for null. The constructor
   * itself stores the arguments without checking them.
   */
  private ActivityMandalaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView background, @NonNull ConstraintLayout bottomLay,
      @NonNull ImageView brushLarge, @NonNull ImageView brushMedium, @NonNull ImageView brushSmall,
      @NonNull ImageView closePicker, @NonNull ImageView closeSticker,
      @NonNull LinearLayout colHistory, @NonNull ImageView colPicker, @NonNull ImageView color,
      @NonNull RelativeLayout container, @NonNull ImageView eraser,
      @NonNull ConstraintLayout layBrushSize, @NonNull ConstraintLayout layPopUpPicker,
      @NonNull ConstraintLayout laySticker, @NonNull View layer, @NonNull ImageView mandala,
      @NonNull ConstraintLayout menu, @NonNull LinearLayout pickerContainer,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView stRecyclerview,
      @NonNull ImageView stickers, @NonNull ImageView style, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.background = background;
    this.bottomLay = bottomLay;
    this.brushLarge = brushLarge;
    this.brushMedium = brushMedium;
    this.brushSmall = brushSmall;
    this.closePicker = closePicker;
    this.closeSticker = closeSticker;
    this.colHistory = colHistory;
    this.colPicker = colPicker;
    this.color = color;
    this.container = container;
    this.eraser = eraser;
    this.layBrushSize = layBrushSize;
    this.layPopUpPicker = layPopUpPicker;
    this.laySticker = laySticker;
    this.layer = layer;
    this.mandala = mandala;
    this.menu = menu;
    this.pickerContainer = pickerContainer;
    this.recyclerView = recyclerView;
    this.stRecyclerview = stRecyclerview;
    this.stickers = stickers;
    this.style = style;
    this.tick = tick;
  }

  /**
   * Returns the same root object on every call; nothing is inflated or looked up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from. The root's
   * parent-dependent layout attributes are dropped and nothing is attached.
   */
  @NonNull
  public static ActivityMandalaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * otherwise.
   */
  @NonNull
  public static ActivityMandalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, the inflater would return the parent instead
    // of the layout root, and bind needs the layout root. The parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_mandala, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater built against this parent, so the root keeps
      // its XML sizing once it is added.
      parent.addView(root);
    }
    // bind runs after the root has been added. A missing view therefore throws while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from activity_mandala. Lookups search below rootView, and
   * the root itself is only cast at construction time.
   */
  @NonNull
  public static ActivityMandalaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a check breaks out of the block, id still holds the ID
    // of the view that was missing.
    int id;
    // The labelled block gives one exit for failures. Any null result breaks to the error path
    // after the block, and success returns from inside it, so the code after the block runs only
    // on a miss.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById is generic, so the declared type on the left sets the cast. If the view
      // with this ID has another class, the assignment throws ClassCastException rather than the
      // missing-view error.
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Checks run in a fixed sequence, so only the first absent ID is reported. For example, if
      // both bottom_lay and tick are missing, the message names bottom_lay.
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

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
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

      id = R.id.mandala;
      ImageView mandala = ViewBindings.findChildViewById(rootView, id);
      if (mandala == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.picker_container;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.style;
      ImageView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // Reached only after all 25 lookups have succeeded. The root is cast to LinearLayout here,
      // last, so a root of the wrong type shows up only after every child was found.
      return new ActivityMandalaBinding((LinearLayout) rootView, adViewTop, background, bottomLay,
          brushLarge, brushMedium, brushSmall, closePicker, closeSticker, colHistory, colPicker,
          color, container, eraser, layBrushSize, layPopUpPicker, laySticker, layer, mandala, menu,
          pickerContainer, recyclerView, stRecyclerview, stickers, style, tick);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/close_sticker. The message then names the view as the layout does, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
