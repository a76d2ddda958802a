/*
 * Gives typed access to the custom_sticker layout: a RelativeLayout root holding four ImageButtons
 * (del, drop, rotate, scale) and the stickerImage ImageView. Inflating passes the new tree to
 * bind, which resolves each child by id in a fixed order before building the holder. As a result
 * every public field is set exactly once and is never null.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class CustomStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final ImageButton drop;

  @NonNull
  public final ImageButton rotate;

  @NonNull
  public final ImageButton scale;

  @NonNull
  public final ImageView stickerImage;

  private CustomStickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton del,
      @NonNull ImageButton drop, @NonNull ImageButton rotate, @NonNull ImageButton scale,
      @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.del = del;
    this.drop = drop;
    this.rotate = rotate;
    this.scale = scale;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater skips the root's layout_ attributes, so whatever
    // container getRoot() is later added to supplies the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.del;
      // The lookup searches the views inside rootView, and the assignment casts the result to
      // ImageButton. A view with this id that is not an ImageButton therefore throws
      // ClassCastException here rather than taking the missing-view path.
      ImageButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.drop;
      ImageButton drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageButton rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.scale;
      ImageButton scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.sticker_image;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      return new CustomStickerBinding((RelativeLayout) rootView, del, drop, rotate, scale,
          stickerImage);
    }
    // Example: if del and drop are found but rotate is not, id still holds R.id.rotate here, and
    // the message ends with its resource name in package:id/rotate form; scale and stickerImage
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
