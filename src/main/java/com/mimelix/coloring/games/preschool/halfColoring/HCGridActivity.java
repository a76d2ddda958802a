/*
 * Builds a two-column grid of picture items, each paired with a tap count: five built-in images
 * whose counts come from a bundled asset JSON, plus server images numbered from 6 upward that are
 * kept in a private app folder. On create, the asset counts are read, the local JSON is loaded
 * (and seeded with defaults if it holds "{}"), and images already on disk are listed. A background
 * thread reads the server's image count and JSON, then queues Volley requests for missing PNGs.
 * Each saved file is appended to the shared list and the adapter is refreshed. The lifecycle
 * methods drive the background music.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.JsonManager;
import com.mimelix.coloring.games.preschool.tools.NetworkStats;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HCGridActivity extends Activity implements View.OnClickListener {
    RecyclerView recycler;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    ImageView backButton, galleryButton;
    MyMediaPlayer mediaPlayer;
    HCAdapter adapter;
    int imageCount;
    /**
     * Holds the server JSON text collected by readServerJson. addDownloadedToList parses it for
     * the tap counts of freshly downloaded images, while jsonData holds the stored local copy used
     * for images already on disk.
     */
    StringBuffer jsonBuffer = new StringBuffer();
    String jsonData = "{}";
    private RequestQueue requestQueue;

    /**
     * This list is static, so it outlives one activity instance. loadPictures replaces it with a
     * fresh list before the adapter is built, and both loadToList and the download callbacks
     * append to it.
     */
    static ArrayList<HCItem> downloadedItems = new ArrayList();

    public final String JSON_FILE = "half_coloring.json";
    /**
     * directory names both the private folder from getDir and the server subfolder. JSON_KEY
     * prefixes image numbers, so image 7 is looked up as hc_7.
     */
    private final  String directory = "coloring_half", JSON_KEY = "hc_";
    /**
     * The first line of this server file holds the highest image number available.
     */
    private final String txt_file = "0.txt";

    private String file_url = "https://assets.example/wp-content/uploads/ColoringPreschool/";
    private final String img_file = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_c_grid);

        initialiseMediaplayer();
        // This must run before the adapter is set, because it finds the RecyclerView and gives it
        // a two-column grid.
        initIds();
        // Fills downloadedItems synchronously with the built-in items and any stored images. The
        // downloads started here add more items later.
        loadPictures();
        adapter = new HCAdapter(this,downloadedItems,5);
        recycler.setAdapter(adapter);

    }

    private void initialiseMediaplayer() {
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.submenu);
    }

    private void loadPictures() {

        downloadedItems = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());

            // Keys "1" to "5" of the bundled asset hold the built-in tap counts. All five reads
            // come before any add, so a single missing key leaves out all five items.
            int taps1 = jsonObject.getInt("1");
            int taps2 = jsonObject.getInt("2");
            int taps3 = jsonObject.getInt("3");
            int taps4 = jsonObject.getInt("4");
            int taps5 = jsonObject.getInt("5");


            downloadedItems.add(new HCItem("half_img_1", taps1));
            downloadedItems.add(new HCItem("half_img_2", taps2));
            downloadedItems.add(new HCItem("half_img_3", taps3));
            downloadedItems.add(new HCItem("half_img_4", taps4));
            downloadedItems.add(new HCItem("half_img_5", taps5));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonData = JsonManager.getData(this, directory, JSON_FILE);


        // Default counts are written only when the stored local JSON equals "{}", so images on
        // disk can still find their hc_ keys without a server copy.
        if (jsonData.equals("{}")) {
            saveTempLocalJson();
        }
        // This starts the network work on a background thread and returns at once, so
        // loadDownloaded reads only what is already on disk.
        checkTotalServerImages(directory);
        loadDownloaded(directory);

    }

    private void readServerJson(String directory) {
        try {
            URL url = new URL(file_url + directory + "/" + JSON_FILE);
            Log.d("Download_Testing", "url: " + file_url + directory + "/" + JSON_FILE);
            BufferedReader read = new BufferedReader(new InputStreamReader(url.openStream()));

            try {
                String line = read.readLine();
                // Reading stops at end of stream or at the first empty line, so any text after a
                // blank line is not kept.
                while (line != null && !line.equals("")) {
                    Log.d("Download_Testing", "read Line: " + line);
                    jsonBuffer.append(line);
                    line = read.readLine();
                }
            } finally {
                read.close();
            }
            // The joined text is saved as the local JSON and stays in jsonBuffer for later
            // parsing. Any failure, network errors included, is only printed, and jsonBuffer keeps
            // whatever was read before it.
            JsonManager.saveData(this, JSON_FILE, directory, jsonBuffer.toString());
            Log.d("Download_Testing", "readServerJson: " + jsonBuffer.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadDownloaded(String directory) {

        ContextWrapper contextWrapper = new ContextWrapper(HCGridActivity.this);
        File directory_dir = contextWrapper.getDir(directory, Context.MODE_PRIVATE);
        if (directory_dir.isDirectory()) {
            File[] imagesArray = directory_dir.listFiles();
            if (imagesArray != null && imagesArray.length > 0) {
                // Walks the listing from last to first. listFiles gives no guaranteed order, so
                // item order follows what the file system returns.
                for (int i = imagesArray.length - 1; i >= 0; i--) {
                    Log.d("DDLJ", "loadDownloaded: " + imagesArray[i].getAbsolutePath());
                    // Skips any path containing .json, so a JSON file in this folder is not
                    // treated as an image.
                    if (!imagesArray[i].getAbsolutePath().contains(".json")) {
                        loadToList(imagesArray[i].getAbsolutePath());
                    }
                }

            }
        }

    }

    private void checkTotalServerImages(final String directory) {

        Log.d("dsds", "ran");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When offline, the whole download pass is skipped and only a toast is shown.
                    if (NetworkStats.isNetworkAvailable(getApplicationContext())) {

                        URL url = new URL(file_url + directory + "/" + txt_file);
                        Log.d("Download_Testing", "url: " + file_url + directory + "/" + txt_file);
                        BufferedReader read = new BufferedReader(new InputStreamReader(url.openStream()));

                        try {
                            // Only the first line is parsed. A non-numeric value throws and ends
                            // this pass through the outer catch.
                            imageCount = Integer.parseInt(read.readLine());
                        } finally {
                            read.close();
                        }
                        Log.d("Download_Testing", "max: " + imageCount);
                        // The server JSON is read synchronously before any image request is
                        // queued, so jsonBuffer already holds the tap counts when the download
                        // callbacks parse it.
                        readServerJson(directory);

                        boolean isimagesDownloaded = true;

                        // Numbers 1 to 5 are the built-in images, so server images start at 6.
                        // With a count of 8, the loop checks 6.png, 7.png and 8.png and requests
                        // only the missing ones. A count below 6 requests nothing.
                        for (int i = 6; i <= imageCount; i++) {
                            String imageName = String.valueOf(i);
                            // The first argument is the directory passed to getDir and the second
                            // is the file name.
                            if (checkifImageExists(directory, imageName + ".png") == null) {
                                if (isimagesDownloaded) {
                                    isimagesDownloaded = false;

                                }
                                startDownload(directory, imageName);
                            }
                        }
                        read.close();
                    } else {
                        // Toasts must be shown from the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                centerToast(getString(R.string.noInternet));
                            }
                        });
                    }


                } catch (Exception e) {
                    Log.d("Download_Testing", "error: " + e.toString());
                }


            }
        }).start();


    }

    /**
     * Called after a downloaded file is saved. The key comes from the numeric name, so 7 gives
     * hc_7. If jsonBuffer lacks that key, the saved image is not added to the list here.
     */
    private void addDownloadedToList(final String filePath, final String imageName) {
        try {
            JSONObject jsonObject = new JSONObject(jsonBuffer.toString());

            int tapCount = jsonObject.getInt(JSON_KEY + imageName);
            downloadedItems.add(new HCItem(filePath, tapCount));
            adapter.refresh(downloadedItems);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("DDLJ", "addDownloadedToList: " + e);
        }
    }

    private void saveTempLocalJson() {
        try {
            // Sets default counts for images 6 to 20. The saved data is read back into jsonData so
            // that loadToList parses it.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(JSON_KEY + "6", 10);
            jsonObject.put(JSON_KEY + "7", 11);
            jsonObject.put(JSON_KEY + "8", 10);
            jsonObject.put(JSON_KEY + "9", 13);
            jsonObject.put(JSON_KEY + "10", 19);
            jsonObject.put(JSON_KEY + "11", 9);
            jsonObject.put(JSON_KEY + "12", 21);
            jsonObject.put(JSON_KEY + "13", 11);
            jsonObject.put(JSON_KEY + "14", 21);
            jsonObject.put(JSON_KEY + "15", 13);
            jsonObject.put(JSON_KEY + "16", 9);
            jsonObject.put(JSON_KEY + "17", 15);
            jsonObject.put(JSON_KEY + "18", 9);
            jsonObject.put(JSON_KEY + "19", 11);
            jsonObject.put(JSON_KEY + "20", 21);

            JsonManager.saveData(HCGridActivity.this, JSON_FILE, directory, jsonObject.toString());
            jsonData = JsonManager.getData(this, directory, JSON_FILE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startDownload(final String folder, final String fileName) {
        // For folder coloring_half and name 7, the request goes to file_url followed by
        // coloring_half/7.png.
        String url = file_url + folder + "/" + fileName + ".png";
        // A max width and height of 0 keep the bitmap at full decoded size, and RGB_565 drops
        // alpha. The error listener only logs, so a failed image is simply absent from the grid.
        ImageRequest ir = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {

                if (response != null) {
                    String filePath = saveBitmapToInternalStorage(response, folder, fileName + ".png");
                    Log.d("Download_Testing", "path: " + filePath);
                    if (filePath != null)
                        addDownloadedToList(filePath, fileName);
                }


            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                Log.d("Download_Testing", "onErrorResponse: " + error.toString());

            }
        });
        // The queue is created on first use and reused for every image, and onDestroy stops it.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(ir);
    }

    private String saveBitmapToInternalStorage(Bitmap bitmapImage, final String dirName, final String fileName) {
        ContextWrapper cw = new ContextWrapper(this);


        File directory = cw.getDir(dirName, Context.MODE_PRIVATE);
        File mypath = new File(directory, fileName);

        // Overwrites any file with the same name. PNG is lossless, so the quality argument has no
        // effect. Returns the absolute path, or null when writing fails, which makes the caller
        // skip the list update.
        try (OutputStream fos = new FileOutputStream(mypath)) {

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            return mypath.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        // The animation and click sound run for every click, before the view id decides the
        // action.
        animateClick(v);
        mediaPlayer.playClickSound();
        switch (v.getId()) {

            case R.id.back:
                onBackPressed();
                break;
            case R.id.gallery:
                Intent galleryIntent = new Intent(this, GalleryActivity.class);
                startActivity(galleryIntent);
                break;
        }
    }

    private void animateClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    private void initIds() {
        backButton = findViewById(R.id.back);
        galleryButton = findViewById(R.id.gallery);
        recycler = findViewById(R.id.recyclerView);

        backButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
    }
    @Override
    protected void onDestroy() {


        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.destroyMusic();
        // Stopping the queue ends processing of image requests still pending when the activity is
        // destroyed.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is paused in both onPause and onStop, and onResume starts it again.
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayerSoundAndMusic != null)
            mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = this.getAssets().open("HalfColoring/" + JSON_FILE);
            // Reads the asset into one buffer sized by available(). Returns null on IOException.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void loadToList(String filePath) {
        Log.d("DDLJ", "loadToList: " + jsonData);

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            File imageFile = new File(filePath);
            // A file named 7.png yields the key hc_7. A missing key throws, so the file is skipped
            // rather than listed without a count.
            int downloadCount = jsonObject.getInt(JSON_KEY + imageFile.getName().replace(".png",""));

            downloadedItems.add(new HCItem(filePath, downloadCount));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("DDLJ", "loadToList: " + e);
        }
    }

    private void centerToast(String text) {
        Toast t = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    /**
     * Returns the absolute path when the file exists in the private folder, otherwise null.
     * checkTotalServerImages treats null as a missing image and downloads it.
     */
    public String checkifImageExists(String dirName, String fileName) {

        ContextWrapper cw = new ContextWrapper(this);


        File directory_dir = cw.getDir(dirName, Context.MODE_PRIVATE);
        File mypath = new File(directory_dir, fileName);
        Log.d("ImagesActivity", " string " + mypath);
        if (mypath.exists()) {
            return mypath.getAbsolutePath();


        } else {
            return null;
        }


    }

}
