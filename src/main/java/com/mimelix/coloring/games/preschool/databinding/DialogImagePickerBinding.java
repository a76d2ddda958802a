/*
 * Gives typed access to the dialog_image_picker layout: a ConstraintLayout root, exposed both as
 * getRoot() and as bgDialog, with camera, close and gallery ImageViews. bind checks the three
 * children in that order and builds the holder only when all of them are present. Both inflate
 * overloads end in bind.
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

public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, cast once in bind.
   */
  @NonNull
  public final ConstraintLayout bgDialog;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView gallery;

  private DialogImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialog, @NonNull ImageView camera, @NonNull ImageView close,
      @NonNull ImageView gallery) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.camera = camera;
    this.close = close;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The addView below attaches it, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout bgDialog = (ConstraintLayout) rootView;

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Both casts of rootView yield the same object; the earlier cast has already thrown if the
      // root is not a ConstraintLayout.
      return new DialogImagePickerBinding((ConstraintLayout) rootView, bgDialog, camera, close,
          gallery);
    }
    // Example: a layout with camera and close but no gallery reaches this line with id equal to
    // R.id.gallery, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
