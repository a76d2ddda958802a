/*
 * Binds the activity_custom_dialog layout, whose root is a ConstraintLayout, to typed references
 * for its nine required child views. Both inflate overloads feed bind, which checks each child ID
 * in sequence and throws on the first absent one, so a constructed instance never holds a null
 * view.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView moreApps;

  @NonNull
  public final ImageView no;

  /**
   * Looked up by R.id.popUp, unlike rootView, which is the root argument to bind itself.
   */
  @NonNull
  public final ConstraintLayout popUp;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtYes;

  @NonNull
  public final ImageView yes;

  /**
   * Private; only bind calls it, after its null checks.
   */
  private ActivityCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView moreApps, @NonNull ImageView no,
      @NonNull ConstraintLayout popUp, @NonNull TextView txtMore, @NonNull TextView txtMsg,
      @NonNull TextView txtNo, @NonNull TextView txtYes, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.moreApps = moreApps;
    this.no = no;
    this.popUp = popUp;
    this.txtMore = txtMore;
    this.txtMsg = txtMsg;
    this.txtNo = txtNo;
    this.txtYes = txtYes;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the parent only contributes layout params; the root is
   * attached through addView only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order written below, and only the first missing one is reported,
   * because control leaves the labeled block at that point. If the root is not a ConstraintLayout,
   * the cast in the return statement fails, but only after all lookups have passed.
   */
  @NonNull
  public static ActivityCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.moreApps;
      ImageView moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.popUp;
      ConstraintLayout popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_yes;
      TextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ActivityCustomDialogBinding((ConstraintLayout) rootView, flAdplaceholder, moreApps,
          no, popUp, txtMore, txtMsg, txtNo, txtYes, yes);
    }
    // For instance, if txt_msg is absent, id holds R.id.txt_msg and the message ends with its
    // resource name, id/txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
