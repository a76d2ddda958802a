/*
 * Wraps the brush_list_item layout so callers reach its icon, ripple and selected image views
 * through typed fields instead of repeated lookups. Either inflate overload creates the view tree
 * and passes it to bind. bind resolves the three children in a fixed order and builds the instance
 * through the private constructor. bind can also be called directly on a view tree inflated
 * elsewhere. The fields are final, so one instance always refers to one tree.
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

public final class BrushListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView selected;

  private BrushListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ripple, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.icon = icon;
    this.ripple = ripple;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The add happens below only when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.brush_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushListItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the lookup in progress, so breaking out of this block leaves it
    // holding the first missing child. For example, with icon and ripple present but selected
    // absent, the message below names R.id.selected.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other view type fails here
      // with a ClassCastException.
      return new BrushListItemBinding((ConstraintLayout) rootView, icon, ripple, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
