/*
 * Binds the content_ltd layout to five typed fields: image views colByNumber, graph, halfColoring
 * and picEditor, and a Lottie view named pencil. bind resolves them in that order, stopping at the
 * first id not found and throwing with its resource name. So a binding exists only when all five
 * are present. The inflate overloads differ only in whether a parent supplies layout parameters
 * and receives the view.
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

public final class ContentLtdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colByNumber;

  @NonNull
  public final ImageView graph;

  @NonNull
  public final ImageView halfColoring;

  /**
   * The one Lottie field among the image views; its declared class must match the layout element
   * for bind to assign it.
   */
  @NonNull
  public final LottieAnimationView pencil;

  @NonNull
  public final ImageView picEditor;

  private ContentLtdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colByNumber,
      @NonNull ImageView graph, @NonNull ImageView halfColoring,
      @NonNull LottieAnimationView pencil, @NonNull ImageView picEditor) {
    this.rootView = rootView;
    this.colByNumber = colByNumber;
    this.graph = graph;
    this.halfColoring = halfColoring;
    this.pencil = pencil;
    this.picEditor = picEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLtdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that bind always receives the inflated root itself.
    // Passing true there would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.content_ltd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLtdBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each of the five searches, so after a break it names
    // the first gap. With col_by_number, graph and half_coloring found but pencil absent, the
    // exception reports pencil and pic_editor is skipped.
    missingId: {
      id = R.id.col_by_number;
      ImageView colByNumber = ViewBindings.findChildViewById(rootView, id);
      if (colByNumber == null) {
        break missingId;
      }

      id = R.id.graph;
      ImageView graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.half_coloring;
      ImageView halfColoring = ViewBindings.findChildViewById(rootView, id);
      if (halfColoring == null) {
        break missingId;
      }

      id = R.id.pencil;
      LottieAnimationView pencil = ViewBindings.findChildViewById(rootView, id);
      if (pencil == null) {
        break missingId;
      }

      id = R.id.pic_editor;
      ImageView picEditor = ViewBindings.findChildViewById(rootView, id);
      if (picEditor == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the cast still requires a
      // ConstraintLayout root.
      return new ContentLtdBinding((ConstraintLayout) rootView, colByNumber, graph, halfColoring,
          pencil, picEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
