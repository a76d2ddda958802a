/*
 * Feeds a RecyclerView grid of picture thumbnails, one cell per entry in a list of image file
 * paths. Cells before MyConstant.UnLocked_cbn show a bundled drawable named cbn1, cbn2 and so on.
 * Later cells load their file path and show a lock overlay while SharedPreference.getBuyChoise
 * returns 0. Tapping a cell plays feedback and, unless another tap came within the last second,
 * notifies the listener, counts an activity completion and opens ColorByNumberActivity with an
 * indexNo extra. The lock overlay shows a hint on tap and opens IapActivity on long press.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {
    private Context mCtx;
    /**
     * Cleared by disableClick and set again 1000 ms later; it is shared by all cells, so one tap
     * blocks every cell.
     */
    boolean clickEnabled = true;
    private ArrayList<String> list;
    OnItemClickListener itemClickListener;
    MyMediaPlayer mediaPlayer;
    /**
     * Holds only the drawable from the most recent getDrawable call.
     */
    Drawable currentDrawable;
    /**
     * Cells below this position open their page as position + 1, while later cells derive it from
     * the file name. This is separate from MyConstant.UnLocked_cbn, which decides the thumbnail
     * and the lock.
     */
    int unlockedCount;

    private IapBillingManager iapBillingManager;

    public GridAdapter(Context mCtx, ArrayList<String> list, int unlock) {
        this.mCtx = mCtx;
        this.list = list;
        this.unlockedCount = unlock;
        iapBillingManager = IapBillingManager.getInstance();
        mediaPlayer = new MyMediaPlayer(mCtx);
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    /**
     * Re-enables clicks on the main thread after one second; each call posts its own timer.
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

    private Drawable getDrawable(String url) {
            currentDrawable = Drawable.createFromPath(url);
        return currentDrawable;
    }

    /**
     * Looks up a static int field by name, such as cbn3 in R.drawable, by reflection; the argument
     * to getInt is ignored for a static field. Any failure, such as no field with that name,
     * returns -1.
     */
    public static int getResId(String str, Class<?> cls) {
        try {
            Field field = cls.getDeclaredField(str);
            return field.getInt(field);
        } catch (Exception unused) {
            unused.printStackTrace();
            return -1;
        }
    }

    private void onItemClick(int i) {
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(i);
        }
    }

    private void onPurchaseClick() {
        Intent intent = new Intent(mCtx, IapActivity.class);
        mCtx.startActivity(intent);
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Parses the number from the last path segment after dropping its last four characters, so
     * .../pages/12.png gives 12. A name that does not parse, a missing entry or a parsed -1 gives
     * 0.
     */
    public int getIndexNo(int position) {
        String[] split = null;
        try {
            split = list.get(position).split("/");
            int indexNo = Integer.parseInt(split[split.length - 1].substring(0, split[split.length - 1].length() - 4));
            if (indexNo != -1)
                return indexNo;

        } catch (Exception e) {
            return 0;
        }

        return 0;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    interface OnItemClickListener {
        void onItemClick(int i);
    }



    /**
     * Swaps in the new list reference and rebinds every cell.
     */
    public void refresh(ArrayList<String> arrayList) {
        this.list = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final GridViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Bundled resources are numbered from 1, so position 0 shows cbn1.
        if (position < MyConstant.UnLocked_cbn) {
            Glide.with(mCtx).load(getResId("cbn" + (position + 1), R.drawable.class)).encodeQuality(50).into(holder.imageView);
            holder.lockView.setVisibility(View.GONE);
        } else {
            // Later cells decode the file at their list path each time they are bound.
            Glide.with(mCtx).load(getDrawable(list.get(position))).encodeQuality(50).into(holder.imageView);
            if(SharedPreference.getBuyChoise(mCtx) == 0) {
                holder.lockView.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockView.setVisibility(View.GONE);
            }
        }


        // The click animation and sound play even while clicks are disabled; only the navigation
        // waits for the one-second gap.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                if (clickEnabled) {
                    disableClick();
                    onItemClick(position);

                    //increment the activity completion count
                    RateUsManager.incrementActivityCompletion((Activity) mCtx);

                    Intent intent = new Intent(mCtx, ColorByNumberActivity.class);

                    // If the position is within the unlocked range, use the position + 1
                    if (position < unlockedCount) {
                        intent.putExtra("indexNo", position + 1);
                    } else {
                        // For locked items, use getIndexNo
                        intent.putExtra("indexNo", getIndexNo(position));
                    }
                    mCtx.startActivity(intent);
                }
            }
        });


        holder.lockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(holder.container);
                mediaPlayer.playSound(R.raw.click);
                Toast.makeText(mCtx,   mCtx.getResources().getString(R.string.longpress) + "", Toast.LENGTH_SHORT).show();

            }
        });

        // Opens the purchase screen. Returning true consumes the long press, so the click
        // listener's toast does not also fire on release.
        holder.lockView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mediaPlayer.playSound(R.raw.click);
                    onPurchaseClick();
                return true;
            }
        });

    }


    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are half the screen width less 30 px and a third of the height plus 100 px, so a
        // 1080 by 1920 screen gives 510 by 740.
        int height = DisplayManager.getScreenHeight((Activity) mCtx);
        int width = DisplayManager.getScreenWidth((Activity) mCtx);

        // Inflated without a parent, so the layout params are built and set here.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);

        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.width = width / 2 - 30;
        layoutParams.height = height / 3 + 100;
        // Margins are 15 px left and 10 px top and bottom, with none on the right.
        layoutParams.setMargins(15, 10, 0, 10);
        view.setLayoutParams(layoutParams);

        return new GridViewHolder(view);
    }

  /**
   * container is the tappable cell, imageView the thumbnail inside it, and lockView the overlay
   * for locked cells.
   */
  class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ConstraintLayout container;
        private ConstraintLayout lockView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.imageView);
            this.imageView = itemView.findViewById(R.id.imageViewInside);
            this.lockView = itemView.findViewById(R.id.lock);
        }
    }
}
