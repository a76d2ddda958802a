/*
 * Fills a RecyclerView list of color swatches in square cells sized from the screen height, and
 * tracks one selected position. It reuses the brush_list_item layout. Each bound cell shows its
 * Color icon, tinted with the color resource unless the entry is an image, with box_sel when
 * selected and box otherwise. A tap plays a pop animation, moves the selection, rebinds every cell
 * and then reports the position to the single registered listener. The context must be an Activity
 * for the size lookup.
 */
package com.mimelix.coloring.games.preschool.glowDoodle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * Cast to Activity in calculateSize(), and also used to inflate views and read color
     * resources.
     */
    private Context mCtx;
    private ArrayList<Color> list;
    int cellSize;
    /**
     * Starts at 0, so the first swatch is highlighted until a tap or setSel_index changes it.
     */
    private int sel_index;

    OnItemClickListener itemClickListener;
    public ColorAdapter(Context mCtx, ArrayList<Color> list) {
        this.mCtx = mCtx;
        this.list = list;

        calculateSize();
    }


    private void animateClick(View animate){
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        animate.startAnimation(anim);
    }

    private void calculateSize(){
        cellSize = DisplayManager.getScreenHeight((Activity) mCtx);
        // Height over 11.5, rounded, so a 1920 px high screen gives 166.96, which becomes 167 px.
        cellSize = Math.round(cellSize/11.5f);
    }

    //For OnItemClickListener
    private void onItemClick(int position){
        if (itemClickListener != null){
            itemClickListener.onItemClick(position);
        }
    }
    /**
     * One listener at a time; if none is set, taps still move the selection.
     */
    public void addOnItemClickListener(ColorAdapter.OnItemClickListener listener){
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Selects from outside without calling the listener; notifyDataSetChanged redraws every
     * background.
     */
    public void setSel_index(int sel_index){
        this.sel_index = sel_index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {

        Color color = list.get(position);
        holder.iconView.setImageResource(color.getIcon());
        // Image entries keep their own colors, while every other entry is tinted with its color
        // resource.
        if (!color.isImage()){
            holder.iconView.setColorFilter(mCtx.getResources().getColor(color.getColor()));
        }

        if (sel_index == position){
            holder.iconView.setBackgroundResource(R.drawable.box_sel);
        }else{
            holder.iconView.setBackgroundResource(R.drawable.box);
        }

        holder.rippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                // The selection changes and the list is rebound before the listener runs.
                sel_index = position;
                notifyDataSetChanged();
                onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Inflated with a null parent, so the size comes only from the layout params set below.
        view = LayoutInflater.from(mCtx).inflate(R.layout.brush_list_item, null);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;

        // With 167 px cells, 167/15 gives 11 px of space on each side.
        layoutParams.setMargins(cellSize/15,0,cellSize/15,0);
        view.setLayoutParams(layoutParams);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so holders are not shared
        // between positions.
        return position;
    }


    interface OnItemClickListener{
        void onItemClick(int position);
    }
    static class ColorViewHolder extends RecyclerView.ViewHolder{

        ImageView iconView;
        ImageView selectedView;
        ImageView rippleView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            selectedView = itemView.findViewById(R.id.selected);
            rippleView = itemView.findViewById(R.id.ripple);
        }
    }
}
