/*
 * Binds the seven child views of the activity_learn_to_draw_gallery layout into final fields, so a
 * gallery screen can reach its buttons, top bar and RecyclerView without repeated lookups. As with
 * the other binding, inflate creates the layout unattached, optionally adds it to a parent, and
 * then calls bind. bind checks every ID in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityLearnToDrawGalleryBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to ConstraintLayout, so any other root
     * type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView btnMoreApps;

    @NonNull
    public final ImageView gallery;

    @NonNull
    public final ImageView mute;

    /**
     * Only located here; its adapter and layout manager must be set by the caller before it shows
     * any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout topLay;

    @NonNull
    public final ImageView youtube;

    /**
     * Private, so instances come only from bind, with every field non-null.
     */
    private ActivityLearnToDrawGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull ImageView btnMoreApps, @NonNull ImageView gallery,
            @NonNull ImageView mute, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout topLay, @NonNull ImageView youtube) {
        this.rootView = rootView;
        this.back = back;
        this.btnMoreApps = btnMoreApps;
        this.gallery = gallery;
        this.mute = mute;
        this.recyclerView = recyclerView;
        this.topLay = topLay;
        this.youtube = youtube;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLearnToDrawGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLearnToDrawGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root without attaching it;
        // attaching is done by addView below. attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_learn_to_draw_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLearnToDrawGalleryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // id is updated before each lookup, so a break leaves in it the ID that was not found.
        // Checks run back, btnMoreApps, gallery, mute, recyclerView, top_lay, youtube, and the
        // first absent one is the one reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnMoreApps;
            ImageView btnMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreApps == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.mute;
            ImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_lay;
            LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
            if (topLay == null) {
                break missingId;
            }

            id = R.id.youtube;
            ImageView youtube = ViewBindings.findChildViewById(rootView, id);
            if (youtube == null) {
                break missingId;
            }

            // All seven views were found; only the root cast can still fail here.
            return new ActivityLearnToDrawGalleryBinding((ConstraintLayout) rootView, back,
                    btnMoreApps, gallery, mute, recyclerView, topLay, youtube);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
