/*
 * Feeds a RecyclerView with square color cells, each one twelfth of the screen width, showing an
 * icon and a tick on the selected position. A click pops the cell, stores its position as the
 * selection, rebinds every row so only that row shows the tick, and then hands the position to the
 * single registered listener. The selection starts at 0, so the first item is ticked before any
 * click.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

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
    private int width;
    private OnItemClickListener onItemClickListener;
    private int sel_index;

    public ColorAdapter(Context mCtx, ArrayList<ColorItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        calculateSize();
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    private void calculateSize() {
        // Requires the constructor's context to be an Activity. On a 1080 px wide screen each cell
        // is 90 px.
        width = DisplayManager.getScreenWidth((Activity) mCtx) / 12;
    }

    private void onItemClick(int position) {
        if (onItemClickListener != null) onItemClickListener.OnItemClick(position);
    }

    /**
     * Replaces any earlier listener; without one, clicks still change the selection but nothing is
     * notified.
     */
    public void addOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSel_index(int sel_index) {
        this.sel_index = sel_index;
        // A full rebind is used so the old and the new selected rows both update their tick.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorAdapter.ViewHolder holder, final int position) {
        final ColorItem item = list.get(position);
        if (position == sel_index)
            holder.tickView.setVisibility(View.VISIBLE);
        else holder.tickView.setVisibility(View.INVISIBLE);
        holder.iconView.setImageResource(item.getIcon());

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                // position is the value captured when this row was bound; it is stored before the
                // rebind so the tick moves to this row.
                sel_index = position;
                notifyDataSetChanged();
                onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ColorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.col_list_item, null);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        params.height = width;
        params.width = width;

        // Margins use integer division: a 90 px cell gets 4 px on each side.
        params.setMargins(width / 20, 0, width / 20, 0);


        view.setLayoutParams(params);

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for that same position.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parentLayout;
        ImageView iconView, tickView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tickView = itemView.findViewById(R.id.tick);
            parentLayout = itemView.findViewById(R.id.parent);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
