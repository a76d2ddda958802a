/*
 * Inflates the memory-match layout and keeps typed references to its LinearLayout root and five
 * descendants, among them a LottieAnimationView and two FrameLayouts. Both inflate overloads pass
 * the new tree to bind. bind searches for each descendant in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Only bind calls the constructor, so a
 * returned binding has every view present.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;

public final class ActivityMemoryMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout boardContainer;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final TextView mode;

  /**
   * Stores the views without checking them, because bind has already ruled out null for each one
   * before calling.
   */
  private ActivityMemoryMatchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back,
      @NonNull FrameLayout boardContainer, @NonNull LottieAnimationView confetti,
      @NonNull TextView mode) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.boardContainer = boardContainer;
    this.confetti = confetti;
    this.mode = mode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMemoryMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attach set to false so that it can still supply
   * layout params. Attaching is a separate addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityMemoryMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memory_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result breaks to the throw below with id still holding the failed lookup. For
    // example, if both back and mode are missing, back is named because it is searched first.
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

      id = R.id.boardContainer;
      FrameLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // class.
      return new ActivityMemoryMatchBinding((LinearLayout) rootView, adViewTop, back, boardContainer,
          confetti, mode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
