/*
 * Binds the button, picture and ripple views of the ad_list_item layout under a ConstraintLayout
 * root. inflate builds the tree, and bind finds each child in order. bind throws on the first
 * missing child, and only when all three are found does the private constructor store them.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class AdListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view at this id must be a Button or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final ImageView ripple;

    /**
     * Only bind calls this, and only after all three lookups succeed, so no argument is null.
     */
    private AdListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ImageView picture, @NonNull ImageView ripple) {
        this.rootView = rootView;
        this.button = button;
        this.picture = picture;
        this.ripple = ripple;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.ad_list_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order button, picture, ripple. With picture and ripple both missing, the
     * message names picture.
     */
    @NonNull
    public static AdListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Setting id before each lookup lets the shared error path name whichever view was
            // absent.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.ripple;
            ImageView ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException
            // is thrown.
            return new AdListItemBinding((ConstraintLayout) rootView, button, picture, ripple);
        }
        // The resource name of the failing id is appended to a fixed prefix before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
