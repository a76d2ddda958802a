/*
 * Binds the grid_layout_glow layout, a LinearLayout root with back, gallery and youtube ImageViews
 * and a RecyclerView, to typed fields. inflate creates the root and hands it to bind, which looks
 * up the four children by id and throws a NullPointerException naming the first one absent. topll
 * is not looked up; it is the root cast to LinearLayout.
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

public final class GridLayoutGlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RecyclerView gridView;

  /**
   * Same view as the private root and as getRoot's result.
   */
  @NonNull
  public final LinearLayout topll;

  @NonNull
  public final ImageView youtube;

  private GridLayoutGlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView gallery, @NonNull RecyclerView gridView, @NonNull LinearLayout topll,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.back = back;
    this.gallery = gallery;
    this.gridView = gridView;
    this.topll = topll;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutGlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLayoutGlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not parent, comes back for bind. addView then attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_layout_glow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLayoutGlowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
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

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is reported as ClassCastException only
      // if back, gallery and grid_view were all found.
      LinearLayout topll = (LinearLayout) rootView;

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      return new GridLayoutGlowBinding((LinearLayout) rootView, back, gallery, gridView, topll,
          youtube);
    }
    // With youtube missing, id was last set to R.id.youtube, so the message ends with that
    // resource's package:id/youtube name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
