/*
 * Lists promoted apps as large cards. Each card shows an image decoded from a file path and opens
 * the item's store link when tapped. The card size is taken from the screen once, when the adapter
 * is built. The card's button and its ripple layer run the same steps: pop animation, click sound,
 * then RedirectManager.showAppInStore with the item's link. The ripple handler animates the
 * picture instead of itself.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;

import java.util.ArrayList;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {

    private Context mCtx;
    /**
     * Replaced as a whole by refreshList; the list is used as passed, not copied.
     */
    private ArrayList<AdItem> list;
    private int width;
    private int height;
    Drawable picture;
    Typeface typeface;
    MyMediaPlayer mediaPlayer;

    public AdAdapter(Context mCtx, ArrayList<AdItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        typeface = Typeface.createFromAsset(mCtx.getAssets(), SettingsActivity.TTF_PATH);
        // One player per adapter, shared by every card's click handlers.
        mediaPlayer = new MyMediaPlayer(mCtx);
        calculateSize();
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    /**
     * Example on a 1080 x 1920 screen: width = 1080 - 1080 / 9 = 960 and height = round(1920 /
     * 3.5) = 549. The context must be an Activity for the casts to work.
     */
    private void calculateSize() {
        width = DisplayManager.getScreenWidth((Activity) mCtx);
        height = DisplayManager.getScreenHeight((Activity) mCtx);

        width = width - width / 9;
        height = Math.round(height / 3.5f);
    }

    /**
     * Decodes the file on each bind, on the thread that binds. The result is also stored in the
     * shared picture field, which therefore holds the image of the card bound most recently.
     */
    private Drawable getPicture(String fileName) {
        picture = Drawable.createFromPath(fileName);
        return picture;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the new list reference and rebinds every card.
     */
    public void refreshList(ArrayList<AdItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        AdItem item = list.get(position);
        holder.picture.setImageDrawable(getPicture(item.getPicture()));
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                mediaPlayer.playClickSound();
                RedirectManager.showAppInStore(mCtx, item.getLink());
            }
        });
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animates the picture rather than the ripple overlay that received the tap.
                animateClick(holder.picture);
                mediaPlayer.playClickSound();
                RedirectManager.showAppInStore(mCtx, item.getLink());
            }
        });
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root is inflated without a parent, so the computed card size set below is the only
        // layout size it gets.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.ad_list_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return new AdViewHolder(view);
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        Button button;
        ImageView ripple;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            ripple = itemView.findViewById(R.id.ripple);
            button = itemView.findViewById(R.id.button);
        }
    }
}
