/*
 * Shows a row of category icons and keeps one selected index, which is drawn shorter than the
 * other icons. Cell sizes are worked out once from the screen height when the adapter is built,
 * and every new cell gets them in onCreateViewHolder. A tap on an icon plays a pop animation,
 * makes that position the selection, rebinds every row and then passes the position to the single
 * registered listener. After each accepted tap, a one-second lock makes the adapter ignore further
 * taps.
 */
package com.mimelix.coloring.games.preschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.pojo.Category;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.CatViewHolder> {

    int itemHeight;
    int itemWidth;
    /**
     * Position drawn as selected. It starts at 0, so the first item shows as selected until
     * setSel_index or a tap changes it.
     */
    int sel_index;
    /**
     * disableClick clears this flag and sets it back one second later; any tap that arrives while
     * it is false does nothing.
     */
    boolean clickEnabled = true;
    private Context mCtx;
    private ArrayList<Category> list;
    OnItemClickListener itemClickListener;
    ConstraintLayout.LayoutParams itemLayoutParams;

    public CatAdapter(Context mCtx, ArrayList<Category> list) {
        this.mCtx = mCtx;
        this.list = list;
        calculateSize();
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    /**
     * Example: a 1700 px tall screen gives itemHeight round(1700 / 8.5) = 200 and itemWidth
     * round(200 * 1.3) = 260. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private void calculateSize() {
        int h = DisplayManager.getScreenHeight((Activity) mCtx);
        int w = DisplayManager.getScreenWidth((Activity) mCtx);
        itemHeight = Math.round(h / 8.5f);
        itemWidth = Math.round(itemHeight * 1.3f);
    }

    /**
     * The re-enable is posted to the main looper after 1000 ms, so the flag is restored on the UI
     * thread, where the clicks are handled. Each call posts its own runnable.
     */
    private void disableClick() {
        clickEnabled = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    void notifyItemClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rebinds every row so that both the old and the new selection get their heights updated.
     */
    public void setSel_index(int sel_index) {
        this.sel_index = sel_index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder across different positions.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CatViewHolder holder, int position) {
        Category item = list.get(position);
        // Edits the icon's own layout params in place. With itemHeight 200, the selected icon gets
        // round(180.0) = 180 px and the others get 200 px. Both branches set the height because a
        // holder can be bound again after its selection state changes.
        itemLayoutParams = (ConstraintLayout.LayoutParams) holder.icon.getLayoutParams();
        if (sel_index == position) {
            itemLayoutParams.height = Math.round(itemHeight * 0.9f);
        } else {
            itemLayoutParams.height = Math.round(itemHeight * 1f);
        }
        holder.icon.setLayoutParams(itemLayoutParams);
        holder.icon.setImageResource(item.getImage());
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Order matters here: the lock is set first, then the selection is updated and
                // redrawn, and only after that is the listener told about the position.
                if (clickEnabled) {
                    disableClick();
                    animateClick(view);
                    sel_index = position;
                    notifyDataSetChanged();
                    notifyItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent gives the root no layout params, so the computed cell size
        // set here is the size the cell takes.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.list_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);
        return new CatViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class CatViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        public CatViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
        }
    }
}
