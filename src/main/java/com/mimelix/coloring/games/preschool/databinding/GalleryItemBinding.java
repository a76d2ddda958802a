/*
 * Binds the gallery_item layout, a FrameLayout root holding two ImageViews, to typed fields.
 * inflate produces the root and bind fills the fields, failing with a NullPointerException that
 * names the first absent child id. ripple is checked before thumbImage.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Aliases the root view; getRoot and this field return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView thumbImage;

  private GalleryItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parent,
      @NonNull ImageView ripple, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.parent = parent;
    this.ripple = ripple;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. parent, if given, still provides layout params, and attaching requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new GalleryItemBinding((FrameLayout) rootView, parent, ripple, thumbImage);
    }
    // Reached only by break, with id naming the lookup that returned null. For example, if only
    // ripple exists, id is R.id.thumbImage and the message ends with a package:id/thumbImage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
