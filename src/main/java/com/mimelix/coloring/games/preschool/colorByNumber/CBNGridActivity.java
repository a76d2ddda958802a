/*
 * Shows the color-by-number picture grid. It lists five bundled thumbnails plus line images
 * already saved in the app-private "coloring_bynumber" directory, then adds more from a server. A
 * background thread reads the highest picture number from the server's 0.txt. For each number from
 * 6 up whose color image is missing locally, it queues Volley downloads of the "<n>color.png" and
 * "<n>.png" halves. Each response saves its PNG, and once the partner half is also on disk it
 * refreshes the grid adapter with pictureList. The activity also keeps background music in step
 * with its lifecycle and handles the back and gallery buttons.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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

public class CBNGridActivity extends Activity implements View.OnClickListener {
    private ImageView back;
    private ImageView gallery;

    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;

    /**
     * Raw list of strings of two kinds: drawable resource ids written as decimal text for bundled
     * pictures, and absolute file paths for downloaded line images.
     */
    ArrayList pictureList = new ArrayList();
    private RecyclerView recyclerView;
    GridAdapter gridAdapter;
    private RequestQueue requestQueue;
    private MyMediaPlayer myMediaPlayer;
    private Intent intent;
    /**
     * Base of every request URL, which is built as file_url + directory + "/" + filename, so it
     * must end with a slash.
     */
    private String file_url = "https://coloring-assets.example/wp-content/uploads/ColoringPreschool/";


    /**
     * Written by the download thread from the first line of 0.txt; only pictures numbered 6 up to
     * this value are fetched.
     */
    int maxServerImage;
    private final String txt_file ="0.txt";
    private final String img_file ="";
    /**
     * Used both as the server subfolder and as the name passed to getDir for local storage, so
     * remote and local layouts share one name.
     */
    private final String directory = "coloring_bynumber";

    private void animateClick(View v) {
        Animation animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(animationFadeOut);
    }

    /**
     * Posts to the UI thread, so it can be called from a worker thread such as the one in
     * checkTotalServerImages.
     */
    private void centerToast(final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Runs off the UI thread because url.openStream does blocking network I/O. Any failure is
     * logged and ends the scan, with no retry: no network, a bad URL, an empty or non-numeric
     * first line (parseInt throws), or an I/O error.
     */
    private void checkTotalServerImages(){
        Log.d("dsds","ran");

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    if(NetworkStats.isNetworkAvailable(getApplicationContext())){
                        URL url = new URL(file_url + directory +"/"+txt_file);
                        Log.d("Download_Testing", "url: " + file_url + directory + "/" + txt_file);
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        // Only the first line is read; if it holds 8, numbers 6, 7 and 8 are
                        // checked. A value below 6 skips the loop entirely.
                        maxServerImage = Integer.parseInt(in.readLine());
                        Log.d("Download_Testing", "max: " + maxServerImage);

                        // Starts at 6 because pictures 1 to 5 are bundled thumbnails added in
                        // loadPictures.
                        for (int i = 6; i <=maxServerImage; i++) {
                            String colorImage = "" + i + "color.png";
                            String lineImage = "" + i + ".png";

                            String path = checkifImageExists(directory, colorImage);

                            // Only the color half is tested. If "<n>color.png" exists but
                            // "<n>.png" does not, neither half is fetched again.
                            if (path == null){

                                startDownloadFileOne(directory,colorImage,i);
                                startDownloadFileTwo(directory,lineImage,i);
                            }
                        }

                        }
                    }

                }catch (Exception e){
                    Log.d("Download_Testing", "error: " + e.toString());
                }

            }
        }).start();

    }

    /**
     * Appends to pictureList the saved line images only. It walks listFiles from last to first and
     * keeps a file when its name, minus its last four characters, is shorter than 3 characters.
     */
    private void loadDownloaded() {

        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir("coloring_bynumber", Context.MODE_PRIVATE);

        if (directory.isDirectory()) {
            File[] listfiles = directory.listFiles();

            if (listfiles != null && listfiles.length>0) {

                for (int i = (listfiles.length - 1); i >= 0; i--) {
                    String dir[] =  listfiles[i].getAbsolutePath().split("/");

                    String filename =   dir[dir.length -1];

                    // Example: "12.png" becomes "12" (length 2, kept); "12color.png" becomes
                    // "12color" (length 7, skipped); "123.png" becomes "123" (skipped).
                    filename = filename.substring(0,filename.length() -4);

                    if(filename.length() < 3){
                        pictureList.add(listfiles[i].getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Rebuilds pictureList from scratch, so bundled pictures always come first. The adapter is
     * created with this list before downloaded paths are appended to it.
     */
    private void loadPictures()  {
        pictureList = new ArrayList();

        pictureList.add(String.valueOf(R.drawable.thumb_cbn_1));
        pictureList.add(String.valueOf(R.drawable.thumb_cbn_2));
        pictureList.add(String.valueOf(R.drawable.thumb_cbn_3));
        pictureList.add(String.valueOf(R.drawable.thumb_cbn_4));
        pictureList.add(String.valueOf(R.drawable.thumb_cbn_5));

        // The 5 matches the number of bundled thumbnails added just above.
        gridAdapter = new GridAdapter(this, pictureList,5);
        recyclerView.setAdapter(gridAdapter);

        // check if available on server then add to download folder

        checkTotalServerImages();
        // Runs synchronously on the UI thread right after the download thread starts, so files
        // saved earlier show immediately, while new downloads arrive later through refresh calls.
        loadDownloaded();

    }



    /**
     * getDir creates the app-private directory if needed. The file is written as PNG, overwriting
     * any existing file of that name, and its absolute path is returned, or null on an I/O error.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmapImage,String directory,String filename) {

        // path to /data/data/yourapp/app_data/dirName

        ContextWrapper cw = new ContextWrapper(this);

        // Creating dir
        File dir = cw.getDir(directory, Context.MODE_PRIVATE);

        File mypath = new File(dir, filename);

        try (OutputStream fout = new FileOutputStream(mypath)) {

            // Use the compress method on the BitMap object to write image to our fout
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fout);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            fout.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return mypath.getAbsolutePath();
    }




    /**
     * Fetches the "<n>color.png" half. Its path is not added to pictureList; the grid refreshes
     * only if the matching "<index>.png" line half already exists locally.
     */
    private void startDownloadFileOne(final  String directory ,final String filename, final  int index) {

        String urls = file_url + directory +"/"+filename;

        // Volley delivers these callbacks on the main thread, so touching gridAdapter here runs on
        // the UI thread. Max width and height of 0 keep the image at its full size, and RGB_565
        // stores no alpha channel.
        ImageRequest imageRequest = new ImageRequest(urls, new Response.Listener<Bitmap>() {

            @Override
            public void onResponse(Bitmap response) {

                if(response != null) {

                    String filePath = saveBitmapToInternalStorage(response,directory,filename);
                    Log.d("Download_Testing", "path: " + filePath);
                    if(filePath != null){

                        Bitmap b = BitmapFactory.decodeFile(filePath);

                        String lineImage = "" + index + ".png";
                        String path = checkifImageExists(directory, lineImage);
                        if (path != null) {
                            gridAdapter.refresh(pictureList);
                        }
                    }
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A failed download is only logged; the picture stays missing until the next scan
                // finds its color half absent.
                Log.d("Download_Testing", "onErrorResponse: " + error.toString());

            }
        });

        // Adding request to request queue
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(imageRequest);

    }


    /**
     * Saves the "<n>.png" line half and adds its path to the list unless it is already listed. The
     * grid refreshes only when the color half already exists.
     */
    private void startDownloadFileTwo(final  String directory ,final String filename,final int index) {

        String urls = file_url + directory +"/"+filename;

        ImageRequest imageRequest = new ImageRequest(urls, new Response.Listener<Bitmap>() {

            @Override
            public void onResponse(Bitmap response) {

                if(response != null) {

                    String filePath = saveBitmapToInternalStorage(response,directory,filename);
                    Log.d("Download_Testing", "path: " + filePath);

                    if(filePath != null){
                        Bitmap b = BitmapFactory.decodeFile(filePath);

                        String colorImage = "" + index + "color.png";
                        String path = checkifImageExists(directory, colorImage);
                        // The contains check stops a second download of the same number from
                        // listing one file twice.
                        if (!pictureList.contains(filePath)) {
                            pictureList.add(filePath);
                        }
                        if (path != null) {

                            gridAdapter.refresh(pictureList);
                        }

                    }


                }

            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: " + error.toString());
            }
        }
        );

        // Adding request to request queue
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(imageRequest);

    }


    /**
     * Returns the absolute path when the named file exists in the app-private folder, or null
     * otherwise. Calling getDir here also creates the folder if it is absent.
     */
    public String checkifImageExists(String folderName, String imagename) {
        ContextWrapper cw = new ContextWrapper(this);

        // Creating dir
        File dir = cw.getDir(folderName, Context.MODE_PRIVATE);

        File mypath = new File(dir, imagename);
        Log.d("ImagesActivity"," string "+mypath);

        if (mypath.exists())
            return mypath.getAbsolutePath();
        else
            return null;
    }

    @Override
    public void onBackPressed() {
        // Sets a shared static flag before closing, so the next screen can read it.
        MyConstant.showNewApp = true;
        finish();
    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        myMediaPlayer.playClickSound();

        // Any other clicked view gets only the animation and the click sound.
        switch (v.getId()){
            case R.id.back:{onBackPressed(); break;}
            case R.id.gallery:{
                intent = new Intent(this, GalleryActivity.class);
                startActivity(intent);
                break;}
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyLocale().setUpLocale(this);
        setContentView(R.layout.activity_grid_cbn);
        file_url ="https://coloring-assets.example/wp-content/uploads/ColoringPreschool/";

        myMediaPlayer =  new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);
        recyclerView = findViewById(R.id.grid_view);
        // Two columns; item sizing is left to GridAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setHasFixedSize(true);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(this);

        // Must come after recyclerView is assigned, because loadPictures sets the adapter on it.
        loadPictures();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayerSoundAndMusic!=null){mediaPlayerSoundAndMusic.destroyMusic();}
        // Stopping the queue keeps pending image responses from being delivered to this finished
        // activity.
        if(requestQueue != null){requestQueue.stop();}
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is paused in both onPause and onStop and restarted in onResume, so it plays only
        // while the screen is in front.
        if(mediaPlayerSoundAndMusic != null){mediaPlayerSoundAndMusic.pauseMainMusic();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        if(mediaPlayerSoundAndMusic != null){mediaPlayerSoundAndMusic.startMainMusic();}
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mediaPlayerSoundAndMusic != null){mediaPlayerSoundAndMusic.pauseMainMusic();}
    }

}
