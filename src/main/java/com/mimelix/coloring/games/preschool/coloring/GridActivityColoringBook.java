/*
 * Shows a two-column grid of coloring pictures for the category stored in
 * MyConstant.COlORING_BOOK_ID. Above it sits a horizontal category strip that scrolls by itself,
 * or, in maze mode, an easy/hard switch in its place. initialise is the hub: it points the shared
 * MyConstant bitmap arrays at the chosen category, fills the images list from bundled resource IDs
 * and saved files, rebuilds the grid adapter, then rebuilds the category list. Meanwhile a
 * background thread reads an image count from the server and queues a Volley download for each
 * numbered PNG not yet on disk; a finished download joins the grid only if its category is still
 * shown. Category taps and the maze buttons change the shared ID and call initialise again, while
 * the lifecycle methods start and stop the strip's scrolling and the music.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.mimelix.coloring.games.preschool.GalleryActivity;
import com.mimelix.coloring.games.preschool.ImageAdapter;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.adapter.CatAdapter;
import com.mimelix.coloring.games.preschool.pojo.Category;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.NetworkStats;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class GridActivityColoringBook extends AppCompatActivity implements View.OnClickListener {

    /**
     * One scroll step every 16 ms is about 62 steps per second, so with an autoScrollStep of 3 px
     * the strip moves roughly 187 px per second.
     */
    private static final long AUTO_SCROLL_FRAME_DELAY = 16L;
    /**
     * Wait after a finger leaves the strip before scrolling resumes.
     */
    private static final long AUTO_SCROLL_RESUME_DELAY = 3000L;
    /**
     * Wait after onResume before the strip first starts moving.
     */
    private static final long AUTO_SCROLL_START_DELAY = 1000L;
    public static int pos;
    /**
     * Pixels moved per frame, set in setUpCategoryAutoScroll from the screen density and never
     * below 1.
     */
    private int autoScrollStep;
    private ImageView back;
    LinearLayout mazeSwitchLayout;
    Button easyButton;
    Button hardButton;
    ArrayList<Category> categories = new ArrayList<>();
    /**
     * Grid contents in display order, handed to ImageAdapter; entries are either bundled resource
     * IDs written as decimal strings or absolute paths of downloaded files.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Written from the download thread with the count read from the server.
     */
    int maxImageCount;
    private RecyclerView gridView;
    ImageAdapter imageAdapter;
    private RecyclerView list_cat;
    RequestQueue requestQueue;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private MyMediaPlayer myMediaPlayer;
    private ImageView tick_easy;
    private ImageView tick_hard;
    /**
     * Base address on the server; the category directory and file name are appended to it for
     * every request.
     */
    private String file_url = "https://downloads.example/wp-content/uploads/ColoringPreschool/";
    private final String txt_file = "0.txt";
    private final String img_file = "";
    /**
     * Name of both the private storage directory and the server folder for the current category;
     * finished downloads compare against it to decide whether they still belong on screen.
     */
    private String pic_directory = "";
    /**
     * Bound to the main looper, so the scroll runnable always runs on the UI thread and may touch
     * list_cat.
     */
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    /**
     * 1 scrolls toward the end of the strip, -1 back toward the start.
     */
    private int autoScrollDirection = 1;
    // Scrolls the category strip back and forth while it is visible, reversing at either end
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the strip is hidden, as in the maze categories, the runnable stops reposting
            // itself and scrolling ends until startCategoryAutoScroll posts it again.
            if (GridActivityColoringBook.this.list_cat != null && GridActivityColoringBook.this.list_cat.getVisibility() == View.VISIBLE) {
                // Flipping before the scroll means the step that reaches an edge is followed at
                // once by steps the other way, so the strip bounces instead of stalling.
                if (!GridActivityColoringBook.this.list_cat.canScrollHorizontally(GridActivityColoringBook.this.autoScrollDirection)) {
                    GridActivityColoringBook gridActivityColoringBook = GridActivityColoringBook.this;
                    gridActivityColoringBook.autoScrollDirection = -gridActivityColoringBook.autoScrollDirection;
                }
                // For example, a step of 3 with direction -1 moves the strip 3 px toward its
                // start.
                GridActivityColoringBook.this.list_cat.scrollBy(GridActivityColoringBook.this.autoScrollStep * GridActivityColoringBook.this.autoScrollDirection, 0);
                GridActivityColoringBook.this.autoScrollHandler.postDelayed(this, GridActivityColoringBook.AUTO_SCROLL_FRAME_DELAY);
            }
        }
    };
    /**
     * Number of bundled pictures left out by loadFromLocale because the user holds a play pass;
     * passed on to ImageAdapter.
     */
    int freeCount = 0;
    private ImageView gallery;
    private Intent intent;

    private void animateClick(final View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low));
    }

    /**
     * Must run before initialise, which reads list_cat, gallery, the tick views and the maze
     * layout found here; it also loads the submenu music that onResume starts.
     */
    private void initIds() {
        Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);
        gridView = findViewById(R.id.grid_view);
        this.list_cat = findViewById(R.id.category);
        this.back = findViewById(R.id.back);
        this.gallery = findViewById(R.id.gallery);
        easyButton = findViewById(R.id.easy);
        hardButton = findViewById(R.id.hard);
        tick_easy = findViewById(R.id.tick_easy);
        tick_hard = findViewById(R.id.tick_hard);
        mazeSwitchLayout = findViewById(R.id.switch_maze);
        easyButton.setTypeface(tf);
        hardButton.setTypeface(tf);

        this.back.setOnClickListener(this);
        this.gallery.setOnClickListener(this);
        easyButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);
        // Two pictures per row in the main grid.
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        gridView.setHasFixedSize(true);
        this.list_cat.setHasFixedSize(true);
        this.list_cat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Only installs the touch listener; the first scroll is posted by onResume.
        setUpCategoryAutoScroll();
    }

    // Reads the image count from the server and downloads every image not yet stored locally
    private void checkTotalServerImages(final String directory) {
        // Without a network the user gets a toast, and only bundled and already saved pictures are
        // shown.
        if (NetworkStats.isNetworkAvailable(this)) {
            // The count file and the existence checks run off the main thread because
            // URL.openStream blocks; the image downloads themselves are queued on Volley.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(file_url + directory + "/" + txt_file);
                        Log.d("Download_Testing", "url: " + file_url + directory + "/" + txt_file);
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        // Only the first line is read and it must be a plain integer; an empty
                        // file gives null and a non-number throws, and both land in the catch
                        // below, so nothing is downloaded.
                        maxImageCount = Integer.parseInt(reader.readLine());
                        Log.d("Download_Testing", "max: " + maxImageCount);
                        // Server images are named 1.png up to the count, so a count of 4 checks
                        // 1.png, 2.png, 3.png and 4.png.
                        for (int i = 1; i <= maxImageCount; i++) {
                            String img_name = i + ".png";
                            // Files already saved in the directory are skipped, so each image is
                            // fetched once and later visits only download newly added numbers.
                            if (checkifImageExists(img_name, directory) == null) {
                                startDownload(img_name, directory);
                            }
                        }
                        }
                    } catch (Exception error) {
                        Log.d("Download_Testing", "error: " + error.toString());
                    }
                }
            }).start();
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * attachCategoryAdapter is true only from onCreate; calls from category taps and the maze
     * buttons pass false, so the strip keeps its existing adapter and scroll position.
     */
    private void initialise(boolean attachCategoryAdapter) {
        // Clearing first matters because loadFromLocale and loadPictures only append.
        this.images.clear();
        // Resets the shared picture selection every time the grid is rebuilt.
        MyConstant.selectedImageFromBitmap = null;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        // Position of the selected tab in the category list, -1 when none is shown as selected
        int select_index = 0;
        // Each branch's select_index is that category's position in the list built by
        // loadCategory, from animal at 0 to worksheet at 12; glow and the two maze types have no
        // tab and use -1.
        if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_ANIMAL) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapAnimalIds;
            pic_directory = "animal";
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_TOY) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapToyIds;
            pic_directory = "toy";
            select_index = 1;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_SHAPE) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapShapeIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapShapeSoundIds;
            pic_directory = "shape";
            select_index = 2;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FOOD) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFoodIds;
            pic_directory = "food";
            select_index = 3;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FRUIT) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFruitIds;
            pic_directory = "fruit";
            select_index = 4;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_VEHICLE) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapVehicleIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapVehicleSoundIds;
            pic_directory = "vehicle";
            select_index = 5;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_ALPHABET) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapAlplabetIds;
            pic_directory = "alphabet";
            select_index = 6;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_NUMBER) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapNumberIds;
            pic_directory = "number";
            select_index = 7;
            // This branch calls loadFromLocale but does not query the server, so it shows bundled
            // pictures plus any files already in its directory.
            loadFromLocale();
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_GLOW) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapGlowIds;
            pic_directory = MyConstant.DIR_GLOW;
            select_index = -1;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FANTACY) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFantacyIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapFantacySoundIds;
            pic_directory = "fantasy";
            select_index = 8;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_CHRISTMAS) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapChristmasIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapChristmasSoundIds;
            pic_directory = "christmas";
            select_index = 9;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FRAME) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFrameIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapFrameSoundIds;
            pic_directory = "frame";
            select_index = 10;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_CONNECTING_DOT) {
            MyConstant.selected_bitmapIds = MyConstant.empty_bitmapIds;
            pic_directory = "connecting_dots";
            select_index = 11;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_WORKSHEET) {
            MyConstant.selected_bitmapIds = MyConstant.empty_bitmapIds;
            pic_directory = "worksheet";
            select_index = 12;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_MAZE) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapMazeIds;
            pic_directory = "maze";
            select_index = -1;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
            setCheck(tick_hard);
            // Maze mode swaps the category strip and gallery button for the easy/hard switch;
            // hiding list_cat also ends the auto-scroll at the runnable's next run.
            mazeSwitchLayout.setVisibility(View.VISIBLE);
            gallery.setVisibility(View.GONE);
            list_cat.setVisibility(View.GONE);
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_MAZE_EASY) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapMazeEasyIds;
            pic_directory = "maze_easy";
            select_index = -1;
            loadFromLocale();
            checkTotalServerImages(this.pic_directory);
            setCheck(tick_easy);
            mazeSwitchLayout.setVisibility(View.VISIBLE);
            gallery.setVisibility(View.GONE);
            list_cat.setVisibility(View.GONE);
        } else {
            select_index = -1;
        }
        // A new adapter is built on every call and receives the freeCount computed by
        // loadFromLocale in this same pass.
        this.imageAdapter = new ImageAdapter(this, this.images, freeCount);
        gridView.setAdapter(this.imageAdapter);
        loadCategory(select_index, attachCategoryAdapter);
    }

    /**
     * Rebuilds a fixed list of 13 tabs in the order that the select_index values in initialise
     * assume.
     */
    private void loadCategory(int selectedIndex, boolean show) {
        this.categories.clear();
        this.categories.add(new Category(R.drawable.tab_col_anim, MyConstant.TYPE_ANIMAL));
        this.categories.add(new Category(R.drawable.tab_col_toy, MyConstant.TYPE_TOY));
        this.categories.add(new Category(R.drawable.tab_col_shape, MyConstant.TYPE_SHAPE));
        this.categories.add(new Category(R.drawable.tab_col_food, MyConstant.TYPE_FOOD));
        this.categories.add(new Category(R.drawable.tab_col_fruit, MyConstant.TYPE_FRUIT));
        this.categories.add(new Category(R.drawable.tab_col_veh, MyConstant.TYPE_VEHICLE));
        this.categories.add(new Category(R.drawable.tab_col_abc, MyConstant.TYPE_ALPHABET));
        this.categories.add(new Category(R.drawable.tab_col_123, MyConstant.TYPE_NUMBER));
        this.categories.add(new Category(R.drawable.tab_col_fantacy, MyConstant.TYPE_FANTACY));
        this.categories.add(new Category(R.drawable.tab_col_festive, MyConstant.TYPE_CHRISTMAS));
        this.categories.add(new Category(R.drawable.tab_col_frame, MyConstant.TYPE_FRAME));
        this.categories.add(new Category(R.drawable.tab_col_connect, MyConstant.TYPE_CONNECTING_DOT));
        this.categories.add(new Category(R.drawable.tab_col_worksheet, MyConstant.TYPE_WORKSHEET));
        CatAdapter catAdapter = new CatAdapter(this, this.categories);
        // -1 marks no tab as selected.
        catAdapter.setSel_index(selectedIndex);
        // When show is false, the new adapter is never attached, so the visible strip keeps the
        // adapter and click listener set up during onCreate.
        if (show) {
            this.list_cat.setAdapter(catAdapter);
            this.list_cat.scrollToPosition(selectedIndex);
            catAdapter.notifyDataSetChanged();
        }
        // Tapping a tab stores its type as the shared ID and rebuilds the grid for that category.
        catAdapter.addOnItemClickListener(cat_pos -> {
            myMediaPlayer.playClickSound();
            MyConstant.COlORING_BOOK_ID = categories.get(cat_pos).getCategory();
            initialise(false);
        });
    }

    /**
     * Returns the bare entry name of a resource; an unknown ID raises Resources.NotFoundException.
     */
    static String getResourceName(int resourceId, Context context) {
        return context.getResources().getResourceEntryName(resourceId);
    }

    /**
     * Example: with a play pass and ten IDs of which three have names containing "free", seven are
     * added and freeCount ends at 3; without a pass all ten are added and freeCount stays 0.
     */
    private void loadFromLocale() {
        this.freeCount = 0;
        for (int i = 0; i < MyConstant.selected_bitmapIds.length; i++) {
            Log.e("SSS", "" + getResourceName(MyConstant.selected_bitmapIds[i].intValue(), this));
            // The pass is read from shared preferences once for every ID.
            if (SharedPreference.getPlayPass(this) > 0) {
                if (!getResourceName(MyConstant.selected_bitmapIds[i].intValue(), this).contains("free")) {
                    this.images.add(String.valueOf(MyConstant.selected_bitmapIds[i]).trim());
                    Log.e("SSS", "ent " + getResourceName(MyConstant.selected_bitmapIds[i].intValue(), this));
                } else {
                    this.freeCount++;
                }
            } else {
                this.images.add(String.valueOf(MyConstant.selected_bitmapIds[i]).trim());
            }
        }
        // Saved downloads are appended after the bundled pictures.
        loadPictures();
    }

    private void loadPictures() {
        // getDir creates the directory if it does not exist yet, so the isDirectory check normally
        // passes.
        File directory = new ContextWrapper(this).getDir(this.pic_directory, Context.MODE_PRIVATE);
        if (directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            File[] myFile = listFiles;
            // listFiles returns null on an I/O error, which leaves the grid with bundled pictures
            // only.
            if (listFiles != null && myFile.length > 0) {
                // Files are added from the last array entry to the first; File.listFiles
                // guarantees no order, so the display order is whatever the file system returns,
                // reversed.
                for (int i = myFile.length - 1; i >= 0; i--) {
                    this.images.add(myFile[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Writes the bitmap as a PNG into the category's private directory and returns its absolute
     * path, or null if writing fails, which the caller treats as a skipped image.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmap, String imageName, String directory) {
        File file = new ContextWrapper(this).getDir(directory, Context.MODE_PRIVATE);
        File mypath = new File(file, imageName);
        try {
            try (FileOutputStream fos = new FileOutputStream(mypath)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mypath.getAbsolutePath();
    }

    /**
     * Returns the absolute path if imgName already exists in the private directory, otherwise
     * null; checkTotalServerImages uses the null to decide what to download.
     */
    public String checkifImageExists(String imgName, String directory) {
        File file = new ContextWrapper(this).getDir(directory, Context.MODE_PRIVATE);
        File imageFile = new File(file, imgName);
        Log.d("ImagesActivity", " string " + imageFile);
        if (imageFile.exists()) {
            return imageFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Called from the background thread once for each missing image.
     */
    private void startDownload(final String imageName, final String directory) {
        // Background threads started by repeated initialise calls can reach this point together,
        // and the lock keeps them to a single shared queue.
        synchronized (this) {
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(getApplicationContext());
            }
        }
        // A maximum width and height of 0 ask Volley for the full-size image; RGB_565 decodes
        // without an alpha channel, so the saved PNG has no transparency.
        this.requestQueue.add(new ImageRequest(this.file_url + directory + "/" + imageName, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // Volley delivers responses on the main thread, so saving the file and changing
                // images and the adapter here all happen on the UI thread.
                String saveImagePath = saveBitmapToInternalStorage(bitmap, imageName, directory);
                Log.d("Download_Testing", "path: " + saveImagePath);
                // If the user switched category while the request was in flight, the file is still
                // saved in its own directory and appears when that category is next opened, but it
                // is not added to the current grid.
                if (saveImagePath != null && directory.equals(pic_directory)) {
                    images.add(saveImagePath);
                    imageAdapter.refresh(images);
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed download is only logged; the file stays missing, so the next visit to
                // the category requests it again.
                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: " + error.toString());
            }
        }));
    }

    /**
     * Clears both ticks and then marks the given one, so exactly one of easy and hard shows as
     * chosen.
     */
    private void setCheck(ImageView img) {
        tick_easy.setBackgroundResource(0);
        tick_hard.setBackgroundResource(0);
        img.setBackgroundResource(R.drawable.tick2);
    }

    // Pauses auto scrolling while the user touches the category list and resumes it afterwards
    private void setUpCategoryAutoScroll() {
        // Density is rounded to whole pixels with a floor of 1; for example, a density of 2.75
        // gives 3 px per frame and 0.75 rounds to 1.
        this.autoScrollStep = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        this.list_cat.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getActionMasked();
                // 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL, so scrolling
                // resumes 3 s after a touch ends or is taken over.
                if (action == 0) {
                    stopCategoryAutoScroll();
                } else if (action == 1 || action == 3) {
                    startCategoryAutoScroll(AUTO_SCROLL_RESUME_DELAY);
                }
                // Returning false leaves the touch to the RecyclerView, so manual scrolling and
                // tab taps still work.
                return false;
            }
        });
    }

    private void startCategoryAutoScroll(long delayMillis) {
        // Removing first keeps at most one pending copy of the runnable, so repeated starts never
        // speed up the scroll.
        this.autoScrollHandler.removeCallbacks(this.autoScrollRunnable);
        this.autoScrollHandler.postDelayed(this.autoScrollRunnable, delayMillis);
    }

    private void stopCategoryAutoScroll() {
        this.autoScrollHandler.removeCallbacks(this.autoScrollRunnable);
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Sets the shared showNewApp flag before closing; both the on-screen back button and the
     * system back reach it through onBackPressed.
     */
    public void finishActivity() {
        MyConstant.showNewApp = true;
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        this.animateClick(view);
        this.myMediaPlayer.playClickSound();
        // Every click first plays the pop animation and the click sound, even for ids not handled
        // below.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                return;
            case R.id.gallery:
                startActivity(new Intent(GridActivityColoringBook.this, GalleryActivity.class));
                return;
            case R.id.easy:
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_MAZE_EASY;
                // The maze buttons switch the shared ID between the two maze types and reload the
                // grid, then mark the chosen level's tick.
                initialise(false);
                setCheck(tick_easy);
                return;
            case R.id.hard:
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_MAZE;
                initialise(false);
                setCheck(tick_hard);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.file_url = "https://downloads.example/wp-content/uploads/ColoringPreschool/";
        // Runs before setContentView, so whatever it configures is already in place when the
        // layout is inflated.
        new MyLocale().setUpLocale(this);
        setContentView(R.layout.grid_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initIds();
        // true attaches the category adapter this first time only.
        initialise(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same lock as startDownload, which may still be creating the queue from a
        // background thread; stopping the queue halts Volley's dispatchers.
        synchronized (this) {
            if (this.requestQueue != null) {
                this.requestQueue.stop();
            }
        }
        if (this.mediaPlayerSoundAndMusic != null) {
            this.mediaPlayerSoundAndMusic.destroyMusic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped here and restarted in onResume, so the handler does not keep scrolling while the
        // screen is not in front.
        stopCategoryAutoScroll();
        if (this.mediaPlayerSoundAndMusic != null) {
            this.mediaPlayerSoundAndMusic.pauseMainMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        if (this.mediaPlayerSoundAndMusic != null) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }
        // The strip starts moving 1 s after the screen returns to the front.
        startCategoryAutoScroll(AUTO_SCROLL_START_DELAY);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Pauses the music again on stop, in addition to the pause in onPause.
        super.onStop();
        if (this.mediaPlayerSoundAndMusic != null) {
            this.mediaPlayerSoundAndMusic.pauseMainMusic();
        }
    }
}
