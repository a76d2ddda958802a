/*
 * Holds typed references into the content_game layout: a Lottie animation view named balloon and
 * three image views named memory, monster and rocket. bind checks the four children in that order
 * and builds the binding only when all of them exist. Otherwise it throws an exception naming the
 * first missing id. The inflate overloads feed freshly inflated trees into bind, and bind also
 * serves trees inflated by other means.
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

public final class ContentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView balloon;

  @NonNull
  public final ImageView memory;

  @NonNull
  public final ImageView monster;

  @NonNull
  public final ImageView rocket;

  private ContentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView balloon, @NonNull ImageView memory, @NonNull ImageView monster,
      @NonNull ImageView rocket) {
    this.rootView = rootView;
    this.balloon = balloon;
    this.memory = memory;
    this.monster = monster;
    this.rocket = rocket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGameBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups share the single id variable, and after a break it holds the id of the
    // failed lookup. For example, balloon found but memory absent leaves R.id.memory there for the
    // message.
    missingId: {
      id = R.id.balloon;
      // findChildViewById returns the view as the declared type, so LottieAnimationView here must
      // match the class in the layout or the assignment fails at runtime.
      LottieAnimationView balloon = ViewBindings.findChildViewById(rootView, id);
      if (balloon == null) {
        break missingId;
      }

      id = R.id.memory;
      ImageView memory = ViewBindings.findChildViewById(rootView, id);
      if (memory == null) {
        break missingId;
      }

      id = R.id.monster;
      ImageView monster = ViewBindings.findChildViewById(rootView, id);
      if (monster == null) {
        break missingId;
      }

      id = R.id.rocket;
      ImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      return new ContentGameBinding((ConstraintLayout) rootView, balloon, memory, monster, rocket);
    }
    // Reached only through a break. getResourceName converts the numeric id to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
