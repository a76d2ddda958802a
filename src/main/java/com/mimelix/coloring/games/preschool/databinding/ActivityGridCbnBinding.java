/*
 * Binds the activity_grid_cbn layout, whose ConstraintLayout root holds back, gallery, a grid_view
 * RecyclerView, youtube and an inner LinearLayout. bind looks up each child by ID under the root
 * and builds an instance only when all five are found, so every public field of a returned binding
 * is non-null. Otherwise it throws, naming the first missing ID. Both inflate overloads end in
 * bind.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityGridCbnBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, not the linearLayout field, which is a separate child
   * found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView youtube;

  private ActivityGridCbnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView gallery, @NonNull RecyclerView gridView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.back = back;
    this.gallery = gallery;
    this.gridView = gridView;
    this.linearLayout = linearLayout;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridCbnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridCbnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root comes back rather than parent; a given
    // parent still provides layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_grid_cbn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridCbnBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups stop at the first failure, so with back and youtube both missing, only back is
      // named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; any other root class throws
      // ClassCastException rather than the missing-view message.
      return new ActivityGridCbnBinding((ConstraintLayout) rootView, back, gallery, gridView,
          linearLayout, youtube);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into the
    // package:type/entry form, for example ending in id/linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
