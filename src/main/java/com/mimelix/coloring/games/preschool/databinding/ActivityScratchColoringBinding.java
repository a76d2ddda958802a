/*
 * Inflates the activity_scratch_coloring layout and resolves thirteen child views by ID into
 * public final fields, so screen code can reach them without doing its own lookups. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind either finds
 * every view or throws, so an instance never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it to one and getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.animateView.BubbleView;

public final class ActivityScratchColoringBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is kept private and exposed through getRoot, which is the
   * view a caller passes to setContentView or adds to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView boxBack;

  @NonNull
  public final ConstraintLayout boxContainer;

  @NonNull
  public final ImageView boxFront;

  @NonNull
  public final ImageView boxLid;

  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final View layer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout scratchContainer;

  @NonNull
  public final FrameLayout scratchViewContainer;

  @NonNull
  public final LinearLayout starContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments arrive in lookup
   * order and none of them is null.
   */
  private ActivityScratchColoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView boxBack, @NonNull ConstraintLayout boxContainer,
      @NonNull ImageView boxFront, @NonNull ImageView boxLid, @NonNull BubbleView bubbleView,
      @NonNull ImageView hint, @NonNull View layer, @NonNull LottieAnimationView lottieView,
      @NonNull ImageView picture, @NonNull ConstraintLayout scratchContainer,
      @NonNull FrameLayout scratchViewContainer, @NonNull LinearLayout starContainer) {
    this.rootView = rootView;
    this.back = back;
    this.boxBack = boxBack;
    this.boxContainer = boxContainer;
    this.boxFront = boxFront;
    this.boxLid = boxLid;
    this.bubbleView = bubbleView;
    this.hint = hint;
    this.layer = layer;
    this.lottieView = lottieView;
    this.picture = picture;
    this.scratchContainer = scratchContainer;
    this.scratchViewContainer = scratchViewContainer;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters declared on the root
   * element are not resolved against any parent.
   */
  @NonNull
  public static ActivityScratchColoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityScratchColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards. Inflating with attach set
    // would return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_scratch_coloring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchColoringBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried.
    // That skips the return and falls through to the error below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.box_back;
      ImageView boxBack = ViewBindings.findChildViewById(rootView, id);
      if (boxBack == null) {
        break missingId;
      }

      id = R.id.boxContainer;
      ConstraintLayout boxContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxContainer == null) {
        break missingId;
      }

      id = R.id.box_front;
      ImageView boxFront = ViewBindings.findChildViewById(rootView, id);
      if (boxFront == null) {
        break missingId;
      }

      id = R.id.box_lid;
      ImageView boxLid = ViewBindings.findChildViewById(rootView, id);
      if (boxLid == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.scratchContainer;
      ConstraintLayout scratchContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchContainer == null) {
        break missingId;
      }

      id = R.id.scratchView_container;
      FrameLayout scratchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewContainer == null) {
        break missingId;
      }

      id = R.id.starContainer;
      LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child view was found.
      return new ActivityScratchColoringBinding((ConstraintLayout) rootView, back, boxBack,
          boxContainer, boxFront, boxLid, bubbleView, hint, layer, lottieView, picture,
          scratchContainer, scratchViewContainer, starContainer);
    }
    // For example, if box_lid is absent, id still holds R.id.box_lid, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
