/*
 * Shows a grid of square sticker tiles from a list of integer image ids that Glide loads. Each
 * tile draws the same image twice: a background copy filled in white, with the normal image over
 * it. A tap plays a click sound and reports that item's id, not its position, to the registered
 * listener. The tile side is set from the screen width when the adapter is built.
 */
package com.mimelix.coloring.games.preschool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    private Context mCtx;
    private ArrayList<Integer> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to the screen width minus a ninth of it, using integer division. For a width of 1080
     * that is 1080 - 120 = 960.
     */
    int itemSize;
    MyMediaPlayer mediaPlayer;

    private int activityCode;

    public StickerAdapter(Context mCtx, ArrayList<Integer> list, int activityCode) {
        this.mCtx = mCtx;
        this.list = list;
        this.activityCode = activityCode;
        mediaPlayer = new MyMediaPlayer(mCtx);
        // The Context must be an Activity, because calculateSize casts it to Activity.
        calculateSize();
    }

    private void calculateSize() {
        int screenWidth = DisplayManager.getScreenWidth((Activity) mCtx);
        itemSize = screenWidth - screenWidth / 9;
    }

    private void onItemClick(int position) {
        // With no listener registered, a tap only plays the sound.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(list.get(position));
        }
    }

    /**
     * Replaces any listener set before, so only one is active at a time.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final StickerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Glide.with(mCtx).load(list.get(position)).
                fitCenter().
                encodeQuality(50).
                into(holder.bgIconView);

        // setColorFilter(int) uses SRC_ATOP, so every non-transparent pixel turns white, which
        // leaves a white shape behind the untinted icon.
        holder.bgIconView.setColorFilter(mCtx.getResources().getColor(R.color.white));

        Glide.with(mCtx).load(list.get(position)).
                fitCenter().
                encodeQuality(50).
                into(holder.iconView);

        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.playSound(R.raw.click);
                onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent the inflater drops the XML root's layout params, so the params are
        // set in code below.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.sticker_list_item, null);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);

        // The tile side is itemSize / 3.2, rounded. For itemSize 960 that is 300 px square.
        params.height = Math.round((float) itemSize / 3.2f);
        params.width = Math.round((float) itemSize / 3.2f);

        view.setLayoutParams(params);

        return new StickerViewHolder(view);
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView, bgIconView;
        public StickerViewHolder(@NonNull View view) {
            super(view);

            iconView = view.findViewById(R.id.icon);
            bgIconView = view.findViewById(R.id.bg_icon);
        }
    }
}
