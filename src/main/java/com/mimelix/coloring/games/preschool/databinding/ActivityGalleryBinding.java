/*
 * Gives typed access to the views of the activity_gallery layout. inflate builds the tree and
 * hands its root to bind, which finds the grid, the back and gallery images and the two text views
 * by id and passes them to the private constructor. Every field is final and non-null, because
 * bind either finds every view or throws.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView PhoneImageGrid;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView heading;

  /**
   * Only bind calls this, after all lookups succeed. back and gallery are both ImageView, so the
   * compiler does not catch those two arguments being swapped.
   */
  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull GridView PhoneImageGrid,
      @NonNull ImageView back, @NonNull TextView emptyMsg, @NonNull ImageView gallery,
      @NonNull TextView heading) {
    this.rootView = rootView;
    this.PhoneImageGrid = PhoneImageGrid;
    this.back = back;
    this.emptyMsg = emptyMsg;
    this.gallery = gallery;
    this.heading = heading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned. parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Ids are tried in the order listed, so when several views are missing the exception names
      // only the first one.
      id = R.id.PhoneImageGrid;
      GridView PhoneImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (PhoneImageGrid == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((LinearLayout) rootView, PhoneImageGrid, back, emptyMsg,
          gallery, heading);
    }
    // getResourceName gives the package-qualified name; for example, it ends in :id/empty_msg when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
