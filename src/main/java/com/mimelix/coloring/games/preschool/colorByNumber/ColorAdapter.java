/*
 * Adapter for a strip of numbered color swatches. Each item tints an image with one color int from
 * the list, labels it with its 1-based position, and marks the selected position with a balloon
 * drawable. Item size is worked out once from the screen shape, and taps are forwarded to an
 * optional OnColorSelectedListener.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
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

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ItemHolder> {

    private OnColorSelectedListener onColorSelectedListener;
    MyMediaPlayer clickPlayer;
    Typeface typeface = null;
    int  itemHeight = 0;
    int itemWidth = 0;
    private ArrayList<Integer> list;
    private Context mCtx;
    String screenRatio;

    /**
     * Index that shows the balloon; it starts on the first swatch and changes only through
     * setFontSize.
     */
    int selectedPosition = 0;
    /**
     * ctx must be an Activity, because calculateSize casts it to one to read the screen size.
     */
    public ColorAdapter(Context ctx,ArrayList<Integer> itemList) {
        this.mCtx = ctx;
        this.list = itemList;
        this.typeface = Typeface.createFromAsset(mCtx.getAssets(), "fonts/english.ttf");
        calculateSize();
        clickPlayer = new MyMediaPlayer(ctx);
    }

    private void animateClick(View v){
        Animation animationFadeOut = AnimationUtils.loadAnimation(mCtx, R.anim.bounce_low);
        animationFadeOut.setDuration(100);
        v.startAnimation(animationFadeOut);
    }

    /**
     * Truncates the height-to-width ratio to three characters to pick the column divisor. Example:
     * 1440x1080 gives "1.33…", so "1.3" and 1080/9 = 120, height round(120/0.65) = 185. 2340x1080
     * gives "2.1", so 1080/7 = 154, height round(154/0.65) = 237.
     */
    private void calculateSize(){
        int screenWidth = DisplayManager.getScreenWidth((Activity) mCtx);
        int screenHeight = DisplayManager.getScreenHeight((Activity) mCtx);
        screenRatio = String.valueOf((float)screenHeight/screenWidth);
        screenRatio = screenRatio.substring(0,3);

        if(screenRatio.equals("1.3")){
            itemWidth = screenWidth /9;
        }else{
            itemWidth = screenWidth /7;
        }

        itemHeight =Math.round(itemWidth/0.65f);

    }

    public void addOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void onColorSelected(int color, int position) {
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(color,position);
        }
    }

    /**
     * Replaces the list reference without copying it, then rebinds every item.
     */
    public void refresh(ArrayList<Integer> fonts) {
        this.list = fonts;
        notifyDataSetChanged();
    }

    /**
     * Despite its name, stores the given value as the selected position and rebinds all items, so
     * only that swatch shows the balloon.
     */
    public void setFontSize(int size) {
        this.selectedPosition = size;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // Any exception while binding is swallowed, which leaves that item partly bound.
        try {
            holder.colorImage.setColorFilter(list.get(position), PorterDuff.Mode.SRC_IN);
            holder.colorText.setTypeface(typeface);


            // Setting resource 0 clears the image, so reused views lose an old balloon.
            if(selectedPosition == position){
                holder.selectedImage.setImageResource(R.drawable.cbn_balloon_sel);
            }else{
                holder.selectedImage.setImageResource(0);
            }

            holder.colorText.setText(""+(position + 1));

            // Click listener selects this color
            holder.colorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reports the color but does not move the highlight; the caller must
                    // call setFontSize to do that.
                    onColorSelected(list.get(position), position);
                    animateClick(holder.colorText);
                    Log.d("dsds","called fff");
                    clickPlayer = new MyMediaPlayer(mCtx);



                }
            });

        }catch (Exception e){

        }
    }

    @Override
    @NonNull
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root params are dropped and replaced
        // below with the computed pixel size.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.col_list_item,null);

        RecyclerView.LayoutParams params;
        params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT);
        params.height = itemHeight;
        params.width = itemWidth;

        view.setLayoutParams(params);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder from one
        // position at another.
        return position;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color, int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView colorText;
        ImageView colorImage;
        ImageView selectedImage;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            selectedImage = itemView.findViewById(R.id.selected);
            colorImage = itemView.findViewById(R.id.color_code);
            colorText = itemView.findViewById(R.id.color_text);
        }
    }
}
