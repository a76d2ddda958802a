/*
 * Feeds a RecyclerView grid of drawing thumbnails: on each bind, the XML resource at that position
 * in resourceIds is parsed, the pathData of each path element is stroked as a black outline into a
 * new bitmap, and the bitmap is shown in the row's ImageView. Rows after index 5 get a visible
 * lock overlay unless the stored buy choice is above zero. Taps on the picture and on the lock
 * layer go to the single OnItemClickListener set through addOnItemClickListener; until one is set,
 * taps do nothing.
 */
package com.mimelix.coloring.games.preschool.learn_to_draw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.PathParser;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    Activity activity;
    ArrayList<Integer> resourceIds;
    OnItemClickListener onItemClickListener;
    Paint paint = new Paint();
    /**
     * Each getPicture call replaces path, bitmap and canvas, so these fields only hold the most
     * recent render.
     */
    Path path;
    Bitmap bitmap;
    Canvas canvas;
     int grid;

    public ImageAdapter(Activity activity,ArrayList<Integer> resourceIds) {
        this.activity = activity;
        this.resourceIds = resourceIds;
        grid = DisplayManager.getScreenHeight(activity);
        grid = (grid/2) + (grid/10);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // CornerPathEffect(10) rounds sharp corners of each path with a 10-pixel radius, so
        // outlines look smoother than the raw path data.
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.BLACK);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater.from(activity);
        int grid = DisplayManager.getScreenHeight(activity);
        int grid2 = DisplayManager.getScreenWidth(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.grid_layout_view,null);
        // The -1, -1 arguments are MATCH_PARENT, but explicit sizes replace both right below.
        ViewGroup.MarginLayoutParams marginLayoutParams = new RecyclerView.LayoutParams(-1,-1);
        // Sizes the cell for two columns: half the screen width minus 30 px, with a 15 px left
        // margin. For example, a 1080 x 1920 screen gives 510 px wide cells that are 1920/4 + 100
        // = 580 px tall.
        marginLayoutParams.width = (grid2/2) -30;
        marginLayoutParams.height = (grid/4) + 100;
        marginLayoutParams.setMargins(15,10,0,10);
        view.setLayoutParams(marginLayoutParams);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any stored buy choice above zero unlocks every row.
        boolean isBuyClick = SharedPreference.getBuyChoise(activity) > 0;

        holder.pictureView.setImageBitmap(getPicture(resourceIds.get(position)));

        if (!isBuyClick) {
            // Positions 0 to 5, the first six items, stay free. From the seventh item on, the lock
            // layer covers the picture.
            if (position > 5){
                holder.lockLayer.setVisibility(View.VISIBLE);
            }else {
                holder.lockLayer.setVisibility(View.GONE);
            }
        } else {
            holder.lockLayer.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind because a recycled holder would otherwise keep the
        // previous row's position.
        holder.pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });
        holder.lockLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLockItemClicked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return resourceIds.size();
    }


    class ImageViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        ImageView pictureView;
        ConstraintLayout lockLayer;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.imageView);
            pictureView = itemView.findViewById(R.id.imageViewInside);
            lockLayer = itemView.findViewById(R.id.lock);
        }
    }

    // Draws every <path> of the vector resource onto a fixed-size bitmap
    private Bitmap getPicture(int resourceId){
        XmlResourceParser parser = activity.getResources().getXml(resourceId);
        try {
            // Each call creates a fresh 900 x 1200 bitmap. Path coordinates are drawn unscaled, so
            // anything outside that area is clipped.
            bitmap = Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            int eventType = parser.getEventType();
            // Steps through the pull-parser events until the document ends. Only START_TAG events
            // named path draw anything.
            while (eventType != XmlPullParser.END_DOCUMENT){
                String name = parser.getName();
                String pathData = null;
                if (eventType == XmlPullParser.START_TAG && name.equals("path")){
                    int pathPosition = getAttrPosition(parser,"pathData");
                    if (pathPosition != -1){
                        pathData = parser.getAttributeValue(pathPosition);
                    }
                    path = PathParser.createPathFromPathData(pathData);
                    canvas.drawPath(path,paint);
                }
                eventType = parser.next();
            }
            return bitmap;
        }
        catch (Exception e){
            // On any parse or drawing failure, the error is logged and execution falls through to
            // return null, so the row's ImageView receives null instead of a picture.
            Log.d("LIST_CHECK", "getPicture: "+e);
        }
        finally {
            // Runs whether parsing succeeded or failed, which releases the resource parser in both
            // cases.
            parser.close();
        }
        return null;
}
    private int getAttrPosition(XmlPullParser parser, String name) {
        // Does a linear search over the current tag's attributes by exact name and returns -1 if
        // no attribute matches.
        for (int i = 0; i < parser.getAttributeCount(); i++){
            if (parser.getAttributeName(i).equals(name)){
                return  i;
            }
        }
        return -1;
    }


    public void addOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    private void onItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    private void onLockItemClicked() {
        if (onItemClickListener != null){
            onItemClickListener.onLockItemClicked();
        }
    }

    /**
     * Lets the host react to taps: onItemClick receives the bound position of the tapped picture,
     * and onLockItemClicked fires when a row's lock overlay is tapped.
     */
    interface OnItemClickListener {
         void onItemClick(int position);
         void onLockItemClicked();
    }
}
