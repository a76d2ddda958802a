/*
 * Binds the grid of coloring pictures. Each list entry is either a drawable resource id stored as
 * text (indexes below MyConstant.selected_bitmapIds.length) or a file path, and Glide shows it. A
 * lock overlay covers entries above a threshold computed once from MyConstant.Locked_coloring,
 * unless SharedPreference.getBuyChoise reports a purchase. Long pressing the overlay starts the
 * billing flow and rebinds the grid on success. Tapping a cell decodes the full bitmap into
 * MyConstant.selectedImageFromBitmap, records the index in GraphGridActivity.pos, finishes the
 * hosting GraphGridActivity and opens GraphDrawActivity, so the context must be that activity.
 */
package com.mimelix.coloring.games.preschool.graph;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.billing.BillingListener;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GraphAdapter extends RecyclerView.Adapter<GraphAdapter.GraphViewHolder> {
    private Context mCtx;
    private ArrayList<String> list;
    /**
     * Holds the last bitmap decoded on tap; because it is a field, a failed decode leaves the
     * previous value in place, and that value is then published to MyConstant.
     */
    Bitmap selectedBitmap;
    MyMediaPlayer mediaPlayer;
    /**
     * Debounce flag, cleared by disableClick for one second after each accepted tap so rapid taps
     * open the drawing screen only once.
     */
    boolean clickEnabled = true;
    private IapBillingManager iapBillingManager;

    float unlockedCount = 0;

    public GraphAdapter(final Context mCtx, final ArrayList<String> list) {
        this.mCtx = mCtx;
        this.list = list;
        mediaPlayer = new MyMediaPlayer(mCtx);
        iapBillingManager = IapBillingManager.getInstance();
        clickEnabled = true;
        // Example: 20 pictures with Locked_coloring 30 gives 20 - 20 * 0.3 = 14.0, so positions 15
        // to 19 show the lock and 0 to 14 stay open. It is computed only here, so entries appended
        // later through refresh land above the threshold.
        unlockedCount = list.size() - (list.size() * (MyConstant.Locked_coloring / 100f));
        Log.d("LOCK_CHECK", "unlock_per: " + MyConstant.Locked_coloring + " max: " + list.size() + " unlocked: " + unlockedCount);
    }

    private void animateClick(View container) {
        Animation buttonanimation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        container.startAnimation(buttonanimation);
    }

    /**
     * Re-enables the flag on the main looper after 1000 ms; taps in between still animate but do
     * nothing else.
     */
    private void disableClick() {
        clickEnabled = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
    }

    /**
     * Decodes the whole file at full resolution; BitmapFactory.decodeFile returns null when the
     * file is missing or not an image.
     */
    private Bitmap getPicture(String path) {
        File imgFile = new File(path);
        String filePath = imgFile.getAbsolutePath();
        return BitmapFactory.decodeFile(filePath);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView only reuses
     * a holder for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @NonNull
    public GraphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes each cell from the screen rather than the parent. With a 1080x1920 screen a cell
        // is 1080 / 2 - 30 = 510 px wide and 1920 / 3 + 100 = 740 px tall. The cast requires mCtx
        // to be an Activity.
        final int heightInPixels = DisplayManager.getScreenHeight(((Activity) mCtx));
        final int widthInPixels = DisplayManager.getScreenWidth(((Activity) mCtx));
        View view;
        // Inflated without a parent, so the layout params are set explicitly below.
        view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = (widthInPixels / 2) - 30;
        lp.height = (heightInPixels / 3) + 100;
        lp.setMargins(15, 10, 0, 10);
        view.setLayoutParams(lp);
        return new GraphViewHolder(view);
    }

    /**
     * GraphGridActivity passes the same list instance it has just appended to, so the full rebind
     * picks up the new size.
     */
    public void refresh(ArrayList<String> pictures) {
        this.list = pictures;
        // Let any registered RecyclerView.AdapterDataObservers know that the entire data set has changed.
        // This will cause any registered ViewHolders to be recycled, and then have their onBindViewHolder(ViewHolder, int) methods called later.
        // This causes the view of RecyclerView to be layed out and redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GraphViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // built-in pictures are resource ids, downloaded ones are file paths
        if (position < MyConstant.selected_bitmapIds.length) {
            // Glide loads the resource id parsed from the entry text. This branch relies on the
            // built-in ids occupying the first selected_bitmapIds.length entries, as
            // GraphGridActivity.loadFromLocale adds them first.
            Glide.with(mCtx).load(Integer.parseInt(list.get(position))).encodeQuality(50).into(holder.image);
        } else {
            // Downloaded entries are decoded to a Bitmap here, on the binding thread, before Glide
            // receives them.
            Glide.with(mCtx).load(getPicture(list.get(position))).encodeQuality(50).into(holder.image);
        }

        // Any purchase recorded in preferences unlocks every cell; otherwise the float threshold
        // decides.
        if (SharedPreference.getBuyChoise(mCtx) > 0) {
            holder.lockLayer.setVisibility(View.GONE);
        } else if (position > unlockedCount) {
            holder.lockLayer.setVisibility(View.VISIBLE);
        } else {
            holder.lockLayer.setVisibility(View.GONE);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                animateClick(view);
                // The animation plays on every tap; only the navigation is gated.
                if (clickEnabled) {
                    disableClick();

                    // set pos
                    GraphGridActivity.pos = position;
                    // play
                    mediaPlayer.playClickSound();

                    // load
                    try {
                        if (position < MyConstant.selected_bitmapIds.length) {
                            // Resource entries are decoded again from the source rather than taken
                            // from the cell's ImageView, so the drawing screen gets the full
                            // image. A non-numeric entry throws NumberFormatException, which is
                            // only printed.
                            selectedBitmap = BitmapFactory.decodeResource(mCtx.getResources(), Integer.parseInt(list.get(position)));
                        } else {
                            selectedBitmap = getPicture(list.get(position));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The drawing screen is started without extras, so the picture travels only
                    // through this static field.
                    MyConstant.selectedImageFromBitmap = selectedBitmap;
                    ((GraphGridActivity) mCtx).finish();

                    // The grid is already finishing when the drawing screen starts.
                    RateUsManager.incrementActivityCompletion((Activity) mCtx);
                    // start
                    Intent intent = new Intent(mCtx, GraphDrawActivity.class);
                    mCtx.startActivity(intent);

                }
            }
        });

        // lock layer for paid images: tap shows a hint, long press starts the purchase
        holder.lockLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animates the cell container, not the overlay, so the feedback matches a normal
                // tap.
                animateClick(holder.container);
                mediaPlayer.playSound(R.raw.click);
                Toast.makeText(mCtx, "" + mCtx.getResources().getString(R.string.longpress),
                        Toast.LENGTH_SHORT).show();
            }
        });
        holder.lockLayer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mediaPlayer.playSound(R.raw.click);
                onPurchaseClick();
                // Returning true consumes the long press, so the tap hint does not also fire on
                // release.
                return true;
            }
        });
    }

    /**
     * Starts the purchase of BillingConstants.ITEM_SKU_ADREMOVAL through the static
     * billingConnector, then registers a listener. Either purchase callback with a non-empty list
     * rebinds all cells, so onBindViewHolder hides the locks once getBuyChoise reports the
     * purchase. Product details are ignored.
     */
    private void onPurchaseClick() {
        if (iapBillingManager != null) {
            IapBillingManager.billingConnector.purchase((Activity) mCtx, BillingConstants.ITEM_SKU_ADREMOVAL);
            iapBillingManager.connectWithBillingConnector(mCtx, new BillingListener() {
                @Override
                public void onProductsPurchased(@NonNull List<PurchaseInfo> purchaseInfoList) {
                    if (purchaseInfoList.size() > 0) {
                        refresh(list);
                    }
                }

                @Override
                public void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchaseInfoList) {
                    if (purchaseInfoList.size() > 0) {
                        refresh(list);
                    }
                }

                @Override
                public void onGettingProductDetails(@NonNull List<ProductInfo> productInfoList) {

                }
            });
        }
    }


    /**
     * Caches the three views found once per holder: container takes the tap and animation, image
     * shows the picture, and lockLayer is the overlay toggled in onBindViewHolder.
     */
    static class GraphViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ConstraintLayout container, lockLayer;

        public GraphViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.imageView);
            image = itemView.findViewById(R.id.imageViewInside);
            lockLayer = itemView.findViewById(R.id.lock);
        }
    }
}
