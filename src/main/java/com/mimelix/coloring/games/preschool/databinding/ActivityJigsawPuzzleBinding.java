/*
 * Binds the views of the activity_jigsaw_puzzle layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, or bind can be called directly on an existing root. bind resolves seven views in a fixed
 * order and builds an instance only when every one is found; otherwise it throws with the first
 * missing view's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;

public final class ActivityJigsawPuzzleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top view
   * has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView board;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final FrameLayout piecesLayer;

  @NonNull
  public final ConstraintLayout playArea;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private ActivityJigsawPuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back, @NonNull ImageView board,
      @NonNull LottieAnimationView confetti, @NonNull ImageView hint,
      @NonNull FrameLayout piecesLayer, @NonNull ConstraintLayout playArea) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.board = board;
    this.confetti = confetti;
    this.hint = hint;
    this.piecesLayer = piecesLayer;
    this.playArea = playArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigsawPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigsawPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added to the parent by hand
    // afterwards. With attach set to true, inflate would return the parent instead of the inflated
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_jigsaw_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigsawPuzzleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      id = R.id.board;
      ImageView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.pieces_layer;
      FrameLayout piecesLayer = ViewBindings.findChildViewById(rootView, id);
      if (piecesLayer == null) {
        break missingId;
      }

      id = R.id.play_area;
      ConstraintLayout playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      return new ActivityJigsawPuzzleBinding((LinearLayout) rootView, adViewTop, back, board,
          confetti, hint, piecesLayer, playArea);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found. For example, if both back and hint are absent, the message names back, because the
    // block is left at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
