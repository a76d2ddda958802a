/*
 * Gives typed access to the col_list_item layout: a colorCode image, a colorText label and a
 * selected image under a ConstraintLayout root. Inflation goes through bind, which looks up each
 * child by id in turn and throws naming the first one absent. So a returned binding never holds a
 * null child view. Code that already holds the inflated view can call bind directly instead of
 * inflate.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ColListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorCode;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView selected;

  private ColListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorCode,
      @NonNull TextView colorText, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.colorCode = colorCode;
    this.colorText = colorText;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.col_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A null result breaks out of the labeled block with that id
    // still set, and the code after the block turns it into a resource name for the exception. The
    // TextView lookup follows the same rule as the image lookups.
    missingId: {
      id = R.id.color_code;
      ImageView colorCode = ViewBindings.findChildViewById(rootView, id);
      if (colorCode == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ColListItemBinding((ConstraintLayout) rootView, colorCode, colorText, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name goes into the message, so a layout missing color_text reports that id
    // rather than failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
