/*
 * Binds the grid_layout_view_glow layout, a ConstraintLayout root with three ImageViews and an
 * inner ConstraintLayout, to typed fields. Either inflate overload inflates the layout and calls
 * bind, and bind can also be given an existing view. It casts the root first, then resolves
 * imageViewInside1, imageViewInside2, img and lock by id. If one is missing, it throws a
 * NullPointerException with the first missing id's resource name, so a returned binding never has
 * null fields.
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

public final class GridLayoutViewGlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root; getRoot returns the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ImageView imageViewInside1;

  @NonNull
  public final ImageView imageViewInside2;

  @NonNull
  public final ImageView img;

  /**
   * Found by id beneath the root, so it is a nested ConstraintLayout distinct from imageView.
   */
  @NonNull
  public final ConstraintLayout lock;

  private GridLayoutViewGlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull ImageView imageViewInside1,
      @NonNull ImageView imageViewInside2, @NonNull ImageView img,
      @NonNull ConstraintLayout lock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewInside1 = imageViewInside1;
    this.imageViewInside2 = imageViewInside2;
    this.img = img;
    this.lock = lock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutViewGlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLayoutViewGlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs. addView
    // attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_layout_view_glow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLayoutViewGlowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.imageViewInside1;
      ImageView imageViewInside1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInside1 == null) {
        break missingId;
      }

      id = R.id.imageViewInside2;
      ImageView imageViewInside2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInside2 == null) {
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

      return new GridLayoutViewGlowBinding((ConstraintLayout) rootView, imageView, imageViewInside1,
          imageViewInside2, img, lock);
    }
    // If imageViewInside2 is absent, imageViewInside1 has already passed, id holds
    // R.id.imageViewInside2, and that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
