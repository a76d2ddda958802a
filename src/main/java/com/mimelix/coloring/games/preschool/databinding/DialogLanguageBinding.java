/*
 * Gives typed access to the dialog_language layout: a ConstraintLayout root, also exposed as
 * bgPopUp, ten TextViews with two-letter names and a tick ImageView. bind resolves the eleven
 * children in a fixed order and stops at the first absent id. The constructor runs only once all
 * of them are found. Both inflate overloads end in bind, so callers receive either a fully
 * populated holder or an exception.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout bgPopUp;

  @NonNull
  public final TextView de;

  @NonNull
  public final TextView en;

  @NonNull
  public final TextView es;

  @NonNull
  public final TextView fr;

  @NonNull
  public final TextView in;

  @NonNull
  public final TextView it;

  @NonNull
  public final TextView ms;

  @NonNull
  public final TextView pt;

  @NonNull
  public final TextView ru;

  /**
   * The only child that is not a TextView. The checks in bind run in alphabetical id order, so
   * tick is checked between ru and vi.
   */
  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView vi;

  private DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgPopUp, @NonNull TextView de, @NonNull TextView en,
      @NonNull TextView es, @NonNull TextView fr, @NonNull TextView in, @NonNull TextView it,
      @NonNull TextView ms, @NonNull TextView pt, @NonNull TextView ru, @NonNull ImageView tick,
      @NonNull TextView vi) {
    this.rootView = rootView;
    this.bgPopUp = bgPopUp;
    this.de = de;
    this.en = en;
    this.es = es;
    this.fr = fr;
    this.in = in;
    this.it = it;
    this.ms = ms;
    this.pt = pt;
    this.ru = ru;
    this.tick = tick;
    this.vi = vi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the root's layout_ attributes, so whoever later
    // adds getRoot() to a container must supply the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent gives layout params only; addView then does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout bgPopUp = (ConstraintLayout) rootView;

      id = R.id.de;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      TextView de = ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.es;
      TextView es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.fr;
      TextView fr = ViewBindings.findChildViewById(rootView, id);
      if (fr == null) {
        break missingId;
      }

      id = R.id.in;
      TextView in = ViewBindings.findChildViewById(rootView, id);
      if (in == null) {
        break missingId;
      }

      id = R.id.it;
      TextView it = ViewBindings.findChildViewById(rootView, id);
      if (it == null) {
        break missingId;
      }

      id = R.id.ms;
      TextView ms = ViewBindings.findChildViewById(rootView, id);
      if (ms == null) {
        break missingId;
      }

      id = R.id.pt;
      TextView pt = ViewBindings.findChildViewById(rootView, id);
      if (pt == null) {
        break missingId;
      }

      id = R.id.ru;
      TextView ru = ViewBindings.findChildViewById(rootView, id);
      if (ru == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.vi;
      TextView vi = ViewBindings.findChildViewById(rootView, id);
      if (vi == null) {
        break missingId;
      }

      return new DialogLanguageBinding((ConstraintLayout) rootView, bgPopUp, de, en, es, fr, in, it,
          ms, pt, ru, tick, vi);
    }
    // Example: if de through ru are present but tick is missing, id is R.id.tick here and the
    // message names it. vi is never looked up, even if it is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
