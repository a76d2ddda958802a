/*
 * Shows a two-column grid of glow coloring pages and adds pages downloaded from a server. On
 * create, it lists the bundled drawable ids from MyConstant.bitmapGlowIds. Once getPlayPass is
 * positive, it skips ids whose resource name contains "free". It then appends every file already
 * saved in the private "glow" directory. A background thread reads a count from the server's text
 * file and queues a Volley image request for each numbered PNG not yet on disk. Each response is
 * saved to that directory, appended to imagePaths and passed to the adapter, while background
 * music follows start, pause, stop and destroy.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.mimelix.coloring.games.preschool.ImageAdapterGlow;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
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

public class GridActivityColoringBookGlow extends Activity implements View.OnClickListener {

    /**
     * List passed to ImageAdapterGlow that mixes entries: bundled resource ids as decimal strings
     * come first, then absolute paths of files already saved, then paths of new downloads as they
     * arrive.
     */
    ArrayList imagePaths = new ArrayList();
    private ImageView back;
    ImageAdapterGlow adapter;
    private RecyclerView recyclerView;
    /**
     * Set on the download thread from the first line of the server's count file; images numbered 1
     * through this value are looked for.
     */
    int maxImageCount;
    private final String txt_file = "0.txt";
    private final String img_file = "";
    /**
     * Base of every remote address; pic_directory, a slash and a file name are appended to it.
     */
    private String file_url = "https://coloring-assets.example/wp-content/uploads/ColoringPreschool/";
    private LinearLayout topll;
    private ImageView gallery;
    private MyMediaPlayer myMediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    private Intent intent;
    /**
     * Names both the remote subfolder and the private local directory; intialize sets it before
     * anything is loaded or downloaded.
     */
    private String pic_directory = "";
    /**
     * Created by the first startDownload call and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        file_url = "https://coloring-assets.example/wp-content/uploads/ColoringPreschool/";
        new MyLocale().setUpLocale(this);
        setContentView(R.layout.grid_layout_glow);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        myMediaPlayer = new MyMediaPlayer(this);

        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);

        boolean hint_pixelart = MyConstant.hint_pixelart;

        topll = findViewById(R.id.topll);


        recyclerView = (RecyclerView) findViewById(R.id.grid_view);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(this);
        // intialize must run before the adapter is built so that imagePaths already holds the
        // local entries; downloads that finish later reach the adapter through startDownload.
        intialize();
        adapter = new ImageAdapterGlow(this, imagePaths);
        recyclerView.setAdapter(adapter);
    }

    private void animateClick(View view) {
        Animation buttonClick = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low);
        view.startAnimation(buttonClick);

    }


    /**
     * Runs off the main thread because URL.openStream blocks. Only the first line is read, as an
     * integer; if it is missing or not a number, parseInt throws and the exception is only logged,
     * so nothing is downloaded. For a count of 3, files 1, 2 and 3 are looked up locally, and a
     * download is queued for each one that is absent. Without a network, only a toast is shown and
     * the grid keeps its local entries.
     */
    private void checkTotalServerImages() {
        if (NetworkStats.isNetworkAvailable(this)) {
            new Thread(new Runnable() {
                public void run() {
                    int cnt;
                    try {

                        URL url = new URL(file_url + pic_directory + "/" + txt_file);
                        Log.d("Download_Testing", "url: " + file_url + pic_directory + "/" + txt_file);
                        BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                        try {

                        maxImageCount = Integer.parseInt(in.readLine());
                        Log.d("Download_Testing", "max: " + maxImageCount);

                        // download every numbered image that is not stored locally yet
                        for (cnt = 1; cnt <= maxImageCount; cnt++) {
                            String filename = cnt + img_file + ".png";
                            String imageUrl = checkifImageExists(filename);
                            if (imageUrl == null) {
                                startDownload(filename);
                            }
                        }
                        } finally {
                            // Closes the reader even when parsing or queuing throws.
                            in.close();
                        }
                    } catch (Exception e) {
                        Log.d("Download_Testing", "error: " + e.toString());
                    }
                }
            }).start();
        } else {
            showToast(getString(R.string.noInternet));
        }
    }

    /**
     * Returns the bare entry name of a resource id, with no package or type, which loadFromLocale
     * tests for "free".
     */
    static String getResourceName(int id, Context ctx) {
        return ctx.getResources().getResourceEntryName(id);
    }

    private void intialize() {
        // Clears the shared selected bitmap before a new choice is made here.
        MyConstant.selectedImageFromBitmap = null;

        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);


        // Points the shared id list at the glow set, which loadFromLocale reads next.
        MyConstant.selected_bitmapIds = MyConstant.bitmapGlowIds;

        pic_directory = "glow";


        // Local entries are listed before the server check, so downloaded paths are appended after
        // them.
        loadFromLocale();
        checkTotalServerImages();
    }

    private void loadFromLocale() {
        for (int j = 0; j < MyConstant.selected_bitmapIds.length; j++) {
            Log.e("SSS", "" + getResourceName(MyConstant.selected_bitmapIds[j], GridActivityColoringBookGlow.this));
            // When the play pass count is positive, ids whose resource name contains "free" are
            // left out; otherwise every id is listed.
            if (SharedPreference.getPlayPass(GridActivityColoringBookGlow.this) > 0) {
                if (!getResourceName(MyConstant.selected_bitmapIds[j], GridActivityColoringBookGlow.this).contains("free")) {
                    imagePaths.add(String.valueOf(MyConstant.selected_bitmapIds[j]).trim());
                }
            } else {
                imagePaths.add(String.valueOf(MyConstant.selected_bitmapIds[j]).trim());
            }
        }
        // Saved files are appended after the bundled ids.
        loadPictures();
    }


    private void loadPictures() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(pic_directory, Context.MODE_PRIVATE);

        if (directory.isDirectory()) {
            File[] listFile = directory.listFiles();
            if (listFile != null && listFile.length > 0) {
                // Walks the listing from its last entry to the first; File.listFiles promises no
                // order, so the grid shows the file system's order reversed.
                for (int i = listFile.length - 1; i >= 0; i--) {
                    imagePaths.add(String.valueOf(listFile[i].getAbsolutePath()));
                }
            }
        }
    }


    /**
     * Writes the bitmap as a PNG under the given name in the private directory, replacing any file
     * with that name. It returns the absolute path, or null if the write fails.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmap, String name) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(pic_directory, Context.MODE_PRIVATE);
        File mypath = new File(directory, name);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return mypath.getAbsolutePath();
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Queues one Volley image request for pic_directory/fileName. A width and height of 0 keep the
     * decoded size, and RGB_565 uses two bytes per pixel with no alpha. Volley delivers callbacks
     * on the main thread, so the list and the adapter are updated there.
     */
    private void startDownload(final String fileName) {
        String url = file_url + pic_directory + "/" + fileName;
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        RequestQueue imageRequest = requestQueue;

        imageRequest.add(new ImageRequest(url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        String imagePath = saveBitmapToInternalStorage(response, fileName);
                        Log.d("Download_Testing", "path: " + imagePath);
                        // A failed save is only logged and leaves the list unchanged.
                        if (imagePath != null) {
                            imagePaths.add(imagePath);
                            adapter.refresh(imagePaths);
                        }
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged; the file stays absent locally, so the next time
                        // this screen is created it is requested again.
                        error.printStackTrace();
                        Log.d("Download_Testing", "onErrorResponse: " + error.toString());
                    }
                }));
    }


    /**
     * Returns the absolute path when the named file is in the private directory, otherwise null;
     * the download loop treats null as missing.
     */
    public String checkifImageExists(String imagename) {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir(pic_directory, Context.MODE_PRIVATE);
        File mypath = new File(directory, imagename);

        Log.d("ImagesActivity", " string " + mypath);

        if (mypath.exists()) {
            return mypath.getAbsolutePath();
        } else {
            return null;
        }
    }


    /**
     * Both the back button and the system back key go through here, so the shared showNewApp flag
     * is set on either path.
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
    public void onClick(View v) {

        // Every click plays the pop animation and click sound before the view id is checked.
        animateClick(v);
        myMediaPlayer.playClickSound();
        switch (v.getId()) {

            case R.id.back:
                finishActivity();
                break;

            case R.id.gallery:
                Intent i = new Intent(this, GalleryActivity.class);
                startActivity(i);
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar is hidden again on resume and each time the window regains focus.
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RemoveBackButton.hideBackButtonBar(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayerSoundAndMusic != null) {
            mediaPlayerSoundAndMusic.destroyMusic();
        }
        if (requestQueue != null) {
            // Stops request processing once the screen is destroyed.
            requestQueue.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Music restarts on every start, pairing with the pause in onStop.
        mediaPlayerSoundAndMusic.startMainMusic();
    }

}
