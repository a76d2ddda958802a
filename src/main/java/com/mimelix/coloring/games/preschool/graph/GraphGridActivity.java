/*
 * Hosts the two-column picture grid. It fills one list with built-in drawable ids from
 * MyConstant.bitmapGraphIds, then with PNG paths already saved in the private graph directory, and
 * hands that list to GraphAdapter. intialize runs before the adapter is built because the adapter
 * constructor reads MyConstant.selected_bitmapIds and the list size. A background thread then
 * reads a picture count from the server and downloads each numbered PNG not yet on disk through a
 * shared Volley queue. Each download is saved, its path appended and the adapter refreshed.
 * Background music follows the activity lifecycle.
 */
package com.mimelix.coloring.games.preschool.graph;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.mimelix.coloring.games.preschool.GalleryActivity;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.NetworkStats;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class GraphGridActivity extends Activity implements View.OnClickListener {
    private ImageView back;
    /**
     * Raw list of strings with resource ids as text first and file paths after; GraphAdapter holds
     * the same instance and branches on that order.
     */
    ArrayList pictures = new ArrayList();
    GraphAdapter adapter;
    private MyMediaPlayer myMediaPlayer;

    // For background audio
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    //Gallery
    private ImageView gallery;
    private LinearLayout topll;
    private Intent intent;

    private final String txt_file = "0.txt";
    private final String img_file = "";
    /**
     * Names both the private directory and the server folder; set to graph in intialize before any
     * file or URL is built from it.
     */
    private String pic_directory = "";
    /**
     * Picture count read from the server text file; written on the download thread.
     */
    int maxServerImages;
    private String file_url = "https://assets.example/wp-content/uploads/ColoringPreschool/";
    /**
     * Index of the last tapped cell, written by GraphAdapter before the drawing screen opens.
     */
    public static int pos;
    private RecyclerView gridView;
    /**
     * Created on the first download and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    private void animateClick(View container) {
        Animation buttonanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low);
        container.startAnimation(buttonanimation);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView, since window features can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(this);

        // Every server path below is built from this base.
        file_url = "https://assets.example/wp-content/uploads/ColoringPreschool/";
        setContentView(R.layout.activity_graph_grid);
        myMediaPlayer = new MyMediaPlayer(this);

        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);

        topll = findViewById(R.id.topll);

        gridView = findViewById(R.id.grid_view);
        // Two columns; GraphAdapter sizes each cell to about half the screen width.
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        gridView.setHasFixedSize(true);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        //gallery
        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(this);
        // Fills pictures and starts the server check before the adapter exists; downloads that
        // finish later are added through adapter.refresh.
        intialize();

        adapter = new GraphAdapter(this, pictures);
        gridView.setAdapter(adapter);
    }

    private void intialize() {
        // Clears any bitmap left from an earlier selection, then publishes the screen size and the
        // graph resource ids shared with other screens.
        MyConstant.selectedImageFromBitmap = null;

        MyConstant.heightInPixels = DisplayManager.getScreenHeight((GraphGridActivity.this));
        MyConstant.widthInPixels = DisplayManager.getScreenWidth((GraphGridActivity.this));

        MyConstant.selected_bitmapIds = MyConstant.bitmapGraphIds;

        pic_directory = "graph";

        //load from code
        loadFromLocale();
        checkTotalServerImages();

    }

    /**
     * Example: if the first line of base/graph/0.txt reads 3, the thread checks 1.png, 2.png and
     * 3.png in the private directory and queues a download for each one missing. A non-numeric
     * line, an empty file or a network failure ends the work with only a log entry.
     */
    private void checkTotalServerImages() {
        if (NetworkStats.isNetworkAvailable(this)) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(file_url + pic_directory + "/0.txt");
                        Log.d("Download_Testing", "url: " + file_url + pic_directory + "/" + "0.txt");
                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(url.openStream()));
                        try {
                            // get max from server
                            maxServerImages = Integer.parseInt(in.readLine());
                            Log.d("Download_Testing", "max: " + maxServerImages);
                            for (int i = 1; i <= maxServerImages; i++) {
                                String selectedImageName = i + ".png";
                                String temp = checkifImageExists(selectedImageName);
                                if (temp == null) {
                                    startDownload(selectedImageName);
                                }
                            }
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        Log.d("Download_Testing", "error: " + e.toString());
                    }
                }
            });
            thread.start();
        } else {
            // Without a network only a toast is shown; pictures already saved still appear through
            // loadPictures.
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Built-in ids must be added before any file path, since GraphAdapter treats indexes below
     * selected_bitmapIds.length as resource ids.
     */
    private void loadFromLocale() {
        for (int i = 0; i < MyConstant.selected_bitmapIds.length; i++) {
            pictures.add(String.valueOf(MyConstant.selected_bitmapIds[i]).trim());
        }
        loadPictures();
    }

    private void loadPictures() {

        ContextWrapper cw = new ContextWrapper(this);
        // getDir creates the directory when it is absent, so a first launch yields an empty
        // listing and returns early.
        File directory = cw.getDir(pic_directory, MODE_PRIVATE);

        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            // Files are added in reverse of the order listFiles returns, and File does not
            // guarantee that order is sorted.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].getAbsolutePath();
                pictures.add(String.valueOf(path));
            }
        }
    }

    /**
     * Writes the bitmap as PNG under its server name, replacing any file with that name. Returns
     * the absolute path, or null when writing fails.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmapImage, String selectedImageName) {

        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(pic_directory, MODE_PRIVATE);

        File mypath = new File(directory, selectedImageName);

        try (OutputStream fos = new FileOutputStream(mypath)) {
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return mypath.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    private void showToast(final String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void startDownload(final String selectedImageName) {
        // Example: file_url + "graph" + "/" + "3.png". All downloads share one request queue.
        String url = file_url + pic_directory + "/" + selectedImageName;
        // Width and height of 0 keep the decoded size, and RGB_565 stores no alpha, using two
        // bytes per pixel.
        ImageRequest imageRequest = new ImageRequest(url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // Volley delivers responses on the main thread, so the list and adapter
                        // are updated there; a failed save adds nothing.
                        String path = saveBitmapToInternalStorage(response, selectedImageName);
                        Log.d("Download_Testing", "path: " + path);
                        if (path != null) {
                            pictures.add(path);
                            adapter.refresh(pictures);
                        }
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.d("Download_Testing", "onErrorResponse: " + error.toString());
                    }
                });
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(imageRequest);
    }

    /**
     * Returns the absolute path of the saved picture or null; the download loop only tests for
     * null.
     */
    public String checkifImageExists(String imgName) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(pic_directory, MODE_PRIVATE);
        File file = new File(directory, imgName);

        Log.d("ImagesActivity", " string " + file);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Sets MyConstant.showNewApp before finishing, so both the back button and the back key raise
     * that flag.
     */
    public void finishActivity() {
        MyConstant.showNewApp = true;
        GraphGridActivity.this.finish();
    }

    //will call finishActivity()
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; finishActivity is still called so the
        // flag gets set.
        super.onBackPressed();
        finishActivity();
    }

    //will call finishActivity
    @Override
    public void onClick(View v) {
        // Every click gets the animation and sound before dispatching on the view id.
        animateClick(v);
        myMediaPlayer.playClickSound();

        int id = v.getId();
        if (id == R.id.back) {
            finishActivity();
        } else if (id == R.id.gallery) {
            // gallery
            intent = new Intent(GraphGridActivity.this, GalleryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, together with restarting the music paused in onPause.
        RemoveBackButton.hideBackButtonBar(this);
        //bgm
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onDestroy() {
        // Releases the music player and stops the download queue before super.onDestroy.
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.destroyMusic();
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }
}
