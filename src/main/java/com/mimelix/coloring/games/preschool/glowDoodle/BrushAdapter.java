/*
 * Fills a RecyclerView list of brush icons in square cells sized from the screen height, and
 * tracks one selected position. onBindViewHolder gives the selected cell the box_sel background
 * and every other cell box. A tap on a cell's ripple view plays a pop animation, moves the
 * selection, rebinds the whole list and then reports the position to the one registered listener.
 * The context must be an Activity, because the size lookup casts it.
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

public class BrushAdapter extends RecyclerView.Adapter<BrushAdapter.BrushViewHolder> {

    /**
     * Must be an Activity; calculate() casts it to read the screen size.
     */
    private Context mCtx;
    /**
     * Raw list: onBindViewHolder casts each element to Brush, so it must hold only Brush objects.
     */
    ArrayList brushes;
    int cellSize;
    int screenWidth;
    /**
     * Starts at 0, so the first brush is highlighted until a tap or setSel_index changes it.
     */
    private int sel_index;

    OnItemClickListener itemClickListener;
    public BrushAdapter(Context mCtx, ArrayList<Brush> brushes) {
        this.mCtx = mCtx;
        this.brushes = brushes;

        calculate();
    }


    private void animateClick(View animate){
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        animate.startAnimation(anim);
    }

    private void calculate(){
        cellSize = DisplayManager.getScreenHeight((Activity) mCtx);
        screenWidth = DisplayManager.getScreenWidth((Activity) mCtx);
        // A cell's side is the screen height divided by 11.5 and rounded, so a 1080 px high screen
        // gives 93.9, which becomes 94 px.
        cellSize = Math.round(cellSize/11.5f);
    }

    //For OnItemClickListener
    private void onItemClick(int position){
        if (itemClickListener != null){
            itemClickListener.onItemClick(position);
        }
    }
    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void addOnItemClickListener(BrushAdapter.OnItemClickListener listener){
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return brushes.size();
    }

    /**
     * Moves the highlight without calling the listener; the full rebind clears box_sel from the
     * old cell.
     */
    public void setSel_index(int sel_index){
        this.sel_index = sel_index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BrushViewHolder holder, int position) {

        Brush brush = (Brush) brushes.get(position);
        holder.iconView.setImageResource(brush.getIcon());

        if (sel_index == position){
            holder.iconView.setBackgroundResource(R.drawable.box_sel);
        }else{
            holder.iconView.setBackgroundResource(R.drawable.box);
        }

        holder.rippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                // The position was captured when the cell was bound, and the full rebind is what
                // moves box_sel off the previously selected cell.
                sel_index = position;
                notifyDataSetChanged();
                onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public BrushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View brush_list_item;

        // Inflated without a parent, so the layout's root size is dropped and is set explicitly
        // below.
        brush_list_item = LayoutInflater.from(mCtx).inflate(R.layout.brush_list_item, null);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;

        // Integer division sets the side gaps, so a 94 px cell gets 6 px on the left and on the
        // right.
        layoutParams.setMargins(cellSize/15,0,cellSize/15,0);
        brush_list_item.setLayoutParams(layoutParams);
        return new BrushViewHolder(brush_list_item);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder made for one
        // position at another.
        return position;
    }

    interface OnItemClickListener{
        void onItemClick(int position);
    }
    static class BrushViewHolder extends RecyclerView.ViewHolder{

        ImageView iconView;
        ImageView selectedView;
        ImageView rippleView;
        public BrushViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            selectedView = itemView.findViewById(R.id.selected);
            rippleView = itemView.findViewById(R.id.ripple);
        }
    }
}
