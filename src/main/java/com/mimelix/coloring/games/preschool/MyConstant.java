/*
 * Keeps the app's shared state in static fields: drawing, sound and ad settings, category and tool
 * codes, and per-category lists of picture and sound resource ids. When the class loads,
 * addMoreApps builds a list of fourteen entries, each holding an image resource and a link name. A
 * set of distinct random indices into that list is then drawn, and the first twelve are copied
 * into index fields and link fields. refreshAd draws new indices and links, then writes the chosen
 * entries' images into fixed slots of the category picture arrays, changing those arrays in place.
 * The order of the static declarations matters, because the random draw reads the list that
 * addMoreApps must fill first.
 */
package com.mimelix.coloring.games.preschool;

import android.graphics.Bitmap;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every member is static, so all screens read and write one shared copy, and values set at runtime
 * persist until the class is loaded again.
 */
public class MyConstant {


    public static boolean canShowAd=true;
    public final static String gg_banner_ad_id="YOUR_GG_BANNER_AD_ID";
    public final static String gg_interstitialAd="YOUR_GG_INTERSTITIAL_AD_ID";
    public final static String GG_APP_ID="YOUR_GG_APP_ID";

    /**
     * Starts empty and must be declared above moreAppsList. Static initializers run in textual
     * order, so addMoreApps fills this list before randomIndexList reads its size.
     */
    static ArrayList<MyMoreApps> freeAppList = new ArrayList<>();
    /**
     * addMoreApps returns freeAppList itself, so this field and freeAppList are the same list
     * object. An image looked up here and a link looked up in freeAppList at the same index come
     * from the same entry.
     */
    static ArrayList<MyMoreApps> moreAppsList = addMoreApps();

    /**
     * These fields have no initializer, so the values addMoreApps assigns during the moreAppsList
     * initializer above are kept. An explicit "= null" here would run after that call and clear
     * them.
     */
    static MyMoreApps freeApp1, freeApp2, freeApp3, freeApp4, freeApp5, freeApp6, freeApp7,
            freeApp8, freeApp9, freeApp10, freeApp11, freeApp12, freeApp13, freeApp14;

    /**
     * With fourteen entries this calls getRandomNonRepeatingIntegers(14, 0, 13), which returns
     * thirteen distinct values in 0..13, so one index is always left out. If the list were still
     * empty, the result would be empty and the get(0) below would fail class initialization.
     */
    static ArrayList<Integer> randomIndexList = getRandomNonRepeatingIntegers(freeAppList.size(), 0, freeAppList.size() - 1);
    /**
     * Positions 0 to 11 of the draw are copied into plain fields, and these stay fixed until
     * refreshAd redraws them. Two fields never hold the same index, because the draw has no
     * repeats.
     */
    static int randomAppIndex0 = randomIndexList.get(0);
    static int randomAppIndex1 = randomIndexList.get(1);
    static int randomAppIndex2 = randomIndexList.get(2);
    static int randomAppIndex3 = randomIndexList.get(3);
    static int randomAppIndex4 = randomIndexList.get(4);
    static int randomAppIndex5 = randomIndexList.get(5);
    static int randomAppIndex6 = randomIndexList.get(6);
    static int randomAppIndex7 = randomIndexList.get(7);
    static int randomAppIndex8 = randomIndexList.get(8);
    static int randomAppIndex9 = randomIndexList.get(9);
    static int randomAppIndex10 = randomIndexList.get(10);
    static int randomAppIndex11 = randomIndexList.get(11);

    /**
     * Each link is read from the entry that the matching randomAppIndex field points at. For
     * example, freeAppLink3 and randomAppIndex3 both refer to
     * freeAppList.get(randomIndexList.get(3)), which keeps the link and the image in step.
     */
    static String freeAppLink0 = freeAppList.get(randomIndexList.get(0)).getLinkName();
    static String freeAppLink1 = freeAppList.get(randomIndexList.get(1)).getLinkName();
    static String freeAppLink2 = freeAppList.get(randomIndexList.get(2)).getLinkName();
    static String freeAppLink3 = freeAppList.get(randomIndexList.get(3)).getLinkName();
    static String freeAppLink4 = freeAppList.get(randomIndexList.get(4)).getLinkName();
    static String freeAppLink5 = freeAppList.get(randomIndexList.get(5)).getLinkName();
    static String freeAppLink6 = freeAppList.get(randomIndexList.get(6)).getLinkName();
    static String freeAppLink7 = freeAppList.get(randomIndexList.get(7)).getLinkName();
    static String freeAppLink8 = freeAppList.get(randomIndexList.get(8)).getLinkName();
    static String freeAppLink9 = freeAppList.get(randomIndexList.get(9)).getLinkName();
    static String freeAppLink10 = freeAppList.get(randomIndexList.get(10)).getLinkName();
    static String freeAppLink11 = freeAppList.get(randomIndexList.get(11)).getLinkName();

    public static boolean sticketMoving = true;
    public static int fingerMovingCounter = 0;
    public static boolean isZoomedButtonClicked = false;

    public static SoundPool firstPool;
    public static SoundPool activePool;
    public static int streamID;
    public static String youtubeLink = "https://www.youtube.com/watch?v=I51N4sL4r8Y&list=PLbDrWN8YfClHUgPh2QUv_IKEHNs6eYlWH&index=2";
    public static String moreAppLink = "market://details?id=com.mimelix.coloring.games.preschool";


    public static boolean ISGG = true;


    public static long MIN_GAP_FOR_INTERSTITIAL = 60;

    public static boolean mute = false;
    public static boolean updateChecked;
    public static boolean fromLearnToDraw;


    /**
     * Named aliases for true and false. MUSIC_SETTING and SOUND_SETTING have no initializer, so
     * both start false, which equals MUSIC_OFF and SOUND_OFF until something assigns them.
     */
    public static final boolean MUSIC_ON = true;
    public static final boolean MUSIC_OFF = false;
    public static final boolean SOUND_ON = true;
    public static final boolean SOUND_OFF = false;
    public static boolean MUSIC_SETTING;
    public static boolean SOUND_SETTING;


    /**
     * Screen size fields default to 0 and screenRatio to 0.0, so any arithmetic that divides by
     * them needs them set first.
     */
    public static int heightInPixels, widthInPixels;
    public static double screenRatio;

    /**
     * Default to 0 until assigned. A color value of 0 is fully transparent in Android's ARGB ints.
     */
    public static int drawColor, penWidth, strokeWidth, brushWidth;
    public static int brush1Width;
    public static int STROKE_WIDTH;
    public static final String PICTURE_CODE = "grid_picture";
    public static boolean isBackFromGlow = false, IS_RAINBOW_COLOR_SELECTED = true;

    /**
     * This is mutable and starts equal to TYPE_GLOW_RADIUS1, so it can be switched among the three
     * fixed radii declared below (5, 8 and 10).
     */
    public static int TYPE_GLOW_RADIUS = 5;


    /**
     * The values 1 and 2 are also used by TYPE_GLOW_PEN_PLAIN and TYPE_GLOW_PEN_DOTTED, so a tool
     * code only has meaning against these two constants. selectedTool and SELECTED_TOOL are
     * separate fields, and both start at 0, which matches neither code.
     */
    public static final int TYPE_BRUSH = 1;
    public static final int TYPE_ERASER = 2;

    public static int selectedTool;
    /**
     * These three codes are distinct from each other (0, 1, 2), which is all that is needed to
     * tell results apart if they are used as request codes.
     */
    public static final int CODE_DRAW_ACTIVITY = 0;
    public static final int CODE_IMAGE_EDITOR_ACTIVITY = 1;

    public static final int CODE_GRAPH_ACTIVITY = 2;
    public static Bitmap selectedPatternBitmap;
    public static Bitmap myart;
    public static int ratioX;
    public static int ratioY;

    public static String remoteAdJson = "";
    public static int selected_color;

    public static boolean backFromGame;
    static boolean fromHomeScreen = false;
    /**
     * Mutable, unlike the other TYPE_ codes. It starts at 0, the same value as TYPE_BUCKET and
     * TYPE_COLOR.
     */
    public static int TYPE_FILL = 0;
    /**
     * Both start at 700. PP_WIDTH and PP_HEIGHT on the next line default to 0.
     */
    public static int drawHeight = 700, drawWidth = 700;
    public static int PP_WIDTH, PP_HEIGHT;
    public static int onSizeCalled = 0;
    public static int BRUSH_SIZE = 20;
    /**
     * 0x0000 is simply 0, the fully transparent ARGB color, not black.
     */
    public static int DRAW_COLOR = 0x0000;
    /**
     * eraseWidth, ERASER_WIDTH and maxEraserWidth are three separate fields that all start at 50.
     * Changing one does not change the others.
     */
    public static int eraseWidth = 50;
    static boolean fromPreviewScreen = false;
    public static boolean erase, eraser, isBackFromDrawActivity = false, showNewApp = false,
            fromGridActivityColoringBook = false;
    public static Bitmap selectedImageFromBitmap = null;

    static int defaultPenSize = 20;
    /**
     * Null until some caller assigns an array, so readers must check for null before indexing.
     */
    public static int[] pixels = null;

    public static int ERASER_WIDTH = 50;
    public static int SELECTED_TOOL;
    public static int STICKER_SIZE;
    public static float eraseX, eraseY;
    /**
     * eraseX and eraseY default to 0.0f, while this radius starts at 30.
     */
    public static float eraseR = 30;
    static int maxEraserWidth = 50;
    static int pixelStepSize = 8;
    /**
     * These three glow pen styles are 1, 2 and 3. TYPE_GLOW_PEN below has no initializer, so it
     * starts at 0, which is none of them.
     */
    public static final int TYPE_GLOW_PEN_PLAIN = 1;
    public static final int TYPE_GLOW_PEN_DOTTED = 2;
    public static final int TYPE_GLOW_PEN_DASHED = 3;
    public static final int TYPE_GLOW_RADIUS1 = 5;
    public static final int TYPE_GLOW_RADIUS2 = 8;
    public static final int TYPE_GLOW_RADIUS3 = 10;
    public static int TYPE_GLOW_PEN;
    public static boolean hint_pixelart = true;
    /**
     * Counters start at 0. COlORING_BOOK_ID has no initializer and so also starts at 0.
     */
    public static int Locked_coloring = 0;
    public static int COlORING_BOOK_ID;
    public static int UnLocked_cbn = 0;
    public static int UnLocked_pixel_art = 0;
    static int lastTouchedIndex = 0;


    /**
     * Key names for grid JSON. Renaming any of them changes which keys are written or looked up,
     * so data stored under the old names would no longer match.
     */
    public static final String JSON_ROW = "row";
    public static final String JSON_COLUMN = "column";
    public static final String JSON_ARRAY_NAME = "Grid";
    public static final String JSON_COLOR = "Color";
    public static boolean ShowMonsterGame = false, ShowReviewPopUp = false;

    /**
     * Fixed lower-case names, one per content group, held as final strings so every user of a name
     * gets the identical value.
     */
    public final static String DIR_GLOW = "glow",
            DIR_FANTASY = "fantasy",
            DIR_CHRISTMAS = "christmas",
            DIR_FRAME = "frame",
            DIR_MAZE = "maze",
            DIR_GRAPH = "graph",
            DIR_CONNECTING_DOTS = "connecting_dots",
            DIR_MAZE_EASY = "maze_easy",
            DIR_WORKSHEET = "worksheet",
            DIR_FRUIT = "fruit",
            DIR_ANIMAL = "animal",
            DIR_TOYS = "toy",
            DIR_FOOD = "food",
            DIR_SHAPE = "shape",
            DIR_VEHICLE = "vehicle";

    /**
     * Category codes run from 0 to 19, but values repeat across groups in this class. TYPE_TOY and
     * TYPE_PATTERN are both 1, TYPE_FOOD and TYPE_TEXTURE are both 3, and TYPE_GRAPH and
     * TYPE_GLOW2 are both 16. A code therefore identifies a category only within the group it is
     * compared against.
     */
    public final static int TYPE_NUMBER = 7;
    public final static int TYPE_PATTERN = 1;
    public final static int TYPE_SHAPE = 2;
    public final static int TYPE_TEXTURE = 3;
    public final static int TYPE_FANTACY = 9;
    public final static int TYPE_ALPHABET = 6;
    public final static int TYPE_CHRISTMAS = 10;
    public final static int TYPE_FRAME = 11;
    public final static int TYPE_MAZE_EASY = 15;
    public final static int TYPE_GRAPH = 16;
    public final static int TYPE_CONNECTING_DOT = 12;


    public final static int TYPE_WORKSHEET = 13;
    public final static int TYPE_MAZE = 14;


    public final static int TYPE_ANIMAL = 0;
    public final static int TYPE_FRUIT = 4;
    public final static int TYPE_TOY = 1;
    public final static int TYPE_VEHICLE = 5;
    public final static int TYPE_FOOD = 3;


    public final static int TYPE_Mandala = 17;
    public final static int TYPE_DoodleCreator = 18;
    public final static int TYPE_LANDSCAPE = 19;


    /**
     * TYPE_COLOR and TYPE_BUCKET are both 0. The three brush sizes step by 10 from 20, and
     * TYPE_BRUSH_SIZE1 equals BRUSH_SIZE and defaultPenSize.
     */
    public final static int TYPE_COLOR = 0;
    public final static int TYPE_BRUSH_SIZE1 = 20;
    public final static int TYPE_BRUSH_SIZE2 = 30;
    public final static int TYPE_BRUSH_SIZE3 = 40;
    public final static int TYPE_BUCKET = 0;
    public final static int TYPE_GLOW = 8;
    public final static int TYPE_GLOW2 = 16;

    public final static int TYPE_GLITTER = 2;
    public final static String KEY_CATEGORY = "category";
    /**
     * Null until assigned, like pixels above.
     */
    public static int[] expPixels;

    public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_BANNER_AD_ID = "YOUR_ADMOB_BANNER_AD_ID";
    public static String REWARDED_AD_ID = "YOUR_ADMOB_REWARDED_AD_ID";
    static String admobUnitId = "YOUR_ADMOB_AD_UNIT_ID";



    /**
     * Both default to null. These are Integer[] like the category arrays below, so if one of those
     * arrays is assigned here it is shared rather than copied, and refreshAd's slot writes show
     * through it.
     */
    public static Integer[] selected_bitmapIds;
    public static Integer[] selected_bitmapSoundIds;


    /**
     * These are color resource ids from R.color, not ARGB values, so each must be resolved through
     * the app's resources before it can be drawn.
     */
    public static int[] colorArray = new int[]{R.color.black1,
            R.color.color13,
            R.color.brown1,
            R.color.color10,
            R.color.orange1,
            R.color.pink1,
            R.color.purple1,
            R.color.red1,
            R.color.white1,
            R.color.yellow1,
            R.color.skin,
            R.color.grey};

    /**
     * Position 0 is the shared leading drawable, and a1 to a38 follow at positions 1 to 38, 39
     * entries in all. refreshAd overwrites positions 8 and 19, replacing a8 and a19 with app
     * images, and those original ids are not kept anywhere else in this class.
     */
    public static Integer[] bitmapAnimalIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.a1,
            R.drawable.a2,
            R.drawable.a3,
            R.drawable.a4,
            R.drawable.a5,
            R.drawable.a6,
            R.drawable.a7,
            R.drawable.a8,
            R.drawable.a9,
            R.drawable.a10,
            R.drawable.a11,
            R.drawable.a12,
            R.drawable.a13,
            R.drawable.a14,
            R.drawable.a15,
            R.drawable.a16,
            R.drawable.a17,
            R.drawable.a18,
            R.drawable.a19,
            R.drawable.a20,
            R.drawable.a21,
            R.drawable.a22,
            R.drawable.a23,
            R.drawable.a24,
            R.drawable.a25,
            R.drawable.a26,
            R.drawable.a27,
            R.drawable.a28,
            R.drawable.a29,
            R.drawable.a30,
            R.drawable.a31,
            R.drawable.a32,
            R.drawable.a33,
            R.drawable.a34,
            R.drawable.a35,
            R.drawable.a36,
            R.drawable.a37,
            R.drawable.a38};

    /**
     * Holds only the leading drawable that the category arrays start with.
     */
    public static Integer[] empty_bitmapIds = new Integer[]{R.drawable.bitmap12};
    /**
     * 27 entries: the leading drawable, then t1 to t26 at positions 1 to 26. refreshAd replaces
     * positions 8 (t8) and 15 (t15).
     */
    public static Integer[] bitmapToyIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.t1,
            R.drawable.t2,
            R.drawable.t3,
            R.drawable.t4,
            R.drawable.t5,
            R.drawable.t6,
            R.drawable.t7,
            R.drawable.t8,
            R.drawable.t9,
            R.drawable.t10,
            R.drawable.t11,
            R.drawable.t12,
            R.drawable.t13,
            R.drawable.t14,
            R.drawable.t15,
            R.drawable.t16,
            R.drawable.t17,
            R.drawable.t18,
            R.drawable.t19,
            R.drawable.t20,
            R.drawable.t21,
            R.drawable.t22,
            R.drawable.t23,
            R.drawable.t24,
            R.drawable.t25,
            R.drawable.t26};


    /**
     * 26 entries. refreshAd replaces only position 8, which holds s8.
     */
    public static Integer[] bitmapShapeIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.s1,
            R.drawable.s2,
            R.drawable.s3,
            R.drawable.s4,
            R.drawable.s5,
            R.drawable.s6,
            R.drawable.s7,
            R.drawable.s8,
            R.drawable.s9,
            R.drawable.s10,
            R.drawable.s11,
            R.drawable.s12,
            R.drawable.s13,
            R.drawable.s14,
            R.drawable.s15,
            R.drawable.s16,
            R.drawable.s17,
            R.drawable.s18,
            R.drawable.s19,
            R.drawable.s20,
            R.drawable.s21,
            R.drawable.s22,
            R.drawable.s23,
            R.drawable.s24,
            R.drawable.s25};

    /**
     * 26 entries. refreshAd replaces positions 8 (fr8) and 17 (fr17).
     */
    public static Integer[] bitmapFruitIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.fr1,
            R.drawable.fr2,
            R.drawable.fr3,
            R.drawable.fr4,
            R.drawable.fr5,
            R.drawable.fr6,
            R.drawable.fr7,
            R.drawable.fr8,
            R.drawable.fr9,
            R.drawable.fr10,
            R.drawable.fr11,
            R.drawable.fr12,
            R.drawable.fr13,
            R.drawable.fr14,
            R.drawable.fr15,
            R.drawable.fr16,
            R.drawable.fr17,
            R.drawable.fr18,
            R.drawable.fr19,
            R.drawable.fr20,
            R.drawable.fr21,
            R.drawable.fr22,
            R.drawable.fr23,
            R.drawable.fr24,
            R.drawable.fr25};
    /**
     * 39 entries, with f1 to f38 at positions 1 to 38. refreshAd replaces positions 8 and 19.
     */
    public static Integer[] bitmapFoodIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.f3,
            R.drawable.f4,
            R.drawable.f5,
            R.drawable.f6,
            R.drawable.f7,
            R.drawable.f8,
            R.drawable.f9,
            R.drawable.f10,
            R.drawable.f11,
            R.drawable.f12,
            R.drawable.f13,
            R.drawable.f14,
            R.drawable.f15,
            R.drawable.f16,
            R.drawable.f17,
            R.drawable.f18,
            R.drawable.f19,
            R.drawable.f20,
            R.drawable.f21,
            R.drawable.f22,
            R.drawable.f23,
            R.drawable.f24,
            R.drawable.f25,
            R.drawable.f26,
            R.drawable.f27,
            R.drawable.f28,
            R.drawable.f29,
            R.drawable.f30,
            R.drawable.f31,
            R.drawable.f32,
            R.drawable.f33,
            R.drawable.f34,
            R.drawable.f35,
            R.drawable.f36,
            R.drawable.f37,
            R.drawable.f38};
    /**
     * 23 entries. File numbers do not follow positions here: v19 is at position 2, v14 at 17, v2
     * last at 22, and v15 to v17 sit at 14 to 16. Index by position, not by file number. refreshAd
     * replaces positions 8 (v8) and 15 (v16).
     */
    public static Integer[] bitmapVehicleIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.v1,
            R.drawable.v19,
            R.drawable.v3,
            R.drawable.v4,
            R.drawable.v5,
            R.drawable.v6,
            R.drawable.v7,
            R.drawable.v8,
            R.drawable.v9,
            R.drawable.v10,
            R.drawable.v11,
            R.drawable.v12,
            R.drawable.v13,
            R.drawable.v15,
            R.drawable.v16,
            R.drawable.v17,
            R.drawable.v14,
            R.drawable.v18,
            R.drawable.v20,
            R.drawable.v21,
            R.drawable.v22,
            R.drawable.v2};

    /**
     * 27 entries, with letters a to z at positions 1 to 26, so letter n sits at position n.
     * refreshAd replaces positions 8 (h) and 19 (s).
     */
    public static Integer[] bitmapAlplabetIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.alph_a,
            R.drawable.alph_b,
            R.drawable.alph_c,
            R.drawable.alph_d,
            R.drawable.alph_e,
            R.drawable.alph_f,
            R.drawable.alph_g,
            R.drawable.alph_h,
            R.drawable.alph_i,
            R.drawable.alph_j,
            R.drawable.alph_k,
            R.drawable.alph_l,
            R.drawable.alph_m,
            R.drawable.alph_n,
            R.drawable.alph_o,
            R.drawable.alph_p,
            R.drawable.alph_q,
            R.drawable.alph_r,
            R.drawable.alph_s,
            R.drawable.alph_t,
            R.drawable.alph_u,
            R.drawable.alph_v,
            R.drawable.alph_w,
            R.drawable.alph_x,
            R.drawable.alph_y,
            R.drawable.alph_z};

    /**
     * 21 entries, with n1 to n20 at positions 1 to 20. refreshAd replaces position 8 only.
     */
    public static Integer[] bitmapNumberIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.n1,
            R.drawable.n2,
            R.drawable.n3,
            R.drawable.n4,
            R.drawable.n5,
            R.drawable.n6,
            R.drawable.n7,
            R.drawable.n8,
            R.drawable.n9,
            R.drawable.n10,
            R.drawable.n11,
            R.drawable.n12,
            R.drawable.n13,
            R.drawable.n14,
            R.drawable.n15,
            R.drawable.n16,
            R.drawable.n17,
            R.drawable.n18,
            R.drawable.n19,
            R.drawable.n20};


    /**
     * Starts with its own leading drawable rather than the one the other category arrays use,
     * followed by g1 to g30. refreshAd replaces positions 8 and 19.
     */
    public static Integer[] bitmapGlowIds = new Integer[]{R.drawable.black,
            R.drawable.g1,
            R.drawable.g2,
            R.drawable.g3,
            R.drawable.g4,
            R.drawable.g5,
            R.drawable.g6,
            R.drawable.g7,
            R.drawable.g8,
            R.drawable.g9,
            R.drawable.g10,
            R.drawable.g11,
            R.drawable.g12,
            R.drawable.g13,
            R.drawable.g14,
            R.drawable.g15,
            R.drawable.g16,
            R.drawable.g17,
            R.drawable.g18,
            R.drawable.g19,
            R.drawable.g20,
            R.drawable.g21,
            R.drawable.g22,
            R.drawable.g23,
            R.drawable.g24,
            R.drawable.g25,
            R.drawable.g26,
            R.drawable.g27,
            R.drawable.g28,
            R.drawable.g29,
            R.drawable.g30};




    /**
     * 16 entries. refreshAd writes positions 8 and 15, and 15 is the last valid index, so this
     * array cannot be shortened without breaking that write.
     */
    public static Integer[] bitmapFantacyIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.fa_1,
            R.drawable.fa_2,
            R.drawable.fa_3,
            R.drawable.fa_4,
            R.drawable.fa_5,
            R.drawable.fa_6,
            R.drawable.fa_7,
            R.drawable.fa_8,
            R.drawable.fa_9,
            R.drawable.fa_10,
            R.drawable.fa_11,
            R.drawable.fa_12,
            R.drawable.fa_13,
            R.drawable.fa_14,
            R.drawable.fa_15};

    /**
     * 16 entries. As with the fantasy array, refreshAd writes positions 8 and the last index, 15.
     */
    public static Integer[] bitmapChristmasIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.fest_1,
            R.drawable.fest_2,
            R.drawable.fest_3,
            R.drawable.fest_4,
            R.drawable.fest_5,
            R.drawable.fest_6,
            R.drawable.fest_7,
            R.drawable.fest_8,
            R.drawable.fest_9,
            R.drawable.fest_10,
            R.drawable.fest_11,
            R.drawable.fest_12,
            R.drawable.fest_13,
            R.drawable.fest_14,
            R.drawable.fest_15};

    /**
     * 16 entries. refreshAd writes positions 8 and 15, the last index.
     */
    public static Integer[] bitmapFrameIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5,
            R.drawable.frame_6,
            R.drawable.frame_7,
            R.drawable.frame_8,
            R.drawable.frame_9,
            R.drawable.frame_10,
            R.drawable.frame_11,
            R.drawable.frame_12,
            R.drawable.frame_13,
            R.drawable.frame_14,
            R.drawable.frame_15};


    /**
     * Only two entries, the leading drawable and one maze. refreshAd never writes here.
     */
    public static Integer[] bitmapMazeEasyIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.maze_easy};

    /**
     * Two entries. The trailing comma is legal in a Java array initializer and adds no element.
     */
    public static Integer[] bitmapMazeIds = new Integer[]{R.drawable.bitmap12,
            R.drawable.maze_hard,
    };

    /**
     * Unlike the other picture arrays, this one has no leading drawable, so half_1 is at position
     * 0.
     */
    public static Integer[] bitmapGraphIds = new Integer[]{R.drawable.half_1,
            R.drawable.half_2,
            R.drawable.half_3,
            R.drawable.half_4,
            R.drawable.half_5,

    };


    /**
     * 39 entries, the same length as bitmapAnimalIds, starting with colortouch1 at position 0.
     * Several sounds repeat, for example zebra at 17 and 22.
     */
    public static Integer[] bitmapAnimalSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.monkey,
            R.raw.fish,
            R.raw.elephant,
            R.raw.turtle,
            R.raw.cow,
            R.raw.horse,
            R.raw.dinosaur,
            R.raw.hippo,
            R.raw.cat,
            R.raw.giraffe,
            R.raw.pig,
            R.raw.dog,
            R.raw.duck,
            R.raw.toucan,
            R.raw.bear,
            R.raw.kangaroo,
            R.raw.zebra,
            R.raw.lion,
            R.raw.alligator,
            R.raw.tiger,
            R.raw.squirrel,
            R.raw.zebra,
            R.raw.alligator,
            R.raw.sheep,
            R.raw.horse,
            R.raw.dinosaur,
            R.raw.giraffe,
            R.raw.pig,
            R.raw.rhino,
            R.raw.koala,
            R.raw.cow,
            R.raw.turtle,
            R.raw.squirrel,
            R.raw.monkey,
            R.raw.cat,
            R.raw.elephant,
            R.raw.fish,
            R.raw.dog


    };

    /**
     * 27 entries, the same length as bitmapToyIds, with colortouch1 at position 0.
     */
    public static Integer[] bitmapToySoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.teddy_bear,
            R.raw.balloon,
            R.raw.train,
            R.raw.horse,
            R.raw.duck,
            R.raw.stacker,
            R.raw.robot,
            R.raw.car,
            R.raw.drum,
            R.raw.doll,
            R.raw.blocks,
            R.raw.ball,
            R.raw.airplane,
            R.raw.rocket,
            R.raw.duck,
            R.raw.horse,
            R.raw.sail_boat,
            R.raw.train,
            R.raw.fire_truck,
            R.raw.doll,
            R.raw.doll,
            R.raw.xylophone,
            R.raw.airplane,
            R.raw.piano,
            R.raw.ball,
            R.raw.teddy_bear

    };

    /**
     * Starts with colortouch1. Some sounds appear more than once, for example car at 1, 17 and 18.
     */
    public static Integer[] bitmapVehicleSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.car,
            R.raw.bicycle,
            R.raw.train,
            R.raw.airplane,
            R.raw.schoolbus,
            R.raw.rocket,
            R.raw.scooter,
            R.raw.submarine,
            R.raw.van,
            R.raw.fire_truck,
            R.raw.truck,
            R.raw.schoolbus,
            R.raw.boat,
            R.raw.jetski,
            R.raw.scooter,
            R.raw.tractor,
            R.raw.car,
            R.raw.car,
            R.raw.boat,
            R.raw.airplane,
            R.raw.train,
            R.raw.policecar,
            R.raw.excavator

    };

    /**
     * Starts with colortouch1. The trailing comma after the last radish adds no element.
     */
    public static Integer[] bitmapFoodSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.ice_cream,
            R.raw.broccoli,
            R.raw.muffin,
            R.raw.tomato,
            R.raw.pizza,
            R.raw.mushroom,
            R.raw.pumpkin,
            R.raw.peas,
            R.raw.fries,
            R.raw.cucumber,
            R.raw.cake,
            R.raw.colortouch8,
            R.raw.milk,
            R.raw.tomato,
            R.raw.cheese,
            R.raw.jam,
            R.raw.mushroom,
            R.raw.chicken,
            R.raw.ice_cream,
            R.raw.eggplant,
            R.raw.hotdog,
            R.raw.cake,
            R.raw.potato,
            R.raw.burger,
            R.raw.cabbage,
            R.raw.colortouch10,
            R.raw.redchilli,
            R.raw.potato,
            R.raw.radish,
            R.raw.cucumber,
            R.raw.onion,
            R.raw.peach,
            R.raw.radish,
            R.raw.eggplant,
            R.raw.corn,
            R.raw.carrot,
            R.raw.capsicum,
            R.raw.burger,
            R.raw.cucumber,
            R.raw.radish,

    };

    /**
     * 26 entries, the same length as bitmapFruitIds, with colortouch1 at position 0.
     */
    public static Integer[] bitmapFruitSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.grapes,
            R.raw.apple,
            R.raw.banana,
            R.raw.cherry,
            R.raw.watermelon,
            R.raw.lemon,
            R.raw.cherry,
            R.raw.banana,
            R.raw.orange,
            R.raw.strawberry,
            R.raw.grapes,
            R.raw.pear,
            R.raw.peach,
            R.raw.apple,
            R.raw.pear,
            R.raw.peach,
            R.raw.mango,
            R.raw.apple,
            R.raw.watermelon,
            R.raw.strawberry,
            R.raw.pineapple,
            R.raw.papaya,
            R.raw.coconut,
            R.raw.orange,
            R.raw.kiwi

    };

    /**
     * 26 entries, the same length as bitmapShapeIds. Positions 22 and 25 hold colortouch sounds
     * instead of shape names.
     */
    public static Integer[] bitmapShapeSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.shape_circle,
            R.raw.shape_diamond,
            R.raw.shape_hexagon,
            R.raw.shape_pentagon,
            R.raw.shape_oval,
            R.raw.shape_heart,
            R.raw.shape_rectangle,
            R.raw.shape_square,
            R.raw.shape_star,
            R.raw.shape_triangle,
            R.raw.shape_rectangle,
            R.raw.shape_oval,
            R.raw.shape_oval,
            R.raw.shape_circle,
            R.raw.shape_hexagon,
            R.raw.shape_triangle,
            R.raw.shape_diamond,
            R.raw.shape_circle,
            R.raw.shape_diamond,
            R.raw.shape_rectangle,
            R.raw.shape_star,
            R.raw.colortouch6,
            R.raw.shape_rectangle,
            R.raw.shape_heart,
            R.raw.colortouch3


    };


    /**
     * 27 entries, matching bitmapAlplabetIds, so letter n's clip sits at position n (for example
     * position 1 is the a clip).
     */
    public static Integer[] bitmapAlplabetSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.a_for_apple,
            R.raw.b_for_ball,
            R.raw.c_for_car,
            R.raw.d_for_dog,
            R.raw.e_for_elephant,
            R.raw.f_for_fox,
            R.raw.g_for_goat,
            R.raw.h_for_hat,
            R.raw.i_for_igloo,
            R.raw.j_for_joker,
            R.raw.k_for_kangaroo,
            R.raw.l_for_lion,
            R.raw.m_for_mouse,
            R.raw.n_for_nest,
            R.raw.o_for_owl,
            R.raw.p_for_pig,
            R.raw.q_for_queen,
            R.raw.r_for_rabbit,
            R.raw.s_for_sun,
            R.raw.t_for_train,
            R.raw.u_for_umbrella,
            R.raw.v_for_violin,
            R.raw.w_for_whale,
            R.raw.x_for_xlyophone,
            R.raw.y_for_yak,
            R.raw.z_for_zebra


    };

    /**
     * 21 entries, matching bitmapNumberIds, so number n's clip sits at position n.
     */
    public static Integer[] bitmapNumberSoundIds = new Integer[]{
            R.raw.colortouch1,
            R.raw.n_1,
            R.raw.n_2,
            R.raw.n_3,
            R.raw.n_4,
            R.raw.n_5,
            R.raw.n_6,
            R.raw.n_7,
            R.raw.n_8,
            R.raw.n_9,
            R.raw.n_10,
            R.raw.n_11,
            R.raw.n_12,
            R.raw.n_13,
            R.raw.n_14,
            R.raw.n_15,
            R.raw.n_16,
            R.raw.n_17,
            R.raw.n_18,
            R.raw.n_19,
            R.raw.n_20

    };





    /**
     * The colortouch sequence appears twice, and colortouch4 is listed twice in a row each time.
     * After position 4, a position therefore holds the clip numbered one lower, for example
     * colortouch5 at position 5.
     */
    public static Integer[] bitmapFantacySoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.colortouch2,
            R.raw.colortouch3,
            R.raw.colortouch4,
            R.raw.colortouch4,
            R.raw.colortouch5,
            R.raw.colortouch6,
            R.raw.colortouch7,
            R.raw.colortouch8,
            R.raw.colortouch9,
            R.raw.colortouch10,
            R.raw.colortouch11,
            R.raw.colortouch12,
            R.raw.colortouch13,
            R.raw.colortouch14,
            R.raw.colortouch15
            , R.raw.colortouch1,
            R.raw.colortouch2,
            R.raw.colortouch3,
            R.raw.colortouch4,
            R.raw.colortouch4,
            R.raw.colortouch5,
            R.raw.colortouch6,
            R.raw.colortouch7,
            R.raw.colortouch8,
            R.raw.colortouch9,
            R.raw.colortouch10,
            R.raw.colortouch11,
            R.raw.colortouch12,
            R.raw.colortouch13,
            R.raw.colortouch14
    };





    /**
     * Same contents as the fantasy sound list, including the repeated colortouch4 entry.
     */
    public static Integer[] bitmapChristmasSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.colortouch2,
            R.raw.colortouch3,
            R.raw.colortouch4,
            R.raw.colortouch4,
            R.raw.colortouch5,
            R.raw.colortouch6,
            R.raw.colortouch7,
            R.raw.colortouch8,
            R.raw.colortouch9,
            R.raw.colortouch10,
            R.raw.colortouch11,
            R.raw.colortouch12,
            R.raw.colortouch13,
            R.raw.colortouch14,
            R.raw.colortouch15
            , R.raw.colortouch1,
            R.raw.colortouch2,
            R.raw.colortouch3,
            R.raw.colortouch4,
            R.raw.colortouch4,
            R.raw.colortouch5,
            R.raw.colortouch6,
            R.raw.colortouch7,
            R.raw.colortouch8,
            R.raw.colortouch9,
            R.raw.colortouch10,
            R.raw.colortouch11,
            R.raw.colortouch12,
            R.raw.colortouch13,
            R.raw.colortouch14
    };

    /**
     * Two runs of the colortouch sequence with colortouch4 doubled. The second run stops at
     * colortouch11.
     */
    public static Integer[] bitmapFrameSoundIds = new Integer[]{R.raw.colortouch1,
            R.raw.colortouch2,
            R.raw.colortouch3,
            R.raw.colortouch4,
            R.raw.colortouch4,
            R.raw.colortouch5,
            R.raw.colortouch6,
            R.raw.colortouch7,
            R.raw.colortouch8,
            R.raw.colortouch9,
            R.raw.colortouch10,
            R.raw.colortouch11,
            R.raw.colortouch12,
            R.raw.colortouch13,
            R.raw.colortouch14,
            R.raw.colortouch15,
            R.raw.colortouch1,
            R.raw.colortouch2,
            R.raw.colortouch3,
            R.raw.colortouch4,
            R.raw.colortouch4,
            R.raw.colortouch5,
            R.raw.colortouch6,
            R.raw.colortouch7,
            R.raw.colortouch8,
            R.raw.colortouch9,
            R.raw.colortouch10,
            R.raw.colortouch11
    };


    /**
     * Called once, from the moreAppsList initializer. Each call reassigns freeApp1 to freeApp14
     * and appends fourteen more entries to the same freeAppList, so a second call would leave
     * duplicates and change the size that the random draws use.
     */
    public static ArrayList<MyMoreApps> addMoreApps() {
        freeApp1 = new MyMoreApps(R.drawable.free_1, "com.freeBabyGames.balloonPopKids");
        freeApp2 = new MyMoreApps(R.drawable.free_2, "com.firststep.alphabats");
        freeApp3 = new MyMoreApps(R.drawable.free_3, "com.KidsFreeGame.Piano.Rhymes.Rhymes");
        freeApp4 = new MyMoreApps(R.drawable.free_4, "com.kids.preschool.learning.games");
        freeApp5 = new MyMoreApps(R.drawable.free_5, "com.baby.kidsgames.babyfirstword");
        freeApp6 = new MyMoreApps(R.drawable.free_6, "com.kidsgame.animal.sound");
        freeApp7 = new MyMoreApps(R.drawable.free_7, "com.mimelix.numbers123.tracing");
        freeApp8 = new MyMoreApps(R.drawable.free_8, "com.freeBabyGames.kidsColorsAndShapes");
        freeApp9 = new MyMoreApps(R.drawable.free_9, "com.KidsFreeGames.Puzzles.NurseyRhymes");
        freeApp10 = new MyMoreApps(R.drawable.free_10, "com.kids.Alphabet.number.piano.Game.Free");
        freeApp11 = new MyMoreApps(R.drawable.free_11, "com.mimelix.preschoolworksheets.alphabets");
        freeApp12 = new MyMoreApps(R.drawable.free_12, "com.mimelix.memory.animals");
        freeApp13 = new MyMoreApps(R.drawable.free_13, "com.fitnessapps.yogakidsworkouts");
        freeApp14 = new MyMoreApps(R.drawable.free_14, "com.mimelix.coloring.games.christmas");

        // Insertion order fixes each entry's list index: freeApp1 gets 0 and freeApp14 gets 13.
        // randomIndexList values point into the list by these indices.
        freeAppList.add(freeApp1);
        freeAppList.add(freeApp2);
        freeAppList.add(freeApp3);
        freeAppList.add(freeApp4);
        freeAppList.add(freeApp5);
        freeAppList.add(freeApp6);
        freeAppList.add(freeApp7);
        freeAppList.add(freeApp8);
        freeAppList.add(freeApp9);
        freeAppList.add(freeApp10);
        freeAppList.add(freeApp11);
        freeAppList.add(freeApp12);
        freeAppList.add(freeApp13);
        freeAppList.add(freeApp14);


        // Returns the shared list itself, not a copy, so the caller's reference and freeAppList
        // stay the same object.
        return freeAppList;
    }

    // function to generate a random number
    public static int getRandomInt(int min, int max) {
        // A new Random is created on every call, so successive calls do not share one generator's
        // state.
        Random r = new Random();
        // For min 0 and max 13 the bound is 14, so nextInt yields 0..13 and the result stays
        // within 0..13, both ends included. If max is below min, the bound is 0 or less and
        // Random.nextInt throws IllegalArgumentException.
        return r.nextInt((max - min) + 1) + min;
    }

    // function for returning
    // ArrayList with random values
    public static ArrayList<Integer>
    getRandomNonRepeatingIntegers(int size,
                                  int min,
                                  int max) {
        // Draws with rejection: each pick that is already present is thrown away and redrawn.
        ArrayList<Integer> numbers
                = new ArrayList<>();

        // Stops at size - 1 values, one fewer than size. For 14 it collects 13. The loop only ends
        // if max - min + 1 is at least size - 1; otherwise it keeps drawing forever. For a size of
        // 0 or 1 it returns an empty list at once.
        while (numbers.size() < (size - 1)) {
            int random = getRandomInt(min, max);

            // contains scans the whole list, so each attempt costs time linear in the number of
            // values already collected.
            if (!numbers.contains(random)) {
                numbers.add(random);
            }
        }

        // The list is in draw order, not sorted, so position 0 is a random index rather than the
        // smallest one.
        return numbers;
    }


    /**
     * Redraws the indices and links, then puts the chosen entries' images into fixed slots of the
     * category arrays. Because it reads positions 0 to 11 of the draw, freeAppList must hold at
     * least 13 entries, since the draw returns size - 1 values. Every array write replaces an
     * element in place.
     */
    public static void refreshAd() {
        //********New RandomInt*****************
        randomIndexList = getRandomNonRepeatingIntegers(freeAppList.size(), 0, freeAppList.size() - 1);
        // The redraw can return any order, so after refreshAd a given slot may show a different
        // app than before. The link fields are reassigned from the same new draw.
        randomAppIndex0 = randomIndexList.get(0);
        randomAppIndex1 = randomIndexList.get(1);
        randomAppIndex2 = randomIndexList.get(2);
        randomAppIndex3 = randomIndexList.get(3);
        randomAppIndex4 = randomIndexList.get(4);
        randomAppIndex5 = randomIndexList.get(5);
        randomAppIndex6 = randomIndexList.get(6);
        randomAppIndex7 = randomIndexList.get(7);
        randomAppIndex8 = randomIndexList.get(8);
        randomAppIndex9 = randomIndexList.get(9);
        randomAppIndex10 = randomIndexList.get(10);
        randomAppIndex11 = randomIndexList.get(11);
        //********** New Link*******************
        freeAppLink0 = freeAppList.get(randomIndexList.get(0)).getLinkName();
        freeAppLink1 = freeAppList.get(randomIndexList.get(1)).getLinkName();
        freeAppLink2 = freeAppList.get(randomIndexList.get(2)).getLinkName();
        freeAppLink3 = freeAppList.get(randomIndexList.get(3)).getLinkName();
        freeAppLink4 = freeAppList.get(randomIndexList.get(4)).getLinkName();
        freeAppLink5 = freeAppList.get(randomIndexList.get(5)).getLinkName();
        freeAppLink6 = freeAppList.get(randomIndexList.get(6)).getLinkName();
        freeAppLink7 = freeAppList.get(randomIndexList.get(7)).getLinkName();
        freeAppLink8 = freeAppList.get(randomIndexList.get(8)).getLinkName();
        freeAppLink9 = freeAppList.get(randomIndexList.get(9)).getLinkName();
        freeAppLink10 = freeAppList.get(randomIndexList.get(10)).getLinkName();
        freeAppLink11 = freeAppList.get(randomIndexList.get(11)).getLinkName();

        // Put random more-app images into fixed slots of the picture lists

        bitmapAnimalIds[8] = moreAppsList.get(randomAppIndex0).getImageResId();
        // Images are read from moreAppsList, which is the same object as freeAppList, so the image
        // placed for randomAppIndexN belongs to the entry whose link is freeAppLinkN.
        bitmapAnimalIds[19] = moreAppsList.get(randomAppIndex1).getImageResId();
        // The twelve indices are reused across arrays. randomAppIndex2 fills toy 15, vehicle 8 and
        // christmas 15, so those three slots always show the same app after a refresh.
        bitmapToyIds[8] = moreAppsList.get(randomAppIndex8).getImageResId();
        bitmapToyIds[15] = moreAppsList.get(randomAppIndex2).getImageResId();
        bitmapShapeIds[8] = moreAppsList.get(randomAppIndex4).getImageResId();
        // Food slot 8 and alphabet slot 8 both take randomAppIndex10, and alphabet 19 and number 8
        // both take randomAppIndex11, so each of those pairs shows one shared image.
        bitmapFoodIds[8] = moreAppsList.get(randomAppIndex10).getImageResId();
        bitmapFoodIds[19] = moreAppsList.get(randomAppIndex5).getImageResId();
        bitmapVehicleIds[8] = moreAppsList.get(randomAppIndex2).getImageResId();
        bitmapVehicleIds[15] = moreAppsList.get(randomAppIndex3).getImageResId();
        bitmapFruitIds[8] = moreAppsList.get(randomAppIndex6).getImageResId();
        bitmapFruitIds[17] = moreAppsList.get(randomAppIndex7).getImageResId();
        bitmapAlplabetIds[8] = moreAppsList.get(randomAppIndex10).getImageResId();
        bitmapAlplabetIds[19] = moreAppsList.get(randomAppIndex11).getImageResId();
        bitmapNumberIds[8] = moreAppsList.get(randomAppIndex11).getImageResId();
        bitmapGlowIds[8] = moreAppsList.get(randomAppIndex4).getImageResId();
        bitmapGlowIds[19] = moreAppsList.get(randomAppIndex5).getImageResId();
        // Index 15 is the last element of the 16-entry fantasy, christmas and frame arrays, so any
        // of these writes throws ArrayIndexOutOfBoundsException if one of those arrays is
        // shortened.
        bitmapFantacyIds[8] = moreAppsList.get(randomAppIndex8).getImageResId();
        bitmapFantacyIds[15] = moreAppsList.get(randomAppIndex9).getImageResId();
        bitmapChristmasIds[8] = moreAppsList.get(randomAppIndex0).getImageResId();
        bitmapChristmasIds[15] = moreAppsList.get(randomAppIndex2).getImageResId();

        // Frame slots reuse the fantasy indices, randomAppIndex8 and randomAppIndex9, so the two
        // arrays get the same pair of images in the same positions.
        bitmapFrameIds[8] = moreAppsList.get(randomAppIndex8).getImageResId();
        bitmapFrameIds[15] = moreAppsList.get(randomAppIndex9).getImageResId();

    }


}
