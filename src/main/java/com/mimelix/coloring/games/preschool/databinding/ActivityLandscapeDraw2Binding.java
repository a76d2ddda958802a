/*
 * Binds the views of the activity_landscape_draw2 layout to typed final fields: buttons, a camera
 * panel framed by four guidelines, a FilterView and a RecyclerView. Instances come from inflate,
 * which inflates the layout and passes its root to bind, or from calling bind on an existing root.
 * bind looks up all 22 views in a fixed order and constructs the binding only if each is present,
 * throwing with the resource name of the first missing one otherwise. The root itself must be a
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.customView.FilterView;

public final class ActivityLandscapeDraw2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final ImageView btnJigsaw;

  @NonNull
  public final ConstraintLayout cameraBox;

  @NonNull
  public final ImageView cameraPicture;

  /**
   * The four Guideline fields are required like every other view, so removing any of them from the
   * layout makes bind throw, even though guidelines draw nothing on screen.
   */
  @NonNull
  public final Guideline cameraScreenBottom;

  @NonNull
  public final Guideline cameraScreenEnd;

  @NonNull
  public final Guideline cameraScreenStart;

  @NonNull
  public final Guideline cameraScreenTop;

  /**
   * Typed as plain View, so bind accepts any view class placed under this id.
   */
  @NonNull
  public final View clickFrame;

  @NonNull
  public final ImageView closeCamera;

  /**
   * Resolved as the app's FilterView. If the layout binds this id to a different class, the
   * assignment in bind fails with ClassCastException rather than the missing-view error.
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
  public final ConstraintLayout layCamera;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView share;

  /**
   * Takes the root plus all 22 views in the same order that bind resolves them. Adding a view to
   * the layout needs a matching field, a parameter here and a lookup in bind.
   */
  private ActivityLandscapeDraw2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back, @NonNull LinearLayout bottomLay,
      @NonNull ImageView btnJigsaw, @NonNull ConstraintLayout cameraBox,
      @NonNull ImageView cameraPicture, @NonNull Guideline cameraScreenBottom,
      @NonNull Guideline cameraScreenEnd, @NonNull Guideline cameraScreenStart,
      @NonNull Guideline cameraScreenTop, @NonNull View clickFrame, @NonNull ImageView closeCamera,
      @NonNull FilterView customView, @NonNull ImageView delete, @NonNull ImageView done,
      @NonNull ImageView filter, @NonNull ImageView frame, @NonNull ImageView home,
      @NonNull ConstraintLayout layCamera, @NonNull RecyclerView recyclerView,
      @NonNull ImageView save, @NonNull ImageView share) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.bottomLay = bottomLay;
    this.btnJigsaw = btnJigsaw;
    this.cameraBox = cameraBox;
    this.cameraPicture = cameraPicture;
    this.cameraScreenBottom = cameraScreenBottom;
    this.cameraScreenEnd = cameraScreenEnd;
    this.cameraScreenStart = cameraScreenStart;
    this.cameraScreenTop = cameraScreenTop;
    this.clickFrame = clickFrame;
    this.closeCamera = closeCamera;
    this.customView = customView;
    this.delete = delete;
    this.done = done;
    this.filter = filter;
    this.frame = frame;
    this.home = home;
    this.layCamera = layCamera;
    this.recyclerView = recyclerView;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapeDraw2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's own layout parameters are
    // dropped; the caller then typically passes getRoot to setContentView or adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeDraw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused at inflation and done by hand afterwards, because attaching
    // during inflate would return the parent, not the layout root that bind must search.
    View root = inflater.inflate(R.layout.activity_landscape_draw2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapeDraw2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with one
    // break, skipping the constructor. The block is left normally only through the return.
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

      id = R.id.btn_jigsaw;
      ImageView btnJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (btnJigsaw == null) {
        break missingId;
      }

      id = R.id.camera_box;
      ConstraintLayout cameraBox = ViewBindings.findChildViewById(rootView, id);
      if (cameraBox == null) {
        break missingId;
      }

      id = R.id.camera_picture;
      ImageView cameraPicture = ViewBindings.findChildViewById(rootView, id);
      if (cameraPicture == null) {
        break missingId;
      }

      id = R.id.camera_screen_bottom;
      Guideline cameraScreenBottom = ViewBindings.findChildViewById(rootView, id);
      if (cameraScreenBottom == null) {
        break missingId;
      }

      id = R.id.camera_screen_end;
      Guideline cameraScreenEnd = ViewBindings.findChildViewById(rootView, id);
      if (cameraScreenEnd == null) {
        break missingId;
      }

      id = R.id.camera_screen_start;
      Guideline cameraScreenStart = ViewBindings.findChildViewById(rootView, id);
      if (cameraScreenStart == null) {
        break missingId;
      }

      id = R.id.camera_screen_top;
      Guideline cameraScreenTop = ViewBindings.findChildViewById(rootView, id);
      if (cameraScreenTop == null) {
        break missingId;
      }

      id = R.id.clickFrame;
      // Assigned to View, so this check fails only when the id is absent from the hierarchy, never
      // because of the view's class.
      View clickFrame = ViewBindings.findChildViewById(rootView, id);
      if (clickFrame == null) {
        break missingId;
      }

      id = R.id.close_camera;
      ImageView closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.customView;
      // The assignment adds a cast to FilterView, so a view of another class under this id throws
      // here instead of breaking out.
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

      id = R.id.lay_camera;
      ConstraintLayout layCamera = ViewBindings.findChildViewById(rootView, id);
      if (layCamera == null) {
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

      // Reached only when all 22 lookups succeed. rootView is cast to LinearLayout here, so a root
      // of any other type throws ClassCastException at this point rather than reporting a missing
      // id.
      return new ActivityLandscapeDraw2Binding((LinearLayout) rootView, adViewTop, back, bottomLay,
          btnJigsaw, cameraBox, cameraPicture, cameraScreenBottom, cameraScreenEnd,
          cameraScreenStart, cameraScreenTop, clickFrame, closeCamera, customView, delete, done,
          filter, frame, home, layCamera, recyclerView, save, share);
    }
    // id still holds the first unresolved id in lookup order. For example, if both delete and save
    // were absent, the message names delete, because the block is exited at its check.
    // getResourceName returns the package:type/entry form, which makes the layout entry easy to
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
