/*
 * Fetches a JSON ad list from a fixed server folder on a background thread and caches the raw text
 * in the private "server_ad" directory. For each listed entry that has a non-empty link and no PNG
 * on disk yet, it downloads the image through Volley. Each downloaded bitmap is written into that
 * same directory and wrapped in an AdItem with its local path, link and grown-up flag, then passed
 * to the single registered listener. A result that arrives while no listener is set is not
 * reported. The activity reads the cached JSON and the saved images back from this directory.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.mimelix.coloring.games.preschool.tools.JsonManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps {

    private final String TAG = "MORE_APPS";
    private String KEY_TYPE = "type";
    private String SERVER_URL;

    /**
     * Name of the remote JSON file, also used as the name of its cached copy on the device.
     */
    public static final String JSON_FILE = "coloringpreschool.txt";
    public static final String JSON_ARRAY_NAME = "folders";
    /**
     * Entry fields are stored as numbered keys in the first object of the folders array, for
     * example name0, link0 and isG0.
     */
    public static final String KEY_FILENAME = "name";
    public static final String KEY_LINK = "link";
    public static final String KEY_SIZE = "size";
    public static final String KEY_ISG = "isG";

    private OnItemDownloadListener onItemDownloadListener;

    private RequestQueue requestQueue;

    Context context;

    /**
     * Name of the private app directory, obtained through getDir, that holds both the cached JSON
     * and the downloaded PNGs.
     */
    public static final String ad_dir = "server_ad";


    public MoreApps(Context context) {
        this.context = context;
        SERVER_URL = "https://studio.example/wp-content/uploads/MoreappsAds/";
    }

    /**
     * Network and file work run on a new thread, so the caller returns at once. Any failure in
     * fetching, parsing or reading a key is only logged, and it stops the rest of the pass.
     */
    public void readJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    URL url = new URL(SERVER_URL + JSON_FILE);
                    Log.d(TAG, "url: " + SERVER_URL + JSON_FILE);

                    StringBuilder builder = new StringBuilder();

                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));

                    try {
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                    } finally {
                        reader.close();
                    }

                    // The raw text is cached before it is parsed, so a body that then fails to
                    // parse has still been written.
                    JsonManager.saveData(context, JSON_FILE, ad_dir, builder.toString());

                    JSONObject jsonObject = new JSONObject(builder.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("folders");

                    JSONObject temp = jsonArray.getJSONObject(0);
                    // The loop bound is half the key count of the first object. Each index i reads
                    // name+i, link+i and isG+i, and getString on an absent key throws, which ends
                    // the pass in the catch below.
                    for (int i = 0; i < temp.length() / 2; i++) {
                        Log.d("AD_JSON", "folder: " + temp.getString(KEY_FILENAME + i) + " " +
                                "link: " + temp.getString(KEY_LINK + i) + " isG: " + temp.getString(KEY_ISG + i));
                        String link = temp.getString(KEY_LINK + i);
                        String name = temp.getString(KEY_FILENAME + i);
                        String isG = temp.getString(KEY_ISG + i);
                        // Entries with an empty link are skipped, and an image already saved as
                        // name.png is not fetched again.
                        if (!link.equals("")) {
                            Log.d(TAG, "link: " + link);
                            if (!isAdExist(name + ".png")) {
                                Log.d(TAG, "not_exist: " + link);
                                boolean forGrown = false;
                                // Any isG value that contains the character 1, such as "1" or
                                // "10", marks the ad for grown-ups.
                                if (isG.contains("1")) {
                                    forGrown = true;
                                }
                                startDownload(name + ".png", link, forGrown);
                            }
                        }

                    }


                } catch (Exception ex) {
                    Log.d("AD_JSON", "json error: " + ex);
                }
            }
        }).start();
    }

    private String getPicPath(String filename) {
        File direactory = new ContextWrapper(this.context).getDir(ad_dir, Context.MODE_PRIVATE);
        File mypath = new File(direactory.getAbsolutePath() + "/" + filename);
        if (mypath.exists()) {
            return mypath.getAbsolutePath();
        }
        return null;
    }


    private boolean isAdExist(String filename) {
        File direactory = new ContextWrapper(this.context).getDir(ad_dir, Context.MODE_PRIVATE);
        File mypath = new File(direactory, filename);
        Log.d("ImagesActivity", " string " + mypath);
        return mypath.exists();
    }

    /**
     * The image is fetched from the server folder plus the local file name, not from link. The
     * link is only carried into the AdItem.
     */
    private void startDownload(String filename, String link, boolean forGrownups) {
        String url = SERVER_URL + filename;
        Log.d(TAG, "url: " + url);

        // One RequestQueue is created on first use and shared by all downloads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        RequestQueue queue = requestQueue;
        // Volley delivers this listener on the main thread, so the activity callback can touch its
        // adapter. A width and height of 0 decode the image at full size, and RGB_565 drops any
        // alpha.
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if (response != null) {
                    String imagePath = saveToStorage(response, filename);
                    if (imagePath != null) {
                        AdItem item = new AdItem(imagePath, link, forGrownups);
                        onDownload(item);
                    }
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed download is only logged and leaves no file, so the next readJson tries
                // that image again.
                error.printStackTrace();
                Log.d(TAG, "onErrorResponse: " + error.toString());
            }
        });

        queue.add(request);
    }


    /**
     * The item is dropped when no listener is registered.
     */
    private void onDownload(AdItem item) {
        if (onItemDownloadListener != null) onItemDownloadListener.onDownload(item);
    }


    private String saveToStorage(Bitmap bitmap, String fileName) {
        File direactory = new ContextWrapper(this.context).getDir(ad_dir, Context.MODE_PRIVATE);
        File mypath = new File(direactory, fileName);
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the compressor ignores the quality value 50.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            fos.flush();
            fos.close();
            return mypath.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returns null on IOException. The caller then reports no AdItem.
        return null;
    }


    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void addOnItemDownloadListener(OnItemDownloadListener onItemDownloadListener) {
        this.onItemDownloadListener = onItemDownloadListener;
    }

    /**
     * The interface is package-private, so only classes in this package can implement it.
     */
    interface OnItemDownloadListener {
        void onDownload(AdItem item);
    }
}
