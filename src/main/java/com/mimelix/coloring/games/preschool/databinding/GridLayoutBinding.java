/*
 * Binds the grid_layout screen to typed fields: a ConstraintLayout root holding two RecyclerViews,
 * easy and hard Buttons with tick ImageViews, back and gallery ImageViews, a LinearLayout and an
 * inner ConstraintLayout. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves ten children by id in declaration order and stops with a NullPointerException naming
 * the first missing one. A returned binding therefore holds non-null references for every field,
 * and topll is the root itself.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class GridLayoutBinding implements ViewBinding {
  /**
   * Private reference to the root, returned by getRoot; topll points to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView category;

  @NonNull
  public final Button easy;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final Button hard;

  @NonNull
  public final LinearLayout switchMaze;

  @NonNull
  public final ImageView tickEasy;

  @NonNull
  public final ImageView tickHard;

  /**
   * Found by id below the root, unlike topll, so it is a separate ConstraintLayout inside the
   * layout.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ConstraintLayout topll;

  private GridLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView category, @NonNull Button easy, @NonNull ImageView gallery,
      @NonNull RecyclerView gridView, @NonNull Button hard, @NonNull LinearLayout switchMaze,
      @NonNull ImageView tickEasy, @NonNull ImageView tickHard, @NonNull ConstraintLayout top,
      @NonNull ConstraintLayout topll) {
    this.rootView = rootView;
    this.back = back;
    this.category = category;
    this.easy = easy;
    this.gallery = gallery;
    this.gridView = gridView;
    this.hard = hard;
    this.switchMaze = switchMaze;
    this.tickEasy = tickEasy;
    this.tickHard = tickHard;
    this.top = top;
    this.topll = topll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflater returns its root. Attaching it afterwards
    // with addView lets bind receive that root, and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // nothing matches; that null drives each break below.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.category;
      RecyclerView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.easy;
      Button easy = ViewBindings.findChildViewById(rootView, id);
      if (easy == null) {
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

      id = R.id.hard;
      Button hard = ViewBindings.findChildViewById(rootView, id);
      if (hard == null) {
        break missingId;
      }

      id = R.id.switch_maze;
      LinearLayout switchMaze = ViewBindings.findChildViewById(rootView, id);
      if (switchMaze == null) {
        break missingId;
      }

      id = R.id.tick_easy;
      ImageView tickEasy = ViewBindings.findChildViewById(rootView, id);
      if (tickEasy == null) {
        break missingId;
      }

      id = R.id.tick_hard;
      ImageView tickHard = ViewBindings.findChildViewById(rootView, id);
      if (tickHard == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // topll is cast after all ten lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      ConstraintLayout topll = (ConstraintLayout) rootView;

      return new GridLayoutBinding((ConstraintLayout) rootView, back, category, easy, gallery,
          gridView, hard, switchMaze, tickEasy, tickHard, top, topll);
    }
    // id holds the last value assigned before the break. If tick_hard is absent, back through
    // tick_easy have already passed, and the message carries the name ending in id/tick_hard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
