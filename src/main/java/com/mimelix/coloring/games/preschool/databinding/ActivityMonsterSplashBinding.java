/*
 * Inflates the monster-splash layout and keeps typed references to its LinearLayout root, a top
 * FrameLayout, a back ImageView and a MonsterSplashView. inflate hands the new tree to bind. bind
 * looks up each child beneath the root and either returns a filled binding or throws with the name
 * of the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.monsterSplash.MonsterSplashView;

public final class ActivityMonsterSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MonsterSplashView splashView;

  /**
   * Reachable only through bind, so every view stored here has already passed a null check.
   */
  private ActivityMonsterSplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back,
      @NonNull MonsterSplashView splashView) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonsterSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here the parent only supplies layout params during inflation. Attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMonsterSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monster_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonsterSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.splashView;
      // findChildViewById is generic, so its result is cast to MonsterSplashView at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the missing-id branch.
      MonsterSplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      return new ActivityMonsterSplashBinding((LinearLayout) rootView, adViewTop, back,
          splashView);
    }
    // Reached only by a break, so id names the lookup that returned null. For example, it is the
    // splashView id when adViewTop and back were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
