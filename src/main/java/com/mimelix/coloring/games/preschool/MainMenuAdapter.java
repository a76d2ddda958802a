/*
 * Feeds a RecyclerView with one tile per MenuItem, each tile showing that item's icon. Tile size
 * is computed once, from the display width, when the adapter is built, and every created view gets
 * that fixed size. Tapping a tile plays a pop animation and a click sound, copies the item's list
 * id into MyConstant.a, and then starts the item's intent from the adapter's context.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MenuViewHolder> {

    private ArrayList<MenuItem> list;
    private Context context;
    MyMediaPlayer mediaPlayer;
    int itemWidth;
    int itemHeight;

    public MainMenuAdapter(Context context, ArrayList<MenuItem> list) {
        this.context = context;
        this.list = list;
        // One player instance is created per adapter, and the click handlers of all tiles share
        // it.
        mediaPlayer = new MyMediaPlayer(context);
        calculateSize();
    }

    private void calculateSize()
    {
        // The metrics are read only here, during construction, so the tile size stays fixed for
        // the life of the adapter.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // The width is a third of the display width in pixels. For example, on a display 1080 px
        // wide, 1080/3 gives a width of 360.
        itemWidth=(metrics.widthPixels/3);
        // The height adds two sevenths of the width, using integer division. For 360, 360/7 = 51,
        // and 51*2 = 102, so the height is 462.
        itemHeight=(itemWidth+((itemWidth/7)*2));
    }

    private void animateClick(View v)
    {
        // The animation is loaded fresh on every click rather than cached.
        Animation animTwo = AnimationUtils.loadAnimation(context, R.anim.pop_in_low);
        v.startAnimation(animTwo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder menuViewHolder, final int position) {
        // The item is captured as final for the listener. The listener is replaced on each bind,
        // so a recycled view launches its current item and not the one it was first bound to.
        final MenuItem item = list.get(position);
        menuViewHolder.icon.setImageResource(item.getIcon());

        menuViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playSound(R.raw.click);
                MyConstant.a = item.getList_id();
                context.startActivity(item.getIntent());
            }
        });
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Because there is no parent, the inflated root gets no LayoutParams, so explicit ones are
        // set next.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_item, null);
        // The MATCH_PARENT values are placeholders that are overwritten at once by the computed
        // pixel size.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.height=itemHeight;
        layoutParams.width=itemWidth;
        view.setLayoutParams(layoutParams);
        return new MenuViewHolder(view);
    }

    /**
     * The holder caches the icon lookup, so binding does not search the view tree again.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
