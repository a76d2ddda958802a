/*
 * Binds the front layout, whose root is a RelativeLayout, and exposes the root and its two
 * TextViews as fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind casts the root, looks up both text views by id and throws a NullPointerException naming the
 * first absent one, so a returned binding has no null fields.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class FrontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root; it is filled from the cast in bind, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView txtPushMessage;

  @NonNull
  public final TextView txtRegId;

  private FrontBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
      @NonNull TextView txtPushMessage, @NonNull TextView txtRegId) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.txtPushMessage = txtPushMessage;
    this.txtRegId = txtRegId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The manual addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.txt_push_message;
      TextView txtPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPushMessage == null) {
        break missingId;
      }

      id = R.id.txt_reg_id;
      TextView txtRegId = ViewBindings.findChildViewById(rootView, id);
      if (txtRegId == null) {
        break missingId;
      }

      return new FrontBinding((RelativeLayout) rootView, activityMain, txtPushMessage, txtRegId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
