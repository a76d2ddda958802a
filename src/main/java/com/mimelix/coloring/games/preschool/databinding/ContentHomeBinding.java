/*
 * Typed access to the content_home layout: a btnPlay image, a btnPlayLay container and a Lottie
 * view named lottieView under a ConstraintLayout root. Both inflate overloads end in bind, which
 * searches for the three views in that order. bind fails on the first one absent and reports its
 * resource name. No listeners or animation settings are applied here, so wiring the play control
 * is left to the caller.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  /**
   * A ConstraintLayout child separate from btnPlay. Both are bound, so the layout must contain
   * each id.
   */
  @NonNull
  public final ConstraintLayout btnPlayLay;

  @NonNull
  public final LottieAnimationView lottieView;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout btnPlayLay, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnPlayLay = btnPlayLay;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters. A
    // true attachToParent then adds it, which dereferences parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can name the failure. With btn_play
    // missing, neither later view is looked up.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_lay;
      ConstraintLayout btnPlayLay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLay == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new ContentHomeBinding((ConstraintLayout) rootView, btnPlay, btnPlayLay, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, not a null argument; the message carries
    // the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
