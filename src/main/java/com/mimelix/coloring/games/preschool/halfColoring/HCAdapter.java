/*
 * Fills a grid of half-drawn pictures for coloring: the first localSize entries come from bundled
 * drawables named half_img_1, half_img_2 and so on, and the rest are decoded from each HCItem's
 * file path. Each cell shows a lock overlay unless its position is below MyConstant.UnLocked_cbn
 * or the stored buy choice is positive. Tapping a cell, at most once a second, opens
 * HalfColoringActivity with the picture's path, position, tap count and a size derived from the
 * screen height. Tapping the lock shows a hint, and long-pressing it opens IapActivity. A billing
 * helper starts the ad-removal purchase flow and rebinds every cell when purchases are reported.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.billing.BillingListener;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HCAdapter extends RecyclerView.Adapter<HCAdapter.HCViewHolder> {
    /**
     * Shared by all cells: once any cell is tapped, every cell ignores taps until disableClick's
     * timer resets the flag.
     */
    boolean clickEnabled = true;
    /**
     * Count of leading items backed by bundled drawables rather than files.
     */
    private int localSize;
    MyMediaPlayer mediaPlayer;

    private Context mCtx;
    private IapBillingManager iapBillingManager;

    public HCAdapter(Context mCtx, ArrayList<HCItem> list, int localSize) {
        this.mCtx = mCtx;
        this.list = list;
        this.localSize = localSize;
        this.iapBillingManager = IapBillingManager.getInstance();
        this.mediaPlayer = new MyMediaPlayer(mCtx);
        // Screen size is read once here and reused for every cell's size and for the extras sent
        // on tap.
        cal_screenSize();
    }
    private void animateClick(View view){
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(anim);
    }

    private ArrayList<HCItem> list;
    private int scaledHeight= 0;
    private int scaledWidth= 0;
    private int mainHeight,mainWidth;
    /**
     * Overwritten on every bind; it only carries the drawable from lookup to the Glide call within
     * the same bind.
     */
    Drawable currentDrawable;

    private void cal_screenSize(){
        this.mainHeight = DisplayManager.getScreenHeight((Activity) mCtx);
        this.mainWidth = DisplayManager.getScreenWidth((Activity) mCtx);
    }

    // Blocks repeated taps for one second
    private void disableClick(){
        clickEnabled = false;
        //delay
        new android.os.Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    public void run() {
                        // Runs on the main thread, as the click handlers do, so the flag is read
                        // and written on one thread.
                        clickEnabled = true;
                    }
                },
                1000);
    }

    public void refresh(ArrayList<HCItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private Drawable getDrawable(String path){
        return Drawable.createFromPath(path);
    }

    /**
     * Looks up a static int field by name in the given class, such as R.drawable; getInt ignores
     * its argument for a static field. Any lookup failure prints the stack trace and yields -1.
     */
    public static int getResId(String resName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private void onPurchaseClick(){
        if(iapBillingManager != null){
            // Starts the purchase flow for the ad-removal product before registering the listener
            // that reacts to purchase results.
            IapBillingManager.billingConnector.purchase((Activity) mCtx, BillingConstants.ITEM_SKU_ADREMOVAL);
            iapBillingManager.connectWithBillingConnector(mCtx, new BillingListener() {
                @Override
                public void onProductsPurchased(@NonNull List<PurchaseInfo> list) {
                    // An empty purchase list leaves the cells as they are. A non-empty one rebinds
                    // all cells, so the lock overlays are recomputed from the stored buy choice.
                    if (list.size() > 0) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onGettingProductDetails(@NonNull List<ProductInfo> list) {

                }

                @Override
                public void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> list) {
                    if (list.size() > 0) {
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HCViewHolder holder, @SuppressLint("RecyclerView") int position) {

        HCItem item = list.get(position);
        // Positions below MyConstant.UnLocked_cbn are free; from there on, the lock hides only
        // when the stored buy choice is above 0.
        if(position < MyConstant.UnLocked_cbn){
            holder.lockLayout.setVisibility(View.GONE);
        }
        else{
            if(SharedPreference.getBuyChoise(mCtx)>0){
                holder.lockLayout.setVisibility(View.GONE);
            }else {
                holder.lockLayout.setVisibility(View.VISIBLE);
            }
        }
        if(position<localSize){
            // Resource names are 1-based: position 0 loads half_img_1, and position 4 loads
            // half_img_5.
            int resId = getResId("half_img_" + (position+1), R.drawable.class);
            currentDrawable = ContextCompat.getDrawable(mCtx, resId);
        }else {
            currentDrawable = getDrawable(item.getFilePath());
        }

        Glide.with(mCtx).load(currentDrawable).encodeQuality(50).into(holder.insideImage);

        int mHeight = mainHeight;
        this.scaledHeight = mHeight;
        // The detail screen gets the full screen height and that height divided by 1.48; for
        // example, 1920 gives 1297.
        this.scaledWidth = (int) (mHeight / 1.48f);

        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counted on every tap, including taps dropped by the one-second block below.
                RateUsManager.incrementActivityCompletion((Activity) mCtx);
                if(clickEnabled) {
                    disableClick();

                    animateClick(holder.imageLayout);
                    mediaPlayer.playClickSound();

                    int check = SharedPreference.getBuyChoise(mCtx);

                    // With a positive buy choice every picture opens. Without it, only bundled
                    // pictures (position below localSize) open, and taps on file-backed pictures
                    // do nothing.
                    if (check > 0) {

                        // The receiving activity reads these exact keys, including the
                        // "drawblePath" spelling.
                        Intent toDetail = new Intent(mCtx, HalfColoringActivity.class);
                        toDetail.putExtra("width", scaledWidth);
                        toDetail.putExtra("height", scaledHeight);
                        toDetail.putExtra("drawblePath", item.getFilePath());
                        // position is the value captured at bind time; refresh rebinds all cells,
                        // which renews the captured positions.
                        toDetail.putExtra("position", position);
                        toDetail.putExtra("tapCount", item.getTapCount());

                        mCtx.startActivity(toDetail);
                    } else {
                        if (position < localSize) {
                            Intent adultDetail = new Intent(mCtx, HalfColoringActivity.class);
                            adultDetail.putExtra("width", scaledWidth);
                            adultDetail.putExtra("height", scaledHeight);
                            adultDetail.putExtra("drawblePath", item.getFilePath());
                            adultDetail.putExtra("position", position);
                            adultDetail.putExtra("tapCount", item.getTapCount());
                            mCtx.startActivity(adultDetail);
                        }
                    }
                }
            }
        });

        holder.lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(holder.imageLayout);
                mediaPlayer.playSound(R.raw.click);
                // Short taps only explain the long-press gesture; the purchase screen opens from
                // the long-press listener below.
                Toast.makeText(mCtx, ""+mCtx.getResources().getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }
        });

        // Returning true consumes the long press, so the short-tap toast does not appear on
        // release.
        holder.lockLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mediaPlayer.playSound(R.raw.click);
                mCtx.startActivity(new Intent(mCtx, IapActivity.class));
                return true;
            }
        });
    } // onBind ends

    @NonNull
    @Override
    public HCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mCtx);
        View mainGroup = mInflater.inflate(R.layout.grid_layout_view, null);

        // As in the color strip, inflating without a parent discards the XML root params, so size
        // and margins are set here in code.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        int itemMargin = 30;
        // Each cell is half the screen width minus 30 pixels wide, and a third of the height plus
        // 100 tall. For example, a 1080 x 1920 screen gives a 510 x 740 cell, with a 15-pixel left
        // margin and 10 pixels above and below.
        int width = (mainWidth / 2) - itemMargin;
        int height = (mainHeight/3) + 100;

        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.setMargins(15, 10, 0, 10);
        mainGroup.setLayoutParams(layoutParams);


        return new HCViewHolder(mainGroup);
    }

    static class HCViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout imageLayout, lockLayout;
        ImageView insideImage;
        public HCViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view with id imageView is the clickable cell container; insideImage is where
            // Glide draws the picture.
            imageLayout = itemView.findViewById(R.id.imageView);
            insideImage = itemView.findViewById(R.id.imageViewInside);
            lockLayout = itemView.findViewById(R.id.lock);
        }
    }
}
