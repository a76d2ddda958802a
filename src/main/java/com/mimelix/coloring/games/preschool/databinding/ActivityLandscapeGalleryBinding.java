/*
 * Binds the landscape gallery layout to typed fields. Either inflate overload inflates the layout
 * and may attach it to a parent, then bind looks up each of the twelve child ids under the root
 * and passes them to the private constructor. A lookup that finds nothing ends binding with a
 * NullPointerException naming that id, so every binding has all its fields set. The root must be a
 * ConstraintLayout, since bind casts it to one.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

/**
 * View binding for the landscape gallery layout.
 */
public final class ActivityLandscapeGalleryBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, not found by id lookup; getRoot returns it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView artworkRecycler;

  @NonNull public final ImageView back;

  @NonNull public final ImageView btnPictures;

  @NonNull public final ImageView closePicturePicker;

  @NonNull public final TextView emptyMsg;

  @NonNull public final ConstraintLayout layPicturePicker;

  @NonNull public final ConstraintLayout picturePanel;

  @NonNull public final RecyclerView pictureRecycler;

  @NonNull public final LinearLayout pieceCounts;

  @NonNull public final ImageView pieces12;

  @NonNull public final ImageView pieces16;

  @NonNull public final ImageView pieces9;

  /**
   * Only bind calls this, after all twelve views have been found; it stores them and checks
   * nothing.
   */
  private ActivityLandscapeGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView artworkRecycler, @NonNull ImageView back,
      @NonNull ImageView btnPictures, @NonNull ImageView closePicturePicker,
      @NonNull TextView emptyMsg, @NonNull ConstraintLayout layPicturePicker,
      @NonNull ConstraintLayout picturePanel, @NonNull RecyclerView pictureRecycler,
      @NonNull LinearLayout pieceCounts, @NonNull ImageView pieces12,
      @NonNull ImageView pieces16, @NonNull ImageView pieces9) {
    this.rootView = rootView;
    this.artworkRecycler = artworkRecycler;
    this.back = back;
    this.btnPictures = btnPictures;
    this.closePicturePicker = closePicturePicker;
    this.emptyMsg = emptyMsg;
    this.layPicturePicker = layPicturePicker;
    this.picturePanel = picturePanel;
    this.pictureRecycler = pictureRecycler;
    this.pieceCounts = pieceCounts;
    this.pieces12 = pieces12;
    this.pieces16 = pieces16;
    this.pieces9 = pieces9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root has no container layout
   * params and stays detached.
   */
  @NonNull
  public static ActivityLandscapeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_landscape_gallery, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; rootView must be a ConstraintLayout, and each id
   * below must belong to a descendant of the declared type.
   */
  @NonNull
  public static ActivityLandscapeGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the missing id; only the return at the end
    // of the block skips the throw below.
    missingId: {
      // Ids are checked in this fixed order, so when several are absent only the first is
      // reported; for example, artwork_recycler is reported before empty_msg.
      id = R.id.artwork_recycler;
      RecyclerView artworkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (artworkRecycler == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_pictures;
      ImageView btnPictures = ViewBindings.findChildViewById(rootView, id);
      if (btnPictures == null) {
        break missingId;
      }

      id = R.id.close_picture_picker;
      ImageView closePicturePicker = ViewBindings.findChildViewById(rootView, id);
      if (closePicturePicker == null) {
        break missingId;
      }

      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.lay_picture_picker;
      ConstraintLayout layPicturePicker = ViewBindings.findChildViewById(rootView, id);
      if (layPicturePicker == null) {
        break missingId;
      }

      id = R.id.picture_panel;
      ConstraintLayout picturePanel = ViewBindings.findChildViewById(rootView, id);
      if (picturePanel == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.piece_counts;
      LinearLayout pieceCounts = ViewBindings.findChildViewById(rootView, id);
      if (pieceCounts == null) {
        break missingId;
      }

      id = R.id.pieces_12;
      ImageView pieces12 = ViewBindings.findChildViewById(rootView, id);
      if (pieces12 == null) {
        break missingId;
      }

      id = R.id.pieces_16;
      ImageView pieces16 = ViewBindings.findChildViewById(rootView, id);
      if (pieces16 == null) {
        break missingId;
      }

      id = R.id.pieces_9;
      ImageView pieces9 = ViewBindings.findChildViewById(rootView, id);
      if (pieces9 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the same root is cast and stored as
      // rootView.
      return new ActivityLandscapeGalleryBinding((ConstraintLayout) rootView, artworkRecycler, back,
          btnPictures, closePicturePicker, emptyMsg, layPicturePicker, picturePanel, pictureRecycler,
          pieceCounts, pieces12, pieces16, pieces9);
    }
    // Turns the id left by the break into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
