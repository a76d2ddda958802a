/*
 * Shows a grid of pictures from a list of strings: entries at positions below
 * MyConstant.selected_bitmapIds.length are parsed as integer resource ids, and later ones are file
 * paths decoded into bitmaps. A tap plays a click sound, animates the cell, ignores further taps
 * for one second and decodes the chosen picture into selectedBitmap. In most cases it then stores
 * that bitmap in MyConstant, closes any open DrawActivityGlow and the grid activity, and starts a
 * new DrawActivityGlow that reads its picture from MyConstant. Positions 8 and 19 act differently:
 * when SharedPreference.getPlayPass returns 0, a tap shows a toast and a long press opens a store
 * link. The context must be a GridActivityColoringBookGlow activity, because it is cast to that
 * type.
 */
package com.mimelix.coloring.games.preschool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.coloring.DrawActivityGlow;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBookGlow;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapterGlow extends RecyclerView.Adapter<ImageAdapterGlow.ImageViewHolder> {
    /** Context. */
    private Context mCtx;

    /** ArrayList<String> list. */
    private ArrayList<String> list;

    /**
     * Disable click, so user does not trigger multiple actions (launching multiple activities).
     */
    boolean clickEnabled;

    /** Selected bitmap used. */
    Bitmap selectedBitmap;

    /** Player sound effect ( click ). */
    MyMediaPlayer soundPlayer;

    /**
     * Constructor for creating an instance of the class.
     * @param mCtx - activity
     * @param list - String list of icon
     */
    public ImageAdapterGlow(
            final Context mCtx, final ArrayList<String> list) {
        this.mCtx = mCtx;
        this.list = list;
        // Starts true so the first tap after creation is accepted.
        this.clickEnabled = true;
        // One sound player is created per adapter and shared by every cell's click handler.
        soundPlayer = new MyMediaPlayer(mCtx);
    }

    /**
     * Start animation on image click.
     * @param view - image view
     */
    private void animateClick(final View view) {
        view.startAnimation(AnimationUtils.loadAnimation(
                mCtx, R.anim.pop_in_low));
    }

    /**
     * Check if more app item is clicked.
     * @param position - position int
     */
    private void checkMoreAppsClick(final int position) {
        // Only called from onClick for positions 8 and 19, so the inner check always holds; with
        // play pass 0 these cells show a hint, and otherwise they open like any other picture.
        if (SharedPreference.getPlayPass(mCtx) == 0) {
            if (position == 8 || position == 19) {
                Toast.makeText(mCtx, R.string.longpress,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // selectedBitmap was decoded by onClick just before this call.
            MyConstant.selectedImageFromBitmap = selectedBitmap;
            MyConstant.fromGridActivityColoringBook = true;
            MyConstant.selectedTool = 0;

            finishActivityOnItemSelect();
        }
    }

    /**
     * Checks if long click needed for this item position.
     * Positions 8 and 19 open other apps in the store.
     * @param position - position int
     */
    private void checkMoreAppsLongClick(final int position) {
        // Two separate checks, but a position can match at most one of them.
        if (position == 8) {
            openUrl(MyConstant.freeAppLink4);
        }
        if (position == 19) {
            openUrl(MyConstant.freeAppLink5);
        }
    }

    /** Disable multiple clicks  after click. */
    private void disableClick() {
        // onClick checks this flag, so taps are dropped until the delayed reset below runs.
        clickEnabled = false;
        // The Runnable is posted to the main looper, so the reset runs on the same UI thread as
        // the click handlers, 1000 ms later.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
    }

    /** Import picture on view. */
    private Bitmap getPicture(final String fileUri) {
        File imageFile = new File(fileUri);
        // BitmapFactory returns null when the file cannot be decoded, so callers may receive null.
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    }

    /**
     * Opens link in store.
     * @param link - url
     */
    private void openUrl(final String link) {
        RedirectManager.showAppInStore(mCtx, link);
    }

    /** Finish grid activity after color option selected. */
    public void finishActivityOnItemSelect() {
        // A DrawActivityGlow that is still open is closed before the new one is started.
        if (DrawActivityGlow.drawActivityGlow != null) {
            DrawActivityGlow.drawActivityGlow.finish();
        }

        ((GridActivityColoringBookGlow) mCtx).finish();

        // Counts the selection with RateUsManager before the drawing screen is launched.
        RateUsManager.incrementActivityCompletion((Activity) mCtx);

        // The intent carries no extras; the picture and tool are passed through the static
        // MyConstant fields set before this call.
        Intent intent = new Intent(mCtx, DrawActivityGlow.class);
        mCtx.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Refresh items list ArrayList<String> refreshedlist.*/
    public void refresh(final ArrayList<String> refreshedlist) {
        // Keeps the given list reference and rebinds every cell.
        list = refreshedlist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder,
                                 @SuppressLint("RecyclerView")
                                 final int position) {
        //hide lock overlay, then set icon to both image views
        holder.lockOverlay.setVisibility(View.INVISIBLE);


        // Example: if selected_bitmapIds has 20 entries, positions 0 to 19 hold resource ids and
        // position 20 onward holds file paths; both image views get the same picture.
        if (position < MyConstant.selected_bitmapIds.length) {
            Glide
                    .with(mCtx)
                    .load(Integer.parseInt(list.get(position)))
                    .encodeQuality(50)
                    .into(holder.image1);

            Glide
                    .with(mCtx)
                    .load(Integer.parseInt(list.get(position)))
                    .encodeQuality(50)
                    .into(holder.image2);

        } else {
            // The file is decoded synchronously on each bind, once for each image view.
            Glide
                    .with(mCtx)
                    .load(getPicture(list.get(position)))
                    .encodeQuality(50)
                    .into(holder.image1);

            Glide
                    .with(mCtx)
                    .load(getPicture(list.get(position)))
                    .encodeQuality(50)
                    .into(holder.image2);
        }


        // Image click.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    final View v) {

                // Taps within a second of the last accepted one are ignored.
                if (clickEnabled) {
                    disableClick();
                    animateClick(v);
                    soundPlayer.playClickSound();

                    // Only catches a failed parseInt for resource entries, which leaves
                    // selectedBitmap at its previous value.
                    try {
                        if (position
                                < MyConstant.selected_bitmapIds.length) {
                            selectedBitmap = BitmapFactory.decodeResource(
                                    mCtx.getResources(),
                                    Integer.parseInt(list.get(position)));
                        } else {
                            selectedBitmap = getPicture(list.get(position));
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    // Position 0 opens the drawing screen without updating the MyConstant
                    // selection, so the earlier values stay in place.
                    if (position == 0) {
                        finishActivityOnItemSelect();
                    } else if (position == 8 || position == 19) {
                        checkMoreAppsClick(
                                position);
                    } else {
                        // Picks the tapped picture and resets the tool to 0 before the drawing
                        // screen opens.
                        MyConstant.selectedImageFromBitmap = selectedBitmap;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = 0;

                        finishActivityOnItemSelect();
                    }

                }

            }
        });

        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Long presses act only when play pass is 0, and only positions 8 and 19 open a
                // link.
                if (SharedPreference.getPlayPass(mCtx) == 0) {
                    checkMoreAppsLongClick(position);
                }

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    // Used to specific area for this image ( grid item )
    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        // Cell size is computed from the screen size in pixels.
        int height = DisplayManager.getScreenHeight((Activity) mCtx);
        int width = DisplayManager.getScreenWidth((Activity) mCtx);

        //Setup item layout: two columns, a third of the screen height plus extra space

        View view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view_glow, null);

        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Example: a screen 1080 wide and 1920 high gives cells 540 - 30 = 510 wide and 640 + 100
        // = 740 high, with a 15 px left margin and 10 px top and bottom margins.
        params.width = (width / 2) - 30;

        params.height = (height / 3) + 100;

        params.setMargins(15, 10, 0, 10);
        view.setLayoutParams(params);

        return new ImageViewHolder(view);
    }

    // Needed for onCreateViewHolder
    @Override
    public int getItemViewType(final int position) {
        // Every position gets its own view type, so a holder created for one position is never
        // reused for another.
        return position;
    }


    /** Class instance for grid image. */
    public class ImageViewHolder extends RecyclerView.ViewHolder {


        /** Outside layout. */
        ConstraintLayout container;

        /** Main picture. */
        ImageView image1;

        /**
         * Receives the same picture as image1.
         */
        ImageView image2;


        /**
         * Hidden on every bind.
         */
        ConstraintLayout lockOverlay;


        /**
         * Get main elements from the Layout.
         * grid_layout_view_glow
         * @param itemView - gird item view
         */
        public ImageViewHolder(@NonNull final View itemView) {
            super(itemView);

            // This view receives the click and long-click listeners.
            container = itemView.findViewById(R.id.imageView);

            image1 = itemView.findViewById(R.id.imageViewInside1);

            image2 = itemView.findViewById(R.id.imageViewInside2);

            lockOverlay = itemView.findViewById(R.id.lock);
        }
    }


}
