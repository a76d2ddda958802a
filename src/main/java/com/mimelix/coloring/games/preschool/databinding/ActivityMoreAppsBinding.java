/*
 * Inflates the more-apps layout, whose root is a ConstraintLayout, and exposes typed references to
 * eleven of its descendants. These include a RecyclerView, two ConstraintLayout groups, and paired
 * icon, text and plain View elements. Either inflate overload passes the new tree to bind. bind
 * resolves each id beneath the root in a fixed order and either builds the binding or throws on
 * the first absent one. The fields are final and set only in the private constructor, so holding a
 * binding means every listed view was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as plain View, so callers get only the base View API for it, whatever class the
   * layout uses under grown_sel.
   */
  @NonNull
  public final View grownSel;

  @NonNull
  public final ConstraintLayout grownUps;

  @NonNull
  public final ImageView icoGrownUp;

  @NonNull
  public final ImageView icoKid;

  @NonNull
  public final View kidSel;

  @NonNull
  public final ConstraintLayout kids;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtGrownUp;

  @NonNull
  public final TextView txtKid;

  /**
   * Stores the twelve references unchecked, since bind has already ruled out null for each. Many
   * parameters share a type, so swapping two ImageViews or TextViews in the call from bind would
   * still compile; the argument order must match this parameter order.
   */
  private ActivityMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View grownSel, @NonNull ConstraintLayout grownUps, @NonNull ImageView icoGrownUp,
      @NonNull ImageView icoKid, @NonNull View kidSel, @NonNull ConstraintLayout kids,
      @NonNull ImageView more, @NonNull RecyclerView recyclerView, @NonNull TextView txtGrownUp,
      @NonNull TextView txtKid) {
    this.rootView = rootView;
    this.back = back;
    this.grownSel = grownSel;
    this.grownUps = grownUps;
    this.icoGrownUp = icoGrownUp;
    this.icoKid = icoKid;
    this.kidSel = kidSel;
    this.kids = kids;
    this.more = more;
    this.recyclerView = recyclerView;
    this.txtGrownUp = txtGrownUp;
    this.txtKid = txtKid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach set to false and adds the root with addView afterwards. A null
   * parent with attachToParent set to true therefore reaches addView on null.
   */
  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Ids mix underscore and camel-case names, and each field name is the id with underscores
      // folded into camel case; for example, grown_sel becomes grownSel.
      id = R.id.grown_sel;
      View grownSel = ViewBindings.findChildViewById(rootView, id);
      if (grownSel == null) {
        break missingId;
      }

      id = R.id.grownUps;
      ConstraintLayout grownUps = ViewBindings.findChildViewById(rootView, id);
      if (grownUps == null) {
        break missingId;
      }

      id = R.id.ico_grownUp;
      ImageView icoGrownUp = ViewBindings.findChildViewById(rootView, id);
      if (icoGrownUp == null) {
        break missingId;
      }

      id = R.id.ico_kid;
      ImageView icoKid = ViewBindings.findChildViewById(rootView, id);
      if (icoKid == null) {
        break missingId;
      }

      id = R.id.kid_sel;
      View kidSel = ViewBindings.findChildViewById(rootView, id);
      if (kidSel == null) {
        break missingId;
      }

      id = R.id.kids;
      ConstraintLayout kids = ViewBindings.findChildViewById(rootView, id);
      if (kids == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The result is cast to RecyclerView at this assignment. A view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_grownUp;
      TextView txtGrownUp = ViewBindings.findChildViewById(rootView, id);
      if (txtGrownUp == null) {
        break missingId;
      }

      id = R.id.txt_kid;
      TextView txtKid = ViewBindings.findChildViewById(rootView, id);
      if (txtKid == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's outer element to be one; any
      // other class throws ClassCastException here.
      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, back, grownSel, grownUps,
          icoGrownUp, icoKid, kidSel, kids, more, recyclerView, txtGrownUp, txtKid);
    }
    // The label and this local share the name missingId, but the label applies only to the block
    // above. Here the local is the readable resource name of the failed id. For example, it is the
    // ico_kid name when the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
