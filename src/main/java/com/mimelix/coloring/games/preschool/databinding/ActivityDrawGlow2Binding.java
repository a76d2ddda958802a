/*
 * Wraps the view tree of the activity_draw_glow2 layout in one object with a typed final field per
 * required child view. Both inflate methods create the tree from that layout, add it to a parent
 * only when asked, and hand the root to bind. bind looks up every child by ID in a fixed,
 * alphabetical order and constructs the binding only once all twenty-four are found. It throws
 * NullPointerException at the first missing ID, naming that resource. Each instance shows the
 * views present in the tree at the moment bind ran.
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
import com.mimelix.coloring.games.preschool.glowDoodle.DrawingPictureGlow2;

public final class ActivityDrawGlow2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the top-level LinearLayout that the ViewBinding contract
   * hands back as the screen's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  /**
   * This layout types bottom_lay as a ConstraintLayout, while the other binding types the same ID
   * as a LinearLayout. Each binding searches only its own tree, so the shared ID causes no clash.
   */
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

  @NonNull
  public final ImageView color;

  /**
   * A child whose class is not DrawingPictureGlow2 fails with ClassCastException during bind, not
   * with the missing-view message.
   */
  @NonNull
  public final DrawingPictureGlow2 drawView;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layBrushSize;

  @NonNull
  public final ConstraintLayout layPopUpPicker;

  /**
   * Typed as plain View, so any widget class under this ID is accepted without a cast failure.
   */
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
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final ImageView undo;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup is non-null.
   */
  private ActivityDrawGlow2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ConstraintLayout bottomLay, @NonNull ImageView brushLarge,
      @NonNull ImageView brushMedium, @NonNull ImageView brushSmall, @NonNull ImageView closePicker,
      @NonNull LinearLayout colHistory, @NonNull ImageView colPicker, @NonNull ImageView color,
      @NonNull DrawingPictureGlow2 drawView, @NonNull ImageView eraser, @NonNull ImageView image,
      @NonNull ImageView iv, @NonNull ConstraintLayout layBrushSize,
      @NonNull ConstraintLayout layPopUpPicker, @NonNull View layer, @NonNull ConstraintLayout menu,
      @NonNull ImageView pen, @NonNull LinearLayout pickerContainer, @NonNull ImageView rainbow,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shape, @NonNull ImageView tick,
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
    this.color = color;
    this.drawView = drawView;
    this.eraser = eraser;
    this.image = image;
    this.iv = iv;
    this.layBrushSize = layBrushSize;
    this.layPopUpPicker = layPopUpPicker;
    this.layer = layer;
    this.menu = menu;
    this.pen = pen;
    this.pickerContainer = pickerContainer;
    this.rainbow = rainbow;
    this.recyclerView = recyclerView;
    this.shape = shape;
    this.tick = tick;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawGlow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params are left unresolved until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawGlow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching here would make LayoutInflater return the
    // parent rather than this layout's root. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_draw_glow2, parent, false);
    // A true attachToParent needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawGlow2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the ID that was not found.
    int id;
    // Any break jumps to the statements after this block and skips the constructor call.
    missingId: {
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      // The lookup searches within rootView's children, so rootView's own ID does not count as a
      // match here.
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

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // The drawing surface is resolved by the same null check as the buttons, so its absence is
      // reported like any other missing ID.
      id = R.id.drawView;
      DrawingPictureGlow2 drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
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

      // Same ID name as in the other binding. Because IDs are resolved per tree, the two screens
      // get separate RecyclerView instances.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Checked last. If both eraser and undo are absent, the error names eraser, because the
      // lookups go in field order and stop at the first gap.
      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException here,
      // after every child lookup has succeeded.
      return new ActivityDrawGlow2Binding((LinearLayout) rootView, adViewTop, bottomLay, brushLarge,
          brushMedium, brushSmall, closePicker, colHistory, colPicker, color, drawView, eraser,
          image, iv, layBrushSize, layPopUpPicker, layer, menu, pen, pickerContainer, rainbow,
          recyclerView, shape, tick, undo);
    }
    // getResourceName converts the numeric ID into its package:type/entry resource name, so the
    // message shows a readable name such as the id entry for eraser instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
