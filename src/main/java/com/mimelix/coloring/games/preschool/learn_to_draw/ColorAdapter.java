/*
 * Binds a list of colour swatches into a RecyclerView as square cells sized from the screen width,
 * with a tick on the selected cell. A click animates the cell, moves the selection, rebinds every
 * item and then reports the position to the registered listener. setSel_index changes the
 * selection from outside without calling the listener.
 */
package com.mimelix.coloring.games.preschool.learn_to_draw;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private Context mCtx;
    private ArrayList<ColorItem> list;
    /**
     * Starts at 0, so the first swatch shows the tick until a click or setSel_index changes it.
     */
    private int sel_index;
    /**
     * Side length in pixels of each square cell, set once in the constructor.
     */
    private int width;

    public ColorAdapter(Context mCtx, ArrayList<ColorItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        calculateSize();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClick;

    /**
     * Replaces any earlier listener; clicks still move the selection when none is set.
     */
    public void addOnItemClick(OnItemClickListener onItem) {
        this.onItemClick = onItem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parentLayout;
        ImageView iconView, tickView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent);
            iconView = itemView.findViewById(R.id.icon);
            tickView = itemView.findViewById(R.id.tick);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated without a parent and then given explicit square params: each side is width,
        // with a twentieth of width as the left and right margins.
        View v = inflater.inflate(R.layout.col_list_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        params.height = width;
        params.width = width;
        params.setMargins(width / 20, 0, width / 20, 0);
        v.setLayoutParams(params);
        return new ViewHolder(v);
    }

    private void calculateSize() {
        // mCtx must be an Activity for this cast to succeed. For example, a 1080 px screen gives
        // 90 px cells and 4 px margins.
        int wid = DisplayManager.getScreenWidth((Activity) mCtx);
        width = wid / 12;
    }

    private void onItemClick(int position) {
        if (onItemClick != null)
            onItemClick.OnItemClick(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColorItem curr = list.get(position);
        if (position == sel_index)
            holder.tickView.setVisibility(View.VISIBLE);
        else
            holder.tickView.setVisibility(View.INVISIBLE);
        holder.iconView.setImageResource(curr.getIcon());
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                sel_index = position;
                // A full refresh is needed so the previously selected cell hides its tick as well.
                notifyDataSetChanged();
                onItemClick(position);
            }
        });
    }

    private void animateClick(View v) {
        Animation a = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        v.startAnimation(a);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }


    public void setSel_index(int sel_index) {
        this.sel_index = sel_index;
        notifyDataSetChanged();
    }
}
