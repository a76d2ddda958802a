/*
 * Shows a list of menu icons at a cell size the caller supplies, and hands the tapped MenuItem
 * itself, not its position, to the registered listener. Every tap plays a bounce animation. A
 * one-second lock after each accepted tap blocks further listener calls until it lifts.
 */
package com.mimelix.coloring.games.preschool.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MenuItem;
import com.mimelix.coloring.games.preschool.R;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ItemViewHolder> {

    private Context mCtx;
    private ArrayList<MenuItem> list;
    int itemHeight;
    int itemWidth;
    OnItemClickListener itemClickListener;
    /**
     * disableClick sets this false and the main looper sets it back true one second later.
     */
    private boolean clickable = true;


    /**
     * itemHeight and itemWidth are pixel sizes that onCreateViewHolder applies to every cell.
     */
    public ListAdapter(Context mCtx, ArrayList<MenuItem> list, int itemHeight, int itemWidth) {
        this.mCtx = mCtx;
        this.list = list;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.bounce_low);
        view.startAnimation(animation);
    }

    /**
     * Schedules the re-enable after 1000 ms on the main looper, the same thread that delivers the
     * taps.
     */
    private void disableClick() {
        clickable = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1000);
    }

    private void onItemClick(MenuItem item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MenuItem item = list.get(position);
        holder.icon.setImageResource(item.getIcon());
        // A resource id of 0 removes any background from the cell's root, so no background from
        // the layout or an earlier bind shows.
        holder.parent.setBackgroundResource(0);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation runs before the lock is checked, so it plays even on taps that are
                // ignored; only the listener call is gated.
                animateClick(view);
                if (clickable) {
                    disableClick();
                    onItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root is inflated without a parent, so the fixed size set here is the only layout
        // size it gets.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.list_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);
        return new ItemViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout parent;
        ImageView icon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            parent = itemView.findViewById(R.id.parent);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
