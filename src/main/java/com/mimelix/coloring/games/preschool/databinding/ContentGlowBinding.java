/*
 * Exposes six children of the content_glow layout: a ConstraintLayout named background, a Lottie
 * view named flyPencil and four image views glow1 through glow4. Creating the binding always ends
 * in bind, which resolves the children in declaration order and throws at the first gap. So the
 * constructor only ever receives non-null views. Fields hold references only; nothing here changes
 * visibility or starts an animation.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;

public final class ContentGlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested layout distinct from rootView, which stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final LottieAnimationView flyPencil;

  @NonNull
  public final ImageView glow1;

  @NonNull
  public final ImageView glow2;

  @NonNull
  public final ImageView glow3;

  @NonNull
  public final ImageView glow4;

  private ContentGlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull LottieAnimationView flyPencil,
      @NonNull ImageView glow1, @NonNull ImageView glow2, @NonNull ImageView glow3,
      @NonNull ImageView glow4) {
    this.rootView = rootView;
    this.background = background;
    this.flyPencil = flyPencil;
    this.glow1 = glow1;
    this.glow2 = glow2;
    this.glow3 = glow3;
    this.glow4 = glow4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so inflation uses it only for layout
    // parameters. Attaching is a separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_glow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlowBinding bind(@NonNull View rootView) {
    int id;
    // With six lookups, the id variable makes the failure report exact. If glow1 and glow2 resolve
    // but glow3 does not, the break leaves R.id.glow3 as the name in the exception, and glow4 is
    // never searched.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fly_pencil;
      LottieAnimationView flyPencil = ViewBindings.findChildViewById(rootView, id);
      if (flyPencil == null) {
        break missingId;
      }

      id = R.id.glow1;
      ImageView glow1 = ViewBindings.findChildViewById(rootView, id);
      if (glow1 == null) {
        break missingId;
      }

      id = R.id.glow2;
      ImageView glow2 = ViewBindings.findChildViewById(rootView, id);
      if (glow2 == null) {
        break missingId;
      }

      id = R.id.glow3;
      ImageView glow3 = ViewBindings.findChildViewById(rootView, id);
      if (glow3 == null) {
        break missingId;
      }

      id = R.id.glow4;
      ImageView glow4 = ViewBindings.findChildViewById(rootView, id);
      if (glow4 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ContentGlowBinding((ConstraintLayout) rootView, background, flyPencil, glow1,
          glow2, glow3, glow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
