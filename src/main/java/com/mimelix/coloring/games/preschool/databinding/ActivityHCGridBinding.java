/*
 * Binds the activity_h_c_grid layout to typed fields. inflate loads the layout and passes its root
 * to bind, which looks up each required child by id and builds the holder only if all of them are
 * found. The holder returns the LinearLayout root through getRoot and exposes the children as
 * final fields.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityHCGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so bind is the only way to get an instance, and every view passed in has already been
   * checked for null.
   */
  private ActivityHCGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView gallery, @NonNull RecyclerView recyclerView,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.back = back;
    this.gallery = gallery;
    this.recyclerView = recyclerView;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHCGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHCGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind needs the root. A non-null parent still supplies the
    // root's layout params, and attaching is done by addView below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_h_c_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHCGridBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityHCGridBinding((LinearLayout) rootView, back, gallery, recyclerView,
          youtube);
    }
    // id holds the first lookup that failed. For example, if back is found but gallery is not, the
    // exception names the gallery resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
