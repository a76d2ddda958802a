/*
 * Inflates the activity_settings layout and resolves fourteen child views into public final
 * fields: nine ImageViews, two ToggleButtons and three TextViews. Callers get an instance from
 * either inflate overload, or from bind on a view that is already inflated. Every route ends in
 * bind, which checks each ID in a fixed order and builds the object only if none is missing.
 * getRoot returns the root cast to ConstraintLayout.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind. That view must be a ConstraintLayout, or the cast in
   * bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned only in the constructor, so these references stay
   * fixed for the life of the binding.
   */
  @NonNull
  public final ImageView MoreApps;

  @NonNull
  public final ImageView Share;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView icMusic;

  @NonNull
  public final ImageView icSound;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final ToggleButton switchMusic;

  @NonNull
  public final ToggleButton switchSound;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView txtLang;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView MoreApps,
      @NonNull ImageView Share, @NonNull ImageView close, @NonNull ImageView facebook,
      @NonNull ImageView icMusic, @NonNull ImageView icSound, @NonNull ImageView next,
      @NonNull ImageView prev, @NonNull ImageView rate, @NonNull ToggleButton switchMusic,
      @NonNull ToggleButton switchSound, @NonNull TextView tvMusic, @NonNull TextView tvSound,
      @NonNull TextView txtLang) {
    this.rootView = rootView;
    this.MoreApps = MoreApps;
    this.Share = Share;
    this.close = close;
    this.facebook = facebook;
    this.icMusic = icMusic;
    this.icSound = icSound;
    this.next = next;
    this.prev = prev;
    this.rate = rate;
    this.switchMusic = switchMusic;
    this.switchSound = switchSound;
    this.tvMusic = tvMusic;
    this.tvSound = tvSound;
    this.txtLang = txtLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The caller must attach getRoot itself, for instance
   * through setContentView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout parameters can be generated from it, and leaves attaching to
    // the next step. This way the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag combined with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The ID variable is assigned before each lookup, so after a break it names exactly the view
    // that was not found. IDs later in the list are never checked.
    missingId: {
      id = R.id.MoreApps;
      ImageView MoreApps = ViewBindings.findChildViewById(rootView, id);
      if (MoreApps == null) {
        break missingId;
      }

      id = R.id.Share;
      ImageView Share = ViewBindings.findChildViewById(rootView, id);
      if (Share == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.ic_music;
      ImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.ic_sound;
      ImageView icSound = ViewBindings.findChildViewById(rootView, id);
      if (icSound == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.switch_music;
      ToggleButton switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      ToggleButton switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.txt_lang;
      TextView txtLang = ViewBindings.findChildViewById(rootView, id);
      if (txtLang == null) {
        break missingId;
      }

      // The constructor's argument order mirrors the lookup order above.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, MoreApps, Share, close,
          facebook, icMusic, icSound, next, prev, rate, switchMusic, switchSound, tvMusic, tvSound,
          txtLang);
    }
    // For example, a layout without switch_sound stops at that step with id equal to
    // R.id.switch_sound, and the exception text ends with that resource name. getResourceName can
    // itself throw if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
