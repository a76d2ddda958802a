/*
 * Shows one preview cell per filter. Every cell draws the same shared picture, with that item's
 * filter drawable over it, on a background colour set from outside. The cell width is a quarter or
 * a sixth of the screen width, chosen by the aspect ratio given, and the cell height follows from
 * that ratio. A tap on a cell's ripple layer passes its position to the registered listener.
 */
package com.mimelix.coloring.games.preschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ItemViewHolder> {

    Context context;
    /**
     * Raw list of drawable resource ids; onBindViewHolder casts each element to int.
     */
    ArrayList items;
    int itemHeight;
    int itemWidth;
    OnItemClickListener itemClickListener;
    Bitmap picture;
    int bgColor;

    public FilterAdapter(Context context, ArrayList<Integer> items) {
        // Defaults to a ratio of 0.78, which is at most 1, so cells take a sixth of the screen
        // width.
        this(context, items, 0.78f);
    }

    public FilterAdapter(Context context, ArrayList<Integer> items, float ratio) {
        this.context = context;
        this.items = items;
        calculateSize(ratio);
    }

    /**
     * Example on a 1080 px wide screen: ratio 0.78 gives width 1080 / 6 = 180 and height round(180
     * / 0.78) = 231. Ratio 1.5 gives width 1080 / 4 = 270 and height 180. A ratio of exactly 1
     * takes the sixth branch.
     */
    private void calculateSize(float ratio) {
        itemWidth = DisplayManager.getScreenWidth((Activity) context);

        if (ratio > 1) {
            itemWidth = itemWidth / 4;
        } else {
            itemWidth = itemWidth / 6;
        }

        itemHeight = Math.round(itemWidth / ratio);
    }

    private void onItemClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Triggers no refresh, so the new colour shows only when cells are next bound.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Rebinds every cell so each one shows the new picture.
     */
    public void setPicture(Bitmap picture) {
        this.picture = picture;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // If no picture is set, the icon keeps whatever the layout or an earlier bind left in it.
        if (picture != null) {
            holder.icon.setImageBitmap(picture);
        }
        holder.parent.setBackgroundColor(bgColor);
        holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.filter.setImageResource((int)items.get(position));
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, null);
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        // Five pixels on each side, so neighbouring cells sit 10 px apart.
        layoutParams.setMargins(5,5,5,5);
        view.setLayoutParams(layoutParams);
        return new ItemViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout parent;
        ImageView icon;
        ImageView filter;
        ImageView ripple;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            parent = itemView.findViewById(R.id.parent);
            icon = itemView.findViewById(R.id.icon);
            filter = itemView.findViewById(R.id.filter);
            ripple = itemView.findViewById(R.id.ripple);
        }
    }
}
