/*
 * Shows a strip of color swatches, one per int in the array, each tinted with that color and sized
 * from the screen's aspect ratio when the adapter is built. A tap records the tapped index as the
 * selected one, reports it through the registered OnColorSelectedListener, bounces the item's text
 * and plays a click sound. The selection mark is drawn during binding, so it reflects
 * selectedPosition as of the most recent bind. The context passed in must be an Activity, because
 * sizing reads the screen through it.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ItemHolder> {
    private Context mCtx;
    private int[] list;
    Typeface font = null;
    private OnColorSelectedListener onColorSelectedListener;

    /**
     * Index whose selection mark is visible; it starts at 0, so the first swatch is marked before
     * any tap.
     */
    int selectedPosition;
    int itemHeight=0;
    int itemWidth=0;
    int padding = 0;
    String ratioText;
    MyMediaPlayer mediaPlayer;

    public ColorAdapter(Context mCtx, int[] list) {
        this.mCtx = mCtx;
        this.list = list;
        this.font = Typeface.createFromAsset(mCtx.getAssets(), "fonts/english.ttf");
        calculateSize();
        this.selectedPosition = 0;
        mediaPlayer = new MyMediaPlayer(mCtx);
    }

    private void animateClick(View view){
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.bounce_low);
        anim.setDuration(100);
        view.startAnimation(anim);
    }

    // Narrower items on 4:3-like screens (aspect ratio starting with "1.3")
    private void calculateSize(){
        // The cast requires the constructor's context to be an Activity; any other Context throws
        // ClassCastException here.
        int width = DisplayManager.getScreenWidth((Activity) mCtx);
        int height = DisplayManager.getScreenHeight((Activity) mCtx);
        float ratio = (float) height/width;
        String ratioValue = String.valueOf(ratio);
        // Keeps the first three characters of the ratio text: 1920/1080 = 1.7777778 gives "1.7",
        // and 1024/768 = 1.3333334 gives "1.3". A float's text form always has at least three
        // characters, so substring does not fail.
        ratioText=ratioValue.substring(0,3);
        if(ratioText.equals("1.3")){
            itemWidth = width/9;
        } else {
            itemWidth = width/7;
        }
        // Height is width divided by 0.65: on a 1080-wide 16:9 screen, width 1080/7 = 154 gives
        // round(236.9) = 237.
        itemHeight = Math.round(itemWidth / 0.65f);
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener){
        this.onColorSelectedListener = onColorSelectedListener;
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    /**
     * Does nothing when no listener has been registered.
     */
    public void onColorSelected(int position){
        if(onColorSelectedListener != null){
            onColorSelectedListener.onColorSelected(position);
        }
    }

    public void refresh(int[] list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never reused across positions;
        // onCreateViewHolder ignores the type.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder,  int position) {
        try{
            final ItemHolder item = holder;

            if (selectedPosition == position) {
               item.selectedMark.setVisibility(View.VISIBLE);
            } else {
                item.selectedMark.setVisibility(View.INVISIBLE);
            }
            int res = list[position];
            // SRC_IN keeps the image's shape and replaces its pixels with the list's color int.
            holder.colorImage.setColorFilter(res, PorterDuff.Mode.SRC_IN);
            holder.colorImage.setOnClickListener(null);
            holder.colorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the value reported is the one fixed
                    // when this holder was last bound.
                    selectedPosition = position;
                    onColorSelected(selectedPosition);
                    animateClick(item.colorText);
                    mediaPlayer.playClickSound();
                }
            });

        } catch (Exception exception){
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mCtx);
        // Inflating with no parent drops the root's XML layout params, so explicit ones are set
        // below from calculateSize's values.
        View mainGroup = mInflater.inflate(R.layout.col_list_item, null);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = this.itemHeight;
        layoutParams.width = this.itemWidth;
        mainGroup.setLayoutParams(layoutParams);
        return new ItemHolder(mainGroup);
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        TextView colorText;
        ImageView colorImage;
        ImageView selectedMark;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            colorImage = itemView.findViewById(R.id.color_code);
            colorText = itemView.findViewById(R.id.color_text);
            selectedMark = itemView.findViewById(R.id.selected);
        }
    }

    public interface OnColorSelectedListener{
        void onColorSelected(int position);
    }
}
