/*
 * Wraps the view tree of the activity_draw2 layout in one object with a typed final field per
 * required child view. Either inflate method builds the tree from that layout, adds it to the
 * parent only on request, and passes the root to bind. bind looks up each child by ID in a fixed
 * order and builds the object only when every lookup succeeds. At the first absent ID it throws a
 * NullPointerException that names that resource, so a binding never holds a null view.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.customView.FilterView;

public final class ActivityDraw2Binding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers reach the layout's top-level
   * LinearLayout as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final View clickFrame;

  /**
   * A view found under this ID that is not a FilterView fails with ClassCastException when bind
   * assigns it, not with the missing-ID error.
   */
  @NonNull
  public final FilterView customView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView home;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView sticker;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all
   * fourteen lookups returned non-null views.
   */
  private ActivityDraw2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView back, @NonNull LinearLayout bottomLay, @NonNull View clickFrame,
      @NonNull FilterView customView, @NonNull ImageView delete, @NonNull ImageView done,
      @NonNull ImageView filter, @NonNull ImageView frame, @NonNull ImageView home,
      @NonNull RecyclerView recyclerView, @NonNull ImageView save, @NonNull ImageView share,
      @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.bottomLay = bottomLay;
    this.clickFrame = clickFrame;
    this.customView = customView;
    this.delete = delete;
    this.done = done;
    this.filter = filter;
    this.frame = frame;
    this.home = home;
    this.recyclerView = recyclerView;
    this.save = save;
    this.share = share;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraw2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater would return the
    // parent instead of the layout root. The parent is still passed so the root's layout params
    // can be built for it.
    View root = inflater.inflate(R.layout.activity_draw2, parent, false);
    // When attachToParent is true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraw2Binding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.clickFrame;
      View clickFrame = ViewBindings.findChildViewById(rootView, id);
      if (clickFrame == null) {
        break missingId;
      }

      id = R.id.customView;
      FilterView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; any other type fails this cast
      // after all children were found.
      return new ActivityDraw2Binding((LinearLayout) rootView, adViewTop, back, bottomLay,
          clickFrame, customView, delete, done, filter, frame, home, recyclerView, save, share,
          sticker);
    }
    // If both delete and save are absent, the lookup order stops at delete, so only that resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
