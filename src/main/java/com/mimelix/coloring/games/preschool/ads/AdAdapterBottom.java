/*
 * Lists promoted apps as images taken from resource ids, and opens an app's store link only on a
 * long press. A short tap on the picture or on its ripple overlay just shows a toast with the
 * longpress string. A long press on either one plays the pop animation and the click sound, then
 * calls RedirectManager.showAppInStore with the item's link.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;

import java.util.ArrayList;

public class AdAdapterBottom extends RecyclerView.Adapter<AdAdapterBottom.AdViewHolder> {

    private Context mCtx;
    private ArrayList<AdItem> list;
    private int width;
    private int height;
    Drawable picture;
    Typeface typeface;
    MyMediaPlayer mediaPlayer;

    public AdAdapterBottom(Context mCtx, ArrayList<AdItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        typeface = Typeface.createFromAsset(mCtx.getAssets(), SettingsActivity.TTF_PATH);
        mediaPlayer = new MyMediaPlayer(mCtx);
        calculateSize();
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    /**
     * Example on a 1080 x 1920 screen: width = 1080 - 120 = 960 and height = round(1920 / 3.5) =
     * 549. The context must be an Activity.
     */
    private void calculateSize() {
        width = DisplayManager.getScreenWidth((Activity) mCtx);
        height = DisplayManager.getScreenHeight((Activity) mCtx);

        width = width - width / 9;
        height = Math.round(height / 3.5f);
    }

    private Drawable getPicture(String fileName) {
        picture = Drawable.createFromPath(fileName);
        return picture;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshList(ArrayList<AdItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        AdItem item = list.get(position);
        // Reads picId, so items must be built with the resource-id constructor or given an id
        // through setPicId. The file-path field is not used here.
        holder.picture.setImageDrawable(mCtx.getResources().getDrawable(item.getPicId()));
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with the empty string only makes the argument a String; the text
                // shown is the longpress string resource.
                Toast.makeText(mCtx, "" + mCtx.getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }
        });
        holder.picture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                animateClick(view);
                mediaPlayer.playClickSound();
                RedirectManager.showAppInStore(mCtx, item.getLink());
                // Returning true consumes the long press, so the short-click toast does not also
                // fire when the finger lifts.
                return true;
            }
        });
        // The overlay repeats both of the picture's handlers, so pressing it acts like pressing
        // the picture, except that the overlay animates itself.
        holder.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mCtx, "" + mCtx.getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }
        });
        holder.ripple.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                animateClick(view);
                mediaPlayer.playClickSound();
                RedirectManager.showAppInStore(mCtx, item.getLink());
                return true;
            }
        });
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.ad_item, null);
        return new AdViewHolder(view);
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        ImageView ripple;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            ripple = itemView.findViewById(R.id.ripple);
        }
    }
}
