/*
 * Holds typed references to the views of the pixel-art screen's layout, so callers read fields
 * instead of looking views up by id. Both inflate methods inflate the layout and pass its root to
 * bind, and bind can also take a view inflated elsewhere. bind looks up each of the 34 child views
 * by id and stops at the first one that is missing with an exception naming it. Only after every
 * lookup succeeds does it call the private constructor, so a binding that is handed out always has
 * every field set. getRoot gives back the layout root for callers to display or attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityPixelArtBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned through getRoot, and bind casts
   * the incoming view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once by the constructor. Because bind calls the
   * constructor only after all null checks pass, none of these fields is null on a returned
   * binding.
   */
  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  /**
   * The twelve check ImageViews are declared in string order of their names, so check10 to check12
   * come before check2. The twelve color FrameLayouts below follow the same order.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check10;

  @NonNull
  public final ImageView check11;

  @NonNull
  public final ImageView check12;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView check6;

  @NonNull
  public final ImageView check7;

  @NonNull
  public final ImageView check8;

  @NonNull
  public final ImageView check9;

  @NonNull
  public final FrameLayout color1;

  @NonNull
  public final FrameLayout color10;

  @NonNull
  public final FrameLayout color11;

  @NonNull
  public final FrameLayout color12;

  @NonNull
  public final FrameLayout color2;

  @NonNull
  public final FrameLayout color3;

  @NonNull
  public final FrameLayout color4;

  @NonNull
  public final FrameLayout color5;

  @NonNull
  public final FrameLayout color6;

  @NonNull
  public final FrameLayout color7;

  @NonNull
  public final FrameLayout color8;

  @NonNull
  public final FrameLayout color9;

  @NonNull
  public final LinearLayout drawingBoard;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final ImageView hintHand;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ConstraintLayout picture;

  @NonNull
  public final LinearLayout pictureContainer;

  @NonNull
  public final ImageView prev;

  /**
   * Private, so instances come only from bind. It stores each argument as given and does no checks
   * of its own, relying on the null tests in bind.
   */
  private ActivityPixelArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back, @NonNull ImageView check1,
      @NonNull ImageView check10, @NonNull ImageView check11, @NonNull ImageView check12,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView check4,
      @NonNull ImageView check5, @NonNull ImageView check6, @NonNull ImageView check7,
      @NonNull ImageView check8, @NonNull ImageView check9, @NonNull FrameLayout color1,
      @NonNull FrameLayout color10, @NonNull FrameLayout color11, @NonNull FrameLayout color12,
      @NonNull FrameLayout color2, @NonNull FrameLayout color3, @NonNull FrameLayout color4,
      @NonNull FrameLayout color5, @NonNull FrameLayout color6, @NonNull FrameLayout color7,
      @NonNull FrameLayout color8, @NonNull FrameLayout color9, @NonNull LinearLayout drawingBoard,
      @NonNull ImageView hint, @NonNull ImageView hintHand, @NonNull ImageView lock,
      @NonNull ImageView next, @NonNull ConstraintLayout picture,
      @NonNull LinearLayout pictureContainer, @NonNull ImageView prev) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.check1 = check1;
    this.check10 = check10;
    this.check11 = check11;
    this.check12 = check12;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.check7 = check7;
    this.check8 = check8;
    this.check9 = check9;
    this.color1 = color1;
    this.color10 = color10;
    this.color11 = color11;
    this.color12 = color12;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.drawingBoard = drawingBoard;
    this.hint = hint;
    this.hintHand = hintHand;
    this.lock = lock;
    this.next = next;
    this.picture = picture;
    this.pictureContainer = pictureContainer;
    this.prev = prev;
  }

  /**
   * Returns the same object that bind received, already typed as ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the inflater has no
   * parent to build the root's layout params from.
   */
  @NonNull
  public static ActivityPixelArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityPixelArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the call returns the layout's own root rather than
    // parent. parent is still passed so that LayoutInflater can create layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_pixel_art, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root, which is the
      // view bind expects to search and cast.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. When several views are absent, the exception names the first in
   * that order: for example, if check2 and color5 are both missing, check2 is reported.
   */
  @NonNull
  public static ActivityPixelArtBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check10;
      ImageView check10 = ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = R.id.check11;
      ImageView check11 = ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      id = R.id.check12;
      ImageView check12 = ViewBindings.findChildViewById(rootView, id);
      if (check12 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      ImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      ImageView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.check7;
      ImageView check7 = ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      id = R.id.check8;
      ImageView check8 = ViewBindings.findChildViewById(rootView, id);
      if (check8 == null) {
        break missingId;
      }

      id = R.id.check9;
      ImageView check9 = ViewBindings.findChildViewById(rootView, id);
      if (check9 == null) {
        break missingId;
      }

      id = R.id.color1;
      FrameLayout color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color10;
      FrameLayout color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color11;
      FrameLayout color11 = ViewBindings.findChildViewById(rootView, id);
      if (color11 == null) {
        break missingId;
      }

      id = R.id.color12;
      FrameLayout color12 = ViewBindings.findChildViewById(rootView, id);
      if (color12 == null) {
        break missingId;
      }

      id = R.id.color2;
      FrameLayout color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      FrameLayout color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      FrameLayout color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      FrameLayout color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      FrameLayout color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      FrameLayout color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      FrameLayout color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color9;
      FrameLayout color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = R.id.drawing_board;
      LinearLayout drawingBoard = ViewBindings.findChildViewById(rootView, id);
      if (drawingBoard == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_hand;
      ImageView hintHand = ViewBindings.findChildViewById(rootView, id);
      if (hintHand == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.picture;
      ConstraintLayout picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_container;
      LinearLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view. The root cast happens here, after the
      // lookups, so a missing child is reported before a root of the wrong type would fail with a
      // ClassCastException.
      return new ActivityPixelArtBinding((ConstraintLayout) rootView, adViewTop, back, check1,
          check10, check11, check12, check2, check3, check4, check5, check6, check7, check8, check9,
          color1, color10, color11, color12, color2, color3, color4, color5, color6, color7, color8,
          color9, drawingBoard, hint, hintHand, lock, next, picture, pictureContainer, prev);
    }
    // getResourceName turns the numeric id left in id into its full package-qualified resource
    // name, so the message shows a readable view name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate methods either return a
    // complete binding or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
