/*
 * Supplies square cells for a RecyclerView of ColListItem entries, sized from the screen width,
 * and each cell shows an icon that is either tinted with the item's color or shown as it is. A tap
 * on an icon is passed by position to the single listener set through addOnItemClickListener.
 * setSelected_index moves a highlight box to one row and rebinds every row.
 */
package com.mimelix.coloring.games.preschool.mandala;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

public class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.DrawViewHolder> {

    private Context mCtx;
    private ArrayList<ColListItem> list;
    private OnItemClickListener onItemClickListener;
    private int width, height;
    private int icon;
    private int selected_index;
    private boolean clickable;
    private boolean no_bg;

    public DrawAdapter(Context mCtx, ArrayList<ColListItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        // -1 matches no position, so no row is highlighted until setSelected_index is called.
        this.selected_index = -1;
        this.clickable = true;
        calculateSize();
    }

    private void calculateSize(){
        DisplayManager.getScreenHeight((Activity) mCtx);
        int screenWidth = DisplayManager.getScreenWidth((Activity) mCtx);
        // Each cell is a square about one fifth of the screen width, for example 1080 / 5.5 =
        // 196.36, rounded to 196 px.
        this.width = this.height = Math.round(screenWidth / 5.5f);
    }

    private void disableClick(){
        clickable = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawAdapter.this.clickable = true;
            }
        }, 1000);
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void onItemClick(int position) {
        // With no listener set, taps are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public void setSelected_index(int index) {
        selected_index = index;
        // Rebinds all rows so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DrawViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ColListItem item = list.get(position);

        // Non-image items are drawn with their icon tinted to the item's color resource using
        // SRC_ATOP, while image items clear any filter so their own colors show.
        if (!item.isImg()) {
            holder.iconView.setImageResource(item.getIcon());
            holder.iconView.setColorFilter(mCtx.getResources().getColor(
                    list.get(position).getColor()), PorterDuff.Mode.SRC_ATOP);
        }else{
            holder.iconView.setColorFilter(null);
            holder.iconView.setImageResource(list.get(position).getIcon());
        }

        if(!no_bg)
            if (selected_index == position) holder.selectedView.setImageResource(R.drawable.box_sel);
            else holder.selectedView.setImageResource(0);

        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  onItemClick(position);
            }
        });
    }

    @Override
    @NonNull
    public DrawAdapter.DrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params are built here and replaced with the
        // square size and 5 px side margins.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.brush_list_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);


        lp.height = height;
        lp.width = width;
        lp.setMargins(5,0,5,0);
        view.setLayoutParams(lp);
        return new DrawAdapter.DrawViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView only reuses a holder for the
        // same position.
        return position;
    }

    static class DrawViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        ImageView selectedView;

        public DrawViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            selectedView = itemView.findViewById(R.id.selected);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
