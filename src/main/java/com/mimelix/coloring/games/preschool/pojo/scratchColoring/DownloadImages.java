/*
 * Reads an image count from a text file on a server, then checks private app storage for each
 * numbered pair of files, i.png and i_c.png, and downloads whichever half is missing through
 * Volley. Each downloaded bitmap is saved as PNG under the same directory name used in the URL.
 * Once both files of a pair exist on disk, the listener gets a ScratchItem holding their two
 * paths. The work starts only in addOnResponseListener: the count is read on a new thread, and the
 * image requests share one RequestQueue created on first use. Without a network, onNetworkError is
 * reported at once on the caller's thread instead.
 */
package com.mimelix.coloring.games.preschool.pojo.scratchColoring;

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
import com.mimelix.coloring.games.preschool.tools.NetworkStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

public class DownloadImages {

    /**
     * The same name serves as the remote subfolder in every URL and as the local private directory
     * passed to getDir.
     */
    public static String pic_directory = "scratchBook";//path of our production server directory

    /**
     * The first line of this server file must hold the number of image pairs as a decimal integer.
     */
    private final String txt_file = "0.txt";
    private final String img_file;

    private String file_url = "https://downloads.example/wp-content/uploads/ColoringPreschool/";


    Context context;
    /**
     * This is written by the background thread in checkTotalServerImages.
     */
    int imageCount;
    /**
     * This may be null; onDownload and onNetworkError check for that before calling it.
     */
    OnResponseListener listener;
    private RequestQueue requestQueue;

    public DownloadImages(Context context) {
        img_file = "";
        this.context = context;
    }

    private void checkTotalServerImages(){

        if(NetworkStats.isNetworkAvailable(context)) {
            // The URL read blocks, so it runs on its own thread rather than the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    BufferedReader in = null;
                    try{
                        URL url = new URL(file_url + pic_directory + "/" + txt_file);
                        Log.d("Download_Testing" , "url: "  + file_url + pic_directory + "/" + txt_file);
                        in = new BufferedReader(new InputStreamReader(url.openStream()));
                        // An empty file makes readLine return null, and parseInt then throws. That
                        // exception is caught below, so nothing is downloaded.
                        String max = in.readLine();
                        imageCount = Integer.parseInt(max);
                        Log.d("Download_Testing" , "max: " + imageCount);
                        // For example, a count of 3 checks 1.png/1_c.png, 2.png/2_c.png and
                        // 3.png/3_c.png. A count of 0 or less checks nothing.
                        for (int i = 1; i <= imageCount; i++) {

                            String fileName = String.valueOf(i + ".png");
                            String fileNameColored = String.valueOf(i + "_c.png");

                            String path = checkifImageExists(fileName);
                            String coloredImage = checkifImageExists(fileNameColored);

                            // A pair is passed on if either half is absent; startDownload checks
                            // each half again, so only the missing one is fetched.
                            if (path == null || coloredImage == null) {
                                startDownload(fileName, fileNameColored);
                            }

                        }

                        in.close();

                    }catch (Exception e){
                        Log.d("Download_Testing" , "error: " + e.toString());
                    }finally{
                        if (in != null) {
                            try { in.close(); } catch (IOException ignored) { }
                        }
                    }

                }
            }).start();
        }
        else{
            onNetworkError();
        }

    }

    private void onDownload(ScratchItem scratchItem){

        if(listener != null){
            listener.onDownload(scratchItem);
        }

    }

    private void onNetworkError(){
        if(listener != null){
            listener.onNetworkError();
        }
    }

    /**
     * Writes the bitmap as a PNG into the private directory, replacing any file with that name. It
     * returns the absolute path, or null if writing failed.
     */
    private String saveBitmapToInternalStorage(Bitmap bitmapImage , String fileName) {

        ContextWrapper cw = new ContextWrapper(context);

        // getDir creates the directory if it does not exist yet.
        File directory = cw.getDir(pic_directory, Context.MODE_PRIVATE);
        File mypath=new File(directory,fileName);
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return mypath.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }

        return null;

    }

    /**
     * Each response handler saves its own half first and only then looks for the other half on
     * disk. When both halves were missing, the handler that runs second finds both and reports one
     * ScratchItem. When only one half was missing, its handler reports.
     */
    private void startDownload(final String fileName , final String fileNameColored){

        String path = file_url + pic_directory + "/" + fileName;
        String pathColored = file_url + pic_directory + "/" + fileNameColored;

        Log.d("Download_Testing" , "startDownload: " + path);
        Log.d("Download_Testing" , "startDownload: " + pathColored);

        // One RequestQueue is created on first use and shared by all downloads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        if(checkifImageExists(fileName) == null) {

            RequestQueue queue = requestQueue;
            // The 0, 0 size limits ask Volley not to scale the image down. RGB_565 decodes the
            // bitmap without an alpha channel.
            ImageRequest imageRequest = new ImageRequest(path, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {

                    String path = saveBitmapToInternalStorage(response , fileName);

                    // colored Image path from storage
                    String coloredImage = checkifImageExists(fileNameColored);

                    Log.d("Download_Testing" , "path: " + path);

                    // If saving failed or the other half is not on disk yet, nothing is reported
                    // here.
                    if(path != null && coloredImage != null) {

                        onDownload(new ScratchItem(path, coloredImage , false));

                    }

                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request reaches only the log, not the listener. The file stays
                    // absent, so a later check queues it again.
                    error.printStackTrace();
                    Log.d("Download_Testing" , "onErrorResponse: " + error.toString());
                }
            });

            queue.add(imageRequest);

        }

        // This is checked independently of the first request, so a pair missing both halves sends
        // two requests at once.
        if(checkifImageExists(fileNameColored) == null) {

            RequestQueue queue_ = requestQueue;
            ImageRequest imageRequest_ = new ImageRequest(pathColored, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {

                    // gray image path from storage
                    String path = checkifImageExists(fileName);

                    String pathColored = saveBitmapToInternalStorage(response , fileNameColored);

                    Log.d("Download_Testing" , "path: " + pathColored);

                    // This mirrors the first handler with the roles swapped: the gray half is
                    // looked up and the colored half is saved.
                    if(path != null && pathColored != null){
                        onDownload(new ScratchItem(path , pathColored , false));
                    }
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Log.d("Download_Testing" , "onErrorResponse: " + error.toString());
                }
            });

            queue_.add(imageRequest_);
        }



    }

    // The check starts once the listener is registered, so every callback reaches it.
    public void addOnResponseListener(OnResponseListener listener){
        // Calling this again replaces the listener and runs a new check.
        this.listener = listener;
        checkTotalServerImages();
    }

    /**
     * Returns the absolute path of the named file in the private directory, or null if it does not
     * exist. This lookup drives both the skip decisions and the pairing in the response handlers.
     */
    public String checkifImageExists(String imgName){

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir(DownloadImages.pic_directory, Context.MODE_PRIVATE);
        File file=new File(directory , imgName);
        Log.d("ImagesActivity" , " string " + file);
        if (file.exists()){
            return file.getAbsolutePath();
        }
        else{
            return null;
        }
    }

    /**
     * onDownload fires once per completed pair; onNetworkError fires when no network was available
     * as the listener was registered.
     */
    interface OnResponseListener {

        void onDownload(ScratchItem scratchItem);
        void onNetworkError();
    }
}
