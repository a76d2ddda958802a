/*
 * Gives typed access to two ConstraintLayout children, easy and hard, of the content_maze layout.
 * bind finds both, easy first, and throws naming whichever is missing first. The inflate overloads
 * build the view tree and pass it to bind.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ContentMazeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ConstraintLayout type with the root but is a distinct view found by its own id, as
   * is hard.
   */
  @NonNull
  public final ConstraintLayout easy;

  @NonNull
  public final ConstraintLayout hard;

  private ContentMazeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout easy,
      @NonNull ConstraintLayout hard) {
    this.rootView = rootView;
    this.easy = easy;
    this.hard = hard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMazeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here means the returned view is the layout root, not the parent, which
    // bind needs. A true flag then adds it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.content_maze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMazeBinding bind(@NonNull View rootView) {
    int id;
    // If easy is absent, the block is left with R.id.easy in id and hard is never searched; the
    // message then names easy.
    missingId: {
      id = R.id.easy;
      ConstraintLayout easy = ViewBindings.findChildViewById(rootView, id);
      if (easy == null) {
        break missingId;
      }

      id = R.id.hard;
      ConstraintLayout hard = ViewBindings.findChildViewById(rootView, id);
      if (hard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ContentMazeBinding((ConstraintLayout) rootView, easy, hard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
