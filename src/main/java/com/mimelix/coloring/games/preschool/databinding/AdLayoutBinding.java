/*
 * Wraps the ad_layout tree, a FrameLayout root holding one AdView from the Google Mobile Ads
 * library, so callers reach the AdView as a typed field. inflate builds the tree, and bind finds
 * the single child or throws.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.google.android.gms.ads.AdView;

public final class AdLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AdView adView;

    private AdLayoutBinding(@NonNull FrameLayout rootView, @NonNull AdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing false to the inflater keeps attaching under this method's control; the addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labeled block; the null check throws at once.
        int id = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView == null) {
            // The two concat calls give the same text as the other bindings: "Missing required
            // view with ID: " followed by the resource name.
            String missingId = "with ID: ".concat(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view ".concat(missingId));
        }

        // The cast requires the layout's root to be a FrameLayout, or ClassCastException is
        // thrown.
        return new AdLayoutBinding((FrameLayout) rootView, adView);
    }
}
