/*
 * Binds the first_time_dialog layout to typed fields, so callers can reach its three dialog
 * buttons, its text views and two inner LinearLayouts without repeated id lookups. Either inflate
 * overload inflates the layout and hands the root to bind, or a caller can pass a view it already
 * holds to bind. bind resolves ten children by id in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned instance has every field set.
 * The root must be a LinearLayout, and parent and the private root field refer to the same view.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class FirstTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final Button dialogbtnClose;

  @NonNull
  public final Button dialogbtnNext;

  @NonNull
  public final Button dialogbtnRetry;

  @NonNull
  public final LinearLayout layPermissions;

  @NonNull
  public final LinearLayout layTnc;

  @NonNull
  public final TextView link1;

  @NonNull
  public final TextView msg;

  /**
   * Same object as the root view: bind casts rootView rather than looking it up by id, so this
   * field never fails the missing-id check.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  private FirstTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView desc1, @NonNull Button dialogbtnClose, @NonNull Button dialogbtnNext,
      @NonNull Button dialogbtnRetry, @NonNull LinearLayout layPermissions,
      @NonNull LinearLayout layTnc, @NonNull TextView link1, @NonNull TextView msg,
      @NonNull LinearLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.desc1 = desc1;
    this.dialogbtnClose = dialogbtnClose;
    this.dialogbtnNext = dialogbtnNext;
    this.dialogbtnRetry = dialogbtnRetry;
    this.layPermissions = layPermissions;
    this.layTnc = layTnc;
    this.link1 = link1;
    this.msg = msg;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when it will be attached, because
    // LayoutInflater would otherwise return the parent rather than the layout root that bind
    // needs. Passing parent still supplies layout params. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.first_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.dialogbtn_close;
      Button dialogbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnClose == null) {
        break missingId;
      }

      id = R.id.dialogbtn_next;
      Button dialogbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnNext == null) {
        break missingId;
      }

      id = R.id.dialogbtn_retry;
      Button dialogbtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (dialogbtnRetry == null) {
        break missingId;
      }

      id = R.id.lay_permissions;
      LinearLayout layPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layPermissions == null) {
        break missingId;
      }

      id = R.id.lay_tnc;
      LinearLayout layTnc = ViewBindings.findChildViewById(rootView, id);
      if (layTnc == null) {
        break missingId;
      }

      id = R.id.link1;
      TextView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, but only
      // after the nine lookups above have succeeded.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FirstTimeDialogBinding((LinearLayout) rootView, desc, desc1, dialogbtnClose,
          dialogbtnNext, dialogbtnRetry, layPermissions, layTnc, link1, msg, parent, title);
    }
    // id still holds the value of the failed lookup; for a missing dialogbtn_next, the message
    // ends with the resource name in package:id/dialogbtn_next form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
