/*
 * Wraps the view tree of the activity_main layout and exposes its required child views as typed,
 * final fields. Callers either hand an already-inflated root to bind, or call inflate, which
 * inflates the layout, optionally attaches it to a parent, and then passes the root to bind. bind
 * looks up every required id in a fixed order, stops at the first one that is missing and throws
 * with that id's resource name. If every lookup succeeds, bind passes the results to the private
 * constructor, so any binding that exists holds a non-null reference for every field.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.animateView.CloudSky;

/**
 * Each instance is immutable: every field is final and set once in the constructor, so the
 * references stay tied to the view tree they were bound from. Re-inflating the layout needs a new
 * binding.
 */
public final class ActivityMainBinding implements ViewBinding {
/**
 * The root that bind received, cast to ConstraintLayout. A root of any other class fails the cast
 * in bind, after all child lookups have succeeded.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView btnBack;

@NonNull
public final ImageView btnBalloon;

@NonNull
public final ImageView btnBoatTracing;

@NonNull
public final ImageView btnColByNumber;

@NonNull
public final ImageView btnColorGiftBox;

@NonNull
public final ImageView btnColoringBook;

@NonNull
public final ImageView btnGlow1;

@NonNull
public final ImageView btnGlow2;

@NonNull
public final ImageView btnGlow3;

@NonNull
public final ImageView btnGlow4;

@NonNull
public final ImageView btnHalfColoring;

@NonNull
public final ImageView btnHalfMatch;

@NonNull
public final ImageView btnLandscapeColoring;

@NonNull
public final ImageView btnLearnToDraw;

@NonNull
public final ImageView btnLearning;

@NonNull
public final ImageView btnMemoryMatch;

@NonNull
public final ImageView btnMeze;

@NonNull
public final ImageView btnMonster;

@NonNull
public final ImageView btnNoAd;

@NonNull
public final ImageView btnPicEditor;

@NonNull
public final ImageView btnPixelArt;

@NonNull
public final ImageView btnRateUs;

@NonNull
public final ImageView btnRocket;

@NonNull
public final ImageView btnSettings;

@NonNull
public final ImageView btnYoutube;

/**
 * The field type is the app's own CloudSky class, so the view at id cloudSky must be that class or
 * a subclass. Otherwise the assignment in bind throws ClassCastException rather than the
 * missing-view exception.
 */
@NonNull
public final CloudSky cloudSky;

@NonNull
public final FrameLayout containerLay;

@NonNull
public final TextView desc;

@NonNull
public final TextView desc1;

@NonNull
public final ConstraintLayout layTnc;

/**
 * Typed as plain View, so any view class at id lineView is accepted without a cast failure. The
 * same holds for tempBg.
 */
@NonNull
public final View lineView;

@NonNull
public final TextView link1;

@NonNull
public final FrameLayout loading;

@NonNull
public final RecyclerView recyclerViewAd;

@NonNull
public final ConstraintLayout scrollAdLay;

/**
 * Two distinct ScrollView fields, bound from ids scroll_lay and scrollView. They must not be
 * confused when code is changed.
 */
@NonNull
public final ScrollView scrollLay;

@NonNull
public final ScrollView scrollView;

@NonNull
public final ImageView start;

@NonNull
public final View tempBg;

@NonNull
public final TextView title;

@NonNull
public final ConstraintLayout topBar;

@NonNull
public final TextView tvAd;

private ActivityMainBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView btnBack,
    @NonNull final ImageView btnBalloon, @NonNull final ImageView btnBoatTracing,
    @NonNull final ImageView btnColByNumber, @NonNull final ImageView btnColorGiftBox,
    @NonNull final ImageView btnColoringBook, @NonNull final ImageView btnGlow1,
    @NonNull final ImageView btnGlow2, @NonNull final ImageView btnGlow3,
    @NonNull final ImageView btnGlow4, @NonNull final ImageView btnHalfColoring,
    @NonNull final ImageView btnHalfMatch, @NonNull final ImageView btnLandscapeColoring,
    @NonNull final ImageView btnLearnToDraw, @NonNull final ImageView btnLearning,
    @NonNull final ImageView btnMemoryMatch, @NonNull final ImageView btnMeze,
    @NonNull final ImageView btnMonster, @NonNull final ImageView btnNoAd,
    @NonNull final ImageView btnPicEditor, @NonNull final ImageView btnPixelArt,
    @NonNull final ImageView btnRateUs, @NonNull final ImageView btnRocket,
    @NonNull final ImageView btnSettings, @NonNull final ImageView btnYoutube,
    @NonNull final CloudSky cloudSky, @NonNull final FrameLayout containerLay,
    @NonNull final TextView desc, @NonNull final TextView desc1,
    @NonNull final ConstraintLayout layTnc, @NonNull final View lineView,
    @NonNull final TextView link1, @NonNull final FrameLayout loading,
    @NonNull final RecyclerView recyclerViewAd, @NonNull final ConstraintLayout scrollAdLay,
    @NonNull final ScrollView scrollLay, @NonNull final ScrollView scrollView,
    @NonNull final ImageView start, @NonNull final View tempBg, @NonNull final TextView title,
    @NonNull final ConstraintLayout topBar, @NonNull final TextView tvAd) {
  // The root is stored separately from the children because getRoot returns it and it is not found
  // through a child lookup.
  this.rootView = rootView;
  this.btnBack = btnBack;
  this.btnBalloon = btnBalloon;
  this.btnBoatTracing = btnBoatTracing;
  this.btnColByNumber = btnColByNumber;
  this.btnColorGiftBox = btnColorGiftBox;
  this.btnColoringBook = btnColoringBook;
  this.btnGlow1 = btnGlow1;
  this.btnGlow2 = btnGlow2;
  this.btnGlow3 = btnGlow3;
  this.btnGlow4 = btnGlow4;
  this.btnHalfColoring = btnHalfColoring;
  this.btnHalfMatch = btnHalfMatch;
  this.btnLandscapeColoring = btnLandscapeColoring;
  this.btnLearnToDraw = btnLearnToDraw;
  this.btnLearning = btnLearning;
  this.btnMemoryMatch = btnMemoryMatch;
  this.btnMeze = btnMeze;
  this.btnMonster = btnMonster;
  this.btnNoAd = btnNoAd;
  this.btnPicEditor = btnPicEditor;
  this.btnPixelArt = btnPixelArt;
  this.btnRateUs = btnRateUs;
  this.btnRocket = btnRocket;
  this.btnSettings = btnSettings;
  this.btnYoutube = btnYoutube;
  this.cloudSky = cloudSky;
  this.containerLay = containerLay;
  this.desc = desc;
  this.desc1 = desc1;
  this.layTnc = layTnc;
  this.lineView = lineView;
  this.link1 = link1;
  this.loading = loading;
  this.recyclerViewAd = recyclerViewAd;
  this.scrollAdLay = scrollAdLay;
  this.scrollLay = scrollLay;
  this.scrollView = scrollView;
  this.start = start;
  this.tempBg = tempBg;
  this.title = title;
  this.topBar = topBar;
  this.tvAd = tvAd;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the same stored instance on every call. The override narrows the return type to
  // ConstraintLayout so callers need no cast.
  return rootView;
}

/**
 * Convenience overload for a standalone layout. With a null parent, LayoutInflater cannot build
 * parent-specific LayoutParams, so the root's layout_* attributes are not applied until the caller
 * adds the view somewhere.
 */
@NonNull
public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // false is always passed to the inflater even when attaching is requested. With true,
  // LayoutInflater.inflate returns the parent instead of the layout root, and bind would then
  // search and cast the wrong view.
  final View root = inflater.inflate(R.layout.activity_main, parent, false);
  // Attaching is done by hand after inflating so that root is still the layout's own root. A true
  // attachToParent requires a non-null parent, because parent.addView is called directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // The root is bound whether or not it was attached, so a missing view is reported the same way
  // on both paths.
  return bind(root);
}

/**
 * Accepts any already-inflated view whose subtree holds the required ids. The lookups run in
 * declaration order, and the cost grows with the number of required views.
 */
@NonNull
public static ActivityMainBinding bind(@NonNull final View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  // Worked example: if btn_back is found but btn_balloon is not, id still holds R.id.btn_balloon
  // when the break runs. Control then skips the return and reaches the exception code after the
  // block, which reports btn_balloon.
  missingId: {
    id = R.id.btn_back;
    // ViewBindings.findChildViewById searches the views below rootView and returns null when no
    // view carries the id. The generic return type is cast to ImageView on assignment, so a view
    // of the wrong class at this id throws ClassCastException instead of returning null.
    final ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      break missingId;
    }

    id = R.id.btn_balloon;
    final ImageView btnBalloon = ViewBindings.findChildViewById(rootView, id);
    if (btnBalloon == null) {
      break missingId;
    }

    id = R.id.btn_boat_tracing;
    final ImageView btnBoatTracing = ViewBindings.findChildViewById(rootView, id);
    if (btnBoatTracing == null) {
      break missingId;
    }

    id = R.id.btn_col_by_number;
    final ImageView btnColByNumber = ViewBindings.findChildViewById(rootView, id);
    if (btnColByNumber == null) {
      break missingId;
    }

    id = R.id.btn_color_gift_box;
    final ImageView btnColorGiftBox = ViewBindings.findChildViewById(rootView, id);
    if (btnColorGiftBox == null) {
      break missingId;
    }

    id = R.id.btn_coloring_book;
    final ImageView btnColoringBook = ViewBindings.findChildViewById(rootView, id);
    if (btnColoringBook == null) {
      break missingId;
    }

    id = R.id.btn_glow1;
    final ImageView btnGlow1 = ViewBindings.findChildViewById(rootView, id);
    if (btnGlow1 == null) {
      break missingId;
    }

    id = R.id.btn_glow2;
    final ImageView btnGlow2 = ViewBindings.findChildViewById(rootView, id);
    if (btnGlow2 == null) {
      break missingId;
    }

    id = R.id.btn_glow3;
    final ImageView btnGlow3 = ViewBindings.findChildViewById(rootView, id);
    if (btnGlow3 == null) {
      break missingId;
    }

    id = R.id.btn_glow4;
    final ImageView btnGlow4 = ViewBindings.findChildViewById(rootView, id);
    if (btnGlow4 == null) {
      break missingId;
    }

    id = R.id.btn_half_coloring;
    final ImageView btnHalfColoring = ViewBindings.findChildViewById(rootView, id);
    if (btnHalfColoring == null) {
      break missingId;
    }

    id = R.id.btn_half_match;
    final ImageView btnHalfMatch = ViewBindings.findChildViewById(rootView, id);
    if (btnHalfMatch == null) {
      break missingId;
    }

    id = R.id.btn_landscape_coloring;
    final ImageView btnLandscapeColoring = ViewBindings.findChildViewById(rootView, id);
    if (btnLandscapeColoring == null) {
      break missingId;
    }

    id = R.id.btn_learn_to_draw;
    final ImageView btnLearnToDraw = ViewBindings.findChildViewById(rootView, id);
    if (btnLearnToDraw == null) {
      break missingId;
    }

    id = R.id.btn_learning;
    final ImageView btnLearning = ViewBindings.findChildViewById(rootView, id);
    if (btnLearning == null) {
      break missingId;
    }

    id = R.id.btn_memoryMatch;
    final ImageView btnMemoryMatch = ViewBindings.findChildViewById(rootView, id);
    if (btnMemoryMatch == null) {
      break missingId;
    }

    id = R.id.btn_meze;
    final ImageView btnMeze = ViewBindings.findChildViewById(rootView, id);
    if (btnMeze == null) {
      break missingId;
    }

    id = R.id.btn_monster;
    final ImageView btnMonster = ViewBindings.findChildViewById(rootView, id);
    if (btnMonster == null) {
      break missingId;
    }

    id = R.id.btn_no_ad;
    final ImageView btnNoAd = ViewBindings.findChildViewById(rootView, id);
    if (btnNoAd == null) {
      break missingId;
    }

    id = R.id.btn_pic_editor;
    final ImageView btnPicEditor = ViewBindings.findChildViewById(rootView, id);
    if (btnPicEditor == null) {
      break missingId;
    }

    id = R.id.btn_pixel_art;
    final ImageView btnPixelArt = ViewBindings.findChildViewById(rootView, id);
    if (btnPixelArt == null) {
      break missingId;
    }

    id = R.id.btn_rate_us;
    final ImageView btnRateUs = ViewBindings.findChildViewById(rootView, id);
    if (btnRateUs == null) {
      break missingId;
    }

    id = R.id.btn_rocket;
    final ImageView btnRocket = ViewBindings.findChildViewById(rootView, id);
    if (btnRocket == null) {
      break missingId;
    }

    id = R.id.btn_settings;
    final ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
    if (btnSettings == null) {
      break missingId;
    }

    id = R.id.btn_youtube;
    final ImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
    if (btnYoutube == null) {
      break missingId;
    }

    // The lookup succeeds only if the layout declares the custom class at this id; a plain View
    // there fails the implied cast.
    id = R.id.cloudSky;
    final CloudSky cloudSky = ViewBindings.findChildViewById(rootView, id);
    if (cloudSky == null) {
      break missingId;
    }

    id = R.id.container_lay;
    final FrameLayout containerLay = ViewBindings.findChildViewById(rootView, id);
    if (containerLay == null) {
      break missingId;
    }

    id = R.id.desc;
    final TextView desc = ViewBindings.findChildViewById(rootView, id);
    if (desc == null) {
      break missingId;
    }

    id = R.id.desc1;
    final TextView desc1 = ViewBindings.findChildViewById(rootView, id);
    if (desc1 == null) {
      break missingId;
    }

    id = R.id.lay_tnc;
    final ConstraintLayout layTnc = ViewBindings.findChildViewById(rootView, id);
    if (layTnc == null) {
      break missingId;
    }

    id = R.id.lineView;
    final View lineView = ViewBindings.findChildViewById(rootView, id);
    if (lineView == null) {
      break missingId;
    }

    id = R.id.link1;
    final TextView link1 = ViewBindings.findChildViewById(rootView, id);
    if (link1 == null) {
      break missingId;
    }

    id = R.id.loading;
    final FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    // A RecyclerView is only located here. Its adapter and layout manager are not set by the
    // binding, so the caller must supply them before it shows anything.
    id = R.id.recyclerViewAd;
    final RecyclerView recyclerViewAd = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewAd == null) {
      break missingId;
    }

    id = R.id.scroll_ad_lay;
    final ConstraintLayout scrollAdLay = ViewBindings.findChildViewById(rootView, id);
    if (scrollAdLay == null) {
      break missingId;
    }

    id = R.id.scroll_lay;
    final ScrollView scrollLay = ViewBindings.findChildViewById(rootView, id);
    if (scrollLay == null) {
      break missingId;
    }

    id = R.id.scrollView;
    final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.start;
    final ImageView start = ViewBindings.findChildViewById(rootView, id);
    if (start == null) {
      break missingId;
    }

    id = R.id.temp_bg;
    final View tempBg = ViewBindings.findChildViewById(rootView, id);
    if (tempBg == null) {
      break missingId;
    }

    id = R.id.title;
    final TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.top_bar;
    final ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar == null) {
      break missingId;
    }

    id = R.id.tv_ad;
    final TextView tvAd = ViewBindings.findChildViewById(rootView, id);
    if (tvAd == null) {
      break missingId;
    }

    // Reached only when all the lookups above returned non-null. The cast of rootView to
    // ConstraintLayout is the final check, and it fails with ClassCastException, not the
    // missing-view exception.
    return new ActivityMainBinding((ConstraintLayout) rootView, btnBack, btnBalloon, btnBoatTracing,
        btnColByNumber, btnColorGiftBox, btnColoringBook, btnGlow1, btnGlow2, btnGlow3, btnGlow4,
        btnHalfColoring, btnHalfMatch, btnLandscapeColoring, btnLearnToDraw, btnLearning,
        btnMemoryMatch, btnMeze, btnMonster, btnNoAd, btnPicEditor, btnPixelArt, btnRateUs,
        btnRocket, btnSettings, btnYoutube, cloudSky, containerLay, desc, desc1, layTnc, lineView,
        link1, loading, recyclerViewAd, scrollAdLay, scrollLay, scrollView, start, tempBg, title,
        topBar, tvAd);
  }
  // Turns the numeric id into its resource name, in the package:type/entry form, so the error
  // names the view instead of giving a bare integer. id always holds the last lookup attempted,
  // which is the missing one.
  final String missingId = rootView.getResources().getResourceName(id);
  // A NullPointerException is thrown rather than a null binding being returned, so a caller never
  // gets an instance with null fields. The message holds the resource name for diagnosis.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
