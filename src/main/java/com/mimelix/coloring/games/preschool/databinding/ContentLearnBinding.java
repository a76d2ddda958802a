/*
 * Wraps the content_learn layout, giving typed fields for a Lottie view named flame, a
 * RecyclerView and a ConstraintLayout named rocket. A binding comes only from bind, called
 * directly or through inflate. bind resolves the three ids in that order and throws on the first
 * one missing. The RecyclerView is handed over unconfigured, so its adapter and layout manager
 * belong to the caller.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;

public final class ContentLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView flame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a ConstraintLayout, so the layout's rocket element must be that class or the
   * lookup assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout rocket;

  private ContentLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView flame, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rocket) {
    this.rootView = rootView;
    this.flame = flame;
    this.recyclerView = recyclerView;
    this.rocket = rocket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not turned into layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLearnBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the break carries the failing id out. For example,
    // flame and recyclerView present but rocket absent yields a message naming rocket.
    missingId: {
      id = R.id.flame;
      LottieAnimationView flame = ViewBindings.findChildViewById(rootView, id);
      if (flame == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rocket;
      ConstraintLayout rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; the three child views are known
      // non-null at this point.
      return new ContentLearnBinding((ConstraintLayout) rootView, flame, recyclerView, rocket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
