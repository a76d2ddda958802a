/*
 * Binds the activity_grid_pixel_art layout: a LinearLayout root holding back, the easy and hard
 * Buttons, the tick_easy and tick_hard images, and a recyclerView. bind finds each one by ID below
 * the root and either returns an instance with all six non-null or throws naming the first ID not
 * found. inflate builds the layout and passes its root to bind, and getRoot returns that same
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityGridPixelArtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as Button, so a view under the easy ID that is not a Button makes bind throw
   * ClassCastException at its assignment rather than the missing-view error.
   */
  @NonNull
  public final Button easy;

  @NonNull
  public final Button hard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tickEasy;

  @NonNull
  public final ImageView tickHard;

  private ActivityGridPixelArtBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button easy, @NonNull Button hard, @NonNull RecyclerView recyclerView,
      @NonNull ImageView tickEasy, @NonNull ImageView tickHard) {
    this.rootView = rootView;
    this.back = back;
    this.easy = easy;
    this.hard = hard;
    this.recyclerView = recyclerView;
    this.tickEasy = tickEasy;
    this.tickHard = tickHard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridPixelArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridPixelArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this layout's root is returned; a non-null parent still
    // gives it layout params, and the manual addView below requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grid_pixel_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridPixelArtBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Checked in the order back, easy, hard, recyclerView, tick_easy, tick_hard; with both hard
      // and tick_easy missing, the error names hard.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.easy;
      Button easy = ViewBindings.findChildViewById(rootView, id);
      if (easy == null) {
        break missingId;
      }

      id = R.id.hard;
      Button hard = ViewBindings.findChildViewById(rootView, id);
      if (hard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // All six lookups succeeded to get here; the root must be a LinearLayout for the cast, or
      // ClassCastException is thrown.
      return new ActivityGridPixelArtBinding((LinearLayout) rootView, back, easy, hard, recyclerView,
          tickEasy, tickHard);
    }
    // id holds the ID that failed, and the message names it in package:type/entry form, for
    // example ending in id/tick_hard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
