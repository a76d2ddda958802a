/*
 * Binds the six child views of the ad_content layout to typed fields; the layout's root must be a
 * NativeAdView. inflate builds the tree and passes it to bind. bind looks up advertiser, body,
 * call to action, headline, image and logo in that order and throws on the first one absent, so a
 * returned binding always has all six set.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdContentBinding implements ViewBinding {
    /**
     * Stored as the NativeAdView type from the Google Mobile Ads library. bind casts the root to
     * it, so a layout with another root class fails with ClassCastException.
     */
    @NonNull
    private final NativeAdView rootView;

    /**
     * The layout view at each id must be a TextView or ImageView as declared for its field, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView contentadAdvertiser;

    @NonNull
    public final TextView contentadBody;

    @NonNull
    public final TextView contentadCallToAction;

    @NonNull
    public final TextView contentadHeadline;

    @NonNull
    public final ImageView contentadImage;

    @NonNull
    public final ImageView contentadLogo;

    private AdContentBinding(@NonNull NativeAdView rootView,
            @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
            @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
            @NonNull ImageView contentadImage, @NonNull ImageView contentadLogo) {
        this.rootView = rootView;
        this.contentadAdvertiser = contentadAdvertiser;
        this.contentadBody = contentadBody;
        this.contentadCallToAction = contentadCallToAction;
        this.contentadHeadline = contentadHeadline;
        this.contentadImage = contentadImage;
        this.contentadLogo = contentadLogo;
    }

    /**
     * Returns the NativeAdView type, so ad-view methods can be called on the root without a cast.
     */
    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing false to the inflater keeps the tree detached while still letting a non-null
        // parent shape the root's layout params.
        View root = inflater.inflate(R.layout.ad_content, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both body and logo are missing, the message names the body id, because the lookups stop
     * at the first absent view.
     */
    @NonNull
    public static AdContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Setting id before each lookup lets the shared error path report whichever id failed.
            id = R.id.contentad_advertiser;
            TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (contentadAdvertiser == null) {
                break missingId;
            }

            id = R.id.contentad_body;
            TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
            if (contentadBody == null) {
                break missingId;
            }

            id = R.id.contentad_call_to_action;
            TextView contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (contentadCallToAction == null) {
                break missingId;
            }

            id = R.id.contentad_headline;
            TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
            if (contentadHeadline == null) {
                break missingId;
            }

            id = R.id.contentad_image;
            ImageView contentadImage = ViewBindings.findChildViewById(rootView, id);
            if (contentadImage == null) {
                break missingId;
            }

            id = R.id.contentad_logo;
            ImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
            if (contentadLogo == null) {
                break missingId;
            }

            // Every argument is non-null here; the cast requires the root to be a NativeAdView.
            return new AdContentBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
                    contentadCallToAction, contentadHeadline, contentadImage, contentadLogo);
        }
        // The resource name of the failing id, such as that of R.id.contentad_logo, completes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
