/*
 * Binds the picture and ripple image views of the ad_item layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and bind finds both children, failing with an
 * exception that names the first absent id.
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

import com.mimelix.coloring.games.preschool.R;

public final class AdItemBinding implements ViewBinding {
    /**
     * Root of the tree, also the value getRoot returns; bind casts it, so any other root class
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final ImageView ripple;

    /**
     * Reached only from bind after both children have been found, so neither argument is null.
     */
    private AdItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView picture,
            @NonNull ImageView ripple) {
        this.rootView = rootView;
        this.picture = picture;
        this.ripple = ripple;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here, because attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.ad_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * picture is checked before ripple, so if both are absent the message names picture.
     */
    @NonNull
    public static AdItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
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

            // Runs only after both lookups succeed.
            return new AdItemBinding((ConstraintLayout) rootView, picture, ripple);
        }
        // Builds the error text from the resource name of whichever id was last assigned before
        // the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
