/*
 * Shows a grid of saved pixel-art pictures and opens one for painting when it is tapped. The
 * constructor works out one square drawing size from the screen width. Each bind turns a stored
 * JSONObject into Grid cells, which a fresh PixelDrawing renders. Taps go to PixelArtActivity with
 * the item position. A lock overlay, hidden once a purchase is recorded, covers items from
 * MyConstant.UnLocked_pixel_art onward, and a long press on it opens IapActivity. A one-second
 * flag blocks repeated launches.
 */
package com.mimelix.coloring.games.preschool.pixelart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PixelArtAdapter extends RecyclerView.Adapter<PixelArtAdapter.PixelViewHolder> {

    /**
     * One JSONObject per picture, read by position in onBindViewHolder.
     */
    private final ArrayList<JSONObject> list;

    private final Context mCtx;
    private final MyMediaPlayer myMediaPlayer;
    int screenWidth;
    LinearLayout.LayoutParams cellLayoutParams;
    int cellSize;
    /**
     * Cleared by disableClick and set again one second later on the main looper.
     */
    boolean clickEnabled = true;

    /**
     * The context must be an Activity, because it is cast to one here to read the screen size.
     */
    public PixelArtAdapter(Context mCtx, ArrayList<JSONObject> list) {
        this.list = list;
        this.mCtx = mCtx;

        myMediaPlayer = new MyMediaPlayer(mCtx);
        Activity activity = (Activity) mCtx;
        cellSize = DisplayManager.getScreenHeight(activity);

        screenWidth = DisplayManager.getScreenWidth(activity);
        // Drawing side is 40% of the screen width, e.g. 1080 px gives 432.
        cellSize = Math.round((screenWidth) * 0.40f);

        // Round the drawing size down to a multiple of the grid size
        if (GridPixelArtActivity.GRID_TYPE == 10) {
            cellSize = cellSize - (cellSize % 10);
        } else {
            cellSize = cellSize - (cellSize % 15);
        }

        // One params object is shared by every drawing, so all items are the same square size.
        cellLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        cellLayoutParams.height = Math.round((cellSize));
        cellLayoutParams.width = Math.round((cellSize));


    }

    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(anim);
    }

    /**
     * A tap during the one-second window still animates and plays the sound but does not launch
     * anything.
     */
    private void disableClick() {
        clickEnabled = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PixelArtAdapter.PixelViewHolder holder, int position) {

        JSONObject object = list.get(position);
        ArrayList<Grid> list = new ArrayList<>();
        Log.d("JSON_TESTING", object.toString());
        // Each cell uses three keys (rowN, columnN, ColorN), so the cell count is the key count
        // over three; e.g. 6 keys give cells 0 and 1.
        for (int i = 0; i < object.length() / 3; i++) {
            try {
                list.add(new Grid(object.getInt("row" + i), object.getInt("column" + i), object.getInt("Color" + i)));
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("JSON_TESTING", e.toString());
            }

        }


        holder.parentLayout.removeAllViewsInLayout();
        PixelDrawing pixelDrawing = new PixelDrawing(mCtx, null);
        pixelDrawing.setNumRows(GridPixelArtActivity.GRID_TYPE);
        pixelDrawing.setNumColumns(GridPixelArtActivity.GRID_TYPE);
        pixelDrawing.setPicture(list);


        pixelDrawing.setLayoutParams(cellLayoutParams);

        holder.parentLayout.addView(pixelDrawing);

        // Any recorded purchase unlocks every item; otherwise only positions below the free count
        // are open.
        if (SharedPreference.getBuyChoise(mCtx) > 0) {
            holder.lockImage.setVisibility(View.GONE);
        } else {
            if (position < MyConstant.UnLocked_pixel_art) {
                holder.lockImage.setVisibility(View.GONE);
            } else {
                holder.lockImage.setVisibility(View.VISIBLE);
            }
        }


        holder.clickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current position at tap time, because the bound position can be stale
                // after the list changes.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                animateClick(v);
                myMediaPlayer.playSound(R.raw.click);
                if (clickEnabled) {
                    disableClick();

                    if (mCtx instanceof Activity) {
                        RateUsManager.incrementActivityCompletion((Activity) mCtx);
                    }

                    Intent intent = new Intent(mCtx, PixelArtActivity.class);
                    intent.putExtra("grid_picture", position);
                    startActivitySafely(intent);
                }

            }
        });
        // A plain tap on the lock only shows a hint toast; the purchase screen needs a long press.
        holder.lockImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(holder.parentLayout);
                myMediaPlayer.playSound(R.raw.click);
                Toast.makeText(mCtx, mCtx.getResources().getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }
        });


        holder.lockImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                myMediaPlayer.playSound(R.raw.click);
                onPurchaseClick();
                // Returning true consumes the long press so the plain click listener does not also
                // fire.
                return true;
            }
        });

    }

    private void onPurchaseClick() {
        startActivitySafely(new Intent(mCtx, IapActivity.class));
    }

    /**
     * Does nothing without a context, adds FLAG_ACTIVITY_NEW_TASK when the context is not an
     * Activity, and logs instead of crashing if the launch fails.
     */
    private void startActivitySafely(Intent intent) {
        if (mCtx == null) return;
        if (!(mCtx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mCtx.startActivity(intent);
        } catch (Exception e) {
            Log.e("PixelArtAdapter", "Unable to start activity", e);
        }
    }


    @NonNull
    @Override
    public PixelArtAdapter.PixelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.pixelart_item, parent, false);
        RecyclerView.LayoutParams cardViewLayoutParams = new RecyclerView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        // Each item is a square 47% of the screen width, e.g. 1080 px gives 508, which leaves room
        // for the 40% drawing.
        cardViewLayoutParams.height = Math.round(((float) screenWidth * 0.47f));
        cardViewLayoutParams.width = Math.round(((float) screenWidth * 0.47f));
        cardViewLayoutParams.setMargins(5, 5, 5, 5);
        itemView.setLayoutParams(cardViewLayoutParams);


        return new PixelArtAdapter.PixelViewHolder(itemView);
    }

    public class PixelViewHolder extends RecyclerView.ViewHolder {

        TextView serialNumberText;
        LinearLayout parentLayout, clickerLayout;

        ImageView lockImage;

        public PixelViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent);
            clickerLayout = itemView.findViewById(R.id.clicker);
            lockImage = itemView.findViewById(R.id.lock);
            serialNumberText = itemView.findViewById(R.id.sl_no);
        }
    }
}
