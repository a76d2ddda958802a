/*
 * Gives typed access to the dialog_save_delete layout: a ConstraintLayout root, also exposed as
 * bgDialog, with four ImageViews (cross, no, picture, yes) and a msg TextView. bind resolves the
 * five children in a fixed order and builds the holder only after all of them are found. Both
 * inflate overloads end in bind.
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

public final class DialogSaveDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so getRoot() and bgDialog refer to one view.
   */
  @NonNull
  public final ConstraintLayout bgDialog;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ImageView no;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView yes;

  private DialogSaveDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialog, @NonNull ImageView cross, @NonNull TextView msg,
      @NonNull ImageView no, @NonNull ImageView picture, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.cross = cross;
    this.msg = msg;
    this.no = no;
    this.picture = picture;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, so layout params then come
    // from the container that getRoot() is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params only; addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout bgDialog = (ConstraintLayout) rootView;

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.msg;
      // msg is the only TextView among the children; a view with this id that is not a TextView
      // throws ClassCastException here rather than reaching the missing-view message.
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogSaveDeleteBinding((ConstraintLayout) rootView, bgDialog, cross, msg, no,
          picture, yes);
    }
    // Example: if cross and msg are found but no is absent, id equals R.id.no here and the message
    // names it; picture and yes are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
