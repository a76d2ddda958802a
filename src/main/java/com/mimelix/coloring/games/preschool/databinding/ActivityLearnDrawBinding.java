/*
 * Finds the eighteen child views of the activity_learn_draw layout once and holds them in final
 * fields, so callers can use them without repeated lookups. Objects come only from bind. The
 * inflate overloads create the layout, attach it to a parent if asked, and then bind it. Callers
 * with a root that is already inflated call bind directly. bind checks every ID in a fixed order
 * and builds the object only when all are present; otherwise it throws a NullPointerException
 * naming the first missing ID. getRoot gives back the root ConstraintLayout that the child views
 * were found under.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.learntodraw.DrawingView_ScaleSupport;

public final class ActivityLearnDrawBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to ConstraintLayout, so a layout with
     * any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewTop;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as the app's own scalable drawing view. If a view with this ID has another type, the
     * assignment in bind fails with a ClassCastException rather than returning null.
     */
    @NonNull
    public final DrawingView_ScaleSupport drawingCanvas;

    @NonNull
    public final ImageView eraser;

    @NonNull
    public final ImageView hand;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final ConstraintLayout layTutorial;

    @NonNull
    public final ConstraintLayout loadingLay;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView pen;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final ImageView save;

    @NonNull
    public final LottieAnimationView tutorialLottie;

    @NonNull
    public final ImageView tutorialNext;

    @NonNull
    public final ImageView tutorialPrev;

    @NonNull
    public final ImageView tutorialTick;

    /**
     * Private, so every instance passes through bind, and no field can be null once an object
     * exists.
     */
    private ActivityLearnDrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewTop, @NonNull ImageView back,
            @NonNull ConstraintLayout container, @NonNull DrawingView_ScaleSupport drawingCanvas,
            @NonNull ImageView eraser, @NonNull ImageView hand, @NonNull ImageView hint,
            @NonNull ConstraintLayout layTutorial, @NonNull ConstraintLayout loadingLay,
            @NonNull LottieAnimationView lottieAnim, @NonNull ImageView next, @NonNull ImageView pen,
            @NonNull ImageView picture, @NonNull ImageView save,
            @NonNull LottieAnimationView tutorialLottie, @NonNull ImageView tutorialNext,
            @NonNull ImageView tutorialPrev, @NonNull ImageView tutorialTick) {
        this.rootView = rootView;
        this.adViewTop = adViewTop;
        this.back = back;
        this.container = container;
        this.drawingCanvas = drawingCanvas;
        this.eraser = eraser;
        this.hand = hand;
        this.hint = hint;
        this.layTutorial = layTutorial;
        this.loadingLay = loadingLay;
        this.lottieAnim = lottieAnim;
        this.next = next;
        this.pen = pen;
        this.picture = picture;
        this.save = save;
        this.tutorialLottie = tutorialLottie;
        this.tutorialNext = tutorialNext;
        this.tutorialPrev = tutorialPrev;
        this.tutorialTick = tutorialTick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLearnDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller must add getRoot to the view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLearnDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. The parent is still used to build the root's layout
        // params from the layout file, and the attach happens separately through addView. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_learn_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLearnDrawBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // Each step stores the ID in id before searching, so after a break id holds the ID that
        // failed. When several views are missing, the order of these checks decides which one is
        // reported; with both back and hint absent, back is named.
        missingId: {
            id = R.id.adViewTop;
            FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
            if (adViewTop == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.drawingCanvas;
            DrawingView_ScaleSupport drawingCanvas = ViewBindings.findChildViewById(rootView, id);
            if (drawingCanvas == null) {
                break missingId;
            }

            id = R.id.eraser;
            ImageView eraser = ViewBindings.findChildViewById(rootView, id);
            if (eraser == null) {
                break missingId;
            }

            id = R.id.hand;
            ImageView hand = ViewBindings.findChildViewById(rootView, id);
            if (hand == null) {
                break missingId;
            }

            id = R.id.hint;
            ImageView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.lay_tutorial;
            ConstraintLayout layTutorial = ViewBindings.findChildViewById(rootView, id);
            if (layTutorial == null) {
                break missingId;
            }

            id = R.id.loadingLay;
            ConstraintLayout loadingLay = ViewBindings.findChildViewById(rootView, id);
            if (loadingLay == null) {
                break missingId;
            }

            id = R.id.lottieAnim;
            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.pen;
            ImageView pen = ViewBindings.findChildViewById(rootView, id);
            if (pen == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.tutorial_lottie;
            LottieAnimationView tutorialLottie = ViewBindings.findChildViewById(rootView, id);
            if (tutorialLottie == null) {
                break missingId;
            }

            id = R.id.tutorial_next;
            ImageView tutorialNext = ViewBindings.findChildViewById(rootView, id);
            if (tutorialNext == null) {
                break missingId;
            }

            id = R.id.tutorial_prev;
            ImageView tutorialPrev = ViewBindings.findChildViewById(rootView, id);
            if (tutorialPrev == null) {
                break missingId;
            }

            id = R.id.tutorial_tick;
            ImageView tutorialTick = ViewBindings.findChildViewById(rootView, id);
            if (tutorialTick == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The root cast has no null or type
            // check of its own.
            return new ActivityLearnDrawBinding((ConstraintLayout) rootView, adViewTop, back,
                    container, drawingCanvas, eraser, hand, hint, layTutorial, loadingLay,
                    lottieAnim, next, pen, picture, save, tutorialLottie, tutorialNext, tutorialPrev,
                    tutorialTick);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
