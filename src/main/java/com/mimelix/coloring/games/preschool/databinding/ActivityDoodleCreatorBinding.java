/*
 * Binds the activity_doodle_creator layout to typed references for its fourteen required child
 * views under a LinearLayout root. Either inflate overload builds the view tree and hands it to
 * bind. bind checks each child ID in turn and constructs the binding only when none is missing;
 * otherwise it throws, naming the first absent ID.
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

public final class ActivityDoodleCreatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  /**
   * Typed only as View, so any widget class at R.id.bar satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ImageView brush1;

  @NonNull
  public final ImageView brush2;

  @NonNull
  public final ImageView brush3;

  @NonNull
  public final ImageView closeSticker;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ConstraintLayout laySticker;

  /**
   * A LinearLayout here, whereas the menu in the connect-dots binding is a ConstraintLayout, so
   * code shared between the two screens cannot rely on one type.
   */
  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView spark;

  @NonNull
  public final RecyclerView stRecyclerview;

  @NonNull
  public final ImageView stickers;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ActivityDoodleCreatorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull View bar, @NonNull ImageView brush1,
      @NonNull ImageView brush2, @NonNull ImageView brush3, @NonNull ImageView closeSticker,
      @NonNull RelativeLayout container, @NonNull ImageView done, @NonNull ImageView eraser,
      @NonNull ConstraintLayout laySticker, @NonNull LinearLayout menu, @NonNull ImageView spark,
      @NonNull RecyclerView stRecyclerview, @NonNull ImageView stickers) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.bar = bar;
    this.brush1 = brush1;
    this.brush2 = brush2;
    this.brush3 = brush3;
    this.closeSticker = closeSticker;
    this.container = container;
    this.done = done;
    this.eraser = eraser;
    this.laySticker = laySticker;
    this.menu = menu;
    this.spark = spark;
    this.stRecyclerview = stRecyclerview;
    this.stickers = stickers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container applies the root's layout_ attributes and the result is
   * left detached.
   */
  @NonNull
  public static ActivityDoodleCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; attachment happens
   * afterwards through addView, and then a null parent throws.
   */
  @NonNull
  public static ActivityDoodleCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doodle_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fourteen lookups in sequence, and each failure jumps out of the labeled block to the
   * shared error path. A view found under an expected ID but of a different class throws
   * ClassCastException at its typed assignment instead of reaching that path.
   */
  @NonNull
  public static ActivityDoodleCreatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at a break it names the failing view.
    missingId: {
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.brush1;
      ImageView brush1 = ViewBindings.findChildViewById(rootView, id);
      if (brush1 == null) {
        break missingId;
      }

      id = R.id.brush2;
      ImageView brush2 = ViewBindings.findChildViewById(rootView, id);
      if (brush2 == null) {
        break missingId;
      }

      id = R.id.brush3;
      ImageView brush3 = ViewBindings.findChildViewById(rootView, id);
      if (brush3 == null) {
        break missingId;
      }

      id = R.id.close_sticker;
      ImageView closeSticker = ViewBindings.findChildViewById(rootView, id);
      if (closeSticker == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.lay_sticker;
      ConstraintLayout laySticker = ViewBindings.findChildViewById(rootView, id);
      if (laySticker == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.spark;
      ImageView spark = ViewBindings.findChildViewById(rootView, id);
      if (spark == null) {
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

      // The LinearLayout cast runs only after all lookups pass, so a root of another type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivityDoodleCreatorBinding((LinearLayout) rootView, adViewTop, bar, brush1,
          brush2, brush3, closeSticker, container, done, eraser, laySticker, menu, spark,
          stRecyclerview, stickers);
    }
    // For example, with brush2 absent, brush1 has already been found, id equals R.id.brush2 and
    // the message names that resource; later views such as done are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
