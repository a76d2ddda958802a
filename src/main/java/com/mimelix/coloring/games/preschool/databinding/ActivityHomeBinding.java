/*
 * Binds the activity_home layout to typed fields for a screen that is mostly image controls inside
 * a ScrollView under a top bar. inflate loads the layout and passes the root to bind. bind looks
 * up every required child by id in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. After construction the fields never change, so callers can keep
 * the binding and read any control from it without repeating the lookups. getRoot returns the
 * ConstraintLayout that the lookups were made against.
 */
package com.mimelix.coloring.games.preschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.coloring.games.preschool.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot and used as the search origin in bind. It is private, so callers cannot
   * swap it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ImageView field must match a view of exactly that type in the layout, because bind
   * assigns the lookup result straight to an ImageView variable.
   */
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

  /**
   * The four glow views are separate fields under separate ids. A layout that drops any one of
   * them makes bind fail, even if the other three are present.
   */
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
  public final ImageView btnLearnToDraw;

  @NonNull
  public final ImageView btnLearning;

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
   * Typed ScrollView, so the view with this id must be a ScrollView or a subclass of it.
   */
  @NonNull
  public final ScrollView scrollLay;

  /**
   * Looked up last, so it is reported as missing only when every view before it was found.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Parameter order must match the argument order in bind. The views are all the same type, so
   * swapping two of them there would compile but leave the fields pointing at the wrong views.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnBalloon, @NonNull ImageView btnBoatTracing,
      @NonNull ImageView btnColByNumber, @NonNull ImageView btnColorGiftBox,
      @NonNull ImageView btnColoringBook, @NonNull ImageView btnGlow1,
      @NonNull ImageView btnGlow2, @NonNull ImageView btnGlow3, @NonNull ImageView btnGlow4,
      @NonNull ImageView btnHalfColoring, @NonNull ImageView btnHalfMatch,
      @NonNull ImageView btnLearnToDraw,
      @NonNull ImageView btnLearning, @NonNull ImageView btnMeze, @NonNull ImageView btnMonster,
      @NonNull ImageView btnNoAd, @NonNull ImageView btnPicEditor, @NonNull ImageView btnPixelArt,
      @NonNull ImageView btnRateUs, @NonNull ImageView btnRocket, @NonNull ImageView btnSettings,
      @NonNull ImageView btnYoutube, @NonNull ScrollView scrollLay,
      @NonNull ConstraintLayout topBar) {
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
    this.btnLearnToDraw = btnLearnToDraw;
    this.btnLearning = btnLearning;
    this.btnMeze = btnMeze;
    this.btnMonster = btnMonster;
    this.btnNoAd = btnNoAd;
    this.btnPicEditor = btnPicEditor;
    this.btnPixelArt = btnPixelArt;
    this.btnRateUs = btnRateUs;
    this.btnRocket = btnRocket;
    this.btnSettings = btnSettings;
    this.btnYoutube = btnYoutube;
    this.scrollLay = scrollLay;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-supplied layout params. The caller is
    // responsible for placing it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated view itself, not the parent, is passed to
    // bind. parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups are independent of one another, but their order fixes which id is reported when
    // more than one view is missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_balloon;
      ImageView btnBalloon = ViewBindings.findChildViewById(rootView, id);
      if (btnBalloon == null) {
        break missingId;
      }

      id = R.id.btn_boat_tracing;
      ImageView btnBoatTracing = ViewBindings.findChildViewById(rootView, id);
      if (btnBoatTracing == null) {
        break missingId;
      }

      id = R.id.btn_col_by_number;
      ImageView btnColByNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnColByNumber == null) {
        break missingId;
      }

      id = R.id.btn_color_gift_box;
      ImageView btnColorGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (btnColorGiftBox == null) {
        break missingId;
      }

      id = R.id.btn_coloring_book;
      ImageView btnColoringBook = ViewBindings.findChildViewById(rootView, id);
      if (btnColoringBook == null) {
        break missingId;
      }

      // For example, if btn_glow1 and btn_glow2 are found but btn_glow3 is not, the block exits
      // with id set to R.id.btn_glow3, and btn_glow4 is never looked up.
      id = R.id.btn_glow1;
      ImageView btnGlow1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGlow1 == null) {
        break missingId;
      }

      id = R.id.btn_glow2;
      ImageView btnGlow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGlow2 == null) {
        break missingId;
      }

      id = R.id.btn_glow3;
      ImageView btnGlow3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGlow3 == null) {
        break missingId;
      }

      id = R.id.btn_glow4;
      ImageView btnGlow4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGlow4 == null) {
        break missingId;
      }

      id = R.id.btn_half_coloring;
      ImageView btnHalfColoring = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfColoring == null) {
        break missingId;
      }

      id = R.id.btn_half_match;
      ImageView btnHalfMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfMatch == null) {
        break missingId;
      }

      id = R.id.btn_learn_to_draw;
      ImageView btnLearnToDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnToDraw == null) {
        break missingId;
      }

      id = R.id.btn_learning;
      ImageView btnLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnLearning == null) {
        break missingId;
      }

      id = R.id.btn_meze;
      ImageView btnMeze = ViewBindings.findChildViewById(rootView, id);
      if (btnMeze == null) {
        break missingId;
      }

      id = R.id.btn_monster;
      ImageView btnMonster = ViewBindings.findChildViewById(rootView, id);
      if (btnMonster == null) {
        break missingId;
      }

      // Lookups past this point run only if every earlier one succeeded, so an error naming a
      // later id means all earlier ids were found.
      id = R.id.btn_no_ad;
      ImageView btnNoAd = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAd == null) {
        break missingId;
      }

      id = R.id.btn_pic_editor;
      ImageView btnPicEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnPicEditor == null) {
        break missingId;
      }

      id = R.id.btn_pixel_art;
      ImageView btnPixelArt = ViewBindings.findChildViewById(rootView, id);
      if (btnPixelArt == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      ImageView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_rocket;
      ImageView btnRocket = ViewBindings.findChildViewById(rootView, id);
      if (btnRocket == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      ImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.scroll_lay;
      // A view with this id that is not a ScrollView throws ClassCastException at this assignment
      // instead of reaching the missing-id exception.
      ScrollView scrollLay = ViewBindings.findChildViewById(rootView, id);
      if (scrollLay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a ConstraintLayout, otherwise
      // this cast throws.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnBack, btnBalloon,
          btnBoatTracing, btnColByNumber, btnColorGiftBox, btnColoringBook, btnGlow1, btnGlow2,
          btnGlow3, btnGlow4, btnHalfColoring, btnHalfMatch, btnLearnToDraw, btnLearning, btnMeze, btnMonster,
          btnNoAd, btnPicEditor, btnPixelArt, btnRateUs, btnRocket, btnSettings, btnYoutube,
          scrollLay, topBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // does not belong to the root's resources, that call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
