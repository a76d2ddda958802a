/*
 * Binds the grid_layout_view layout, a ConstraintLayout root holding two ImageViews and a nested
 * ConstraintLayout, to typed fields. inflate produces the root and passes it to bind. bind
 * requires imageViewInside, img and lock, in that order, and throws a NullPointerException naming
 * the first missing one. imageView is the root itself, cast rather than searched for.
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

import com.mimelix.coloring.games.preschool.R;

public final class GridLayoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ImageView imageViewInside;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout lock;

  private GridLayoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull ImageView imageViewInside, @NonNull ImageView img,
      @NonNull ConstraintLayout lock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewInside = imageViewInside;
    this.img = img;
    this.lock = lock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root instead of parent.
    // Attaching then happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.grid_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLayoutViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.imageViewInside;
      ImageView imageViewInside = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInside == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lock;
      ConstraintLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      return new GridLayoutViewBinding((ConstraintLayout) rootView, imageView, imageViewInside,
          img, lock);
    }
    // The message is built from the id of the failed lookup, for example R.id.lock when both
    // images exist but lock does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
