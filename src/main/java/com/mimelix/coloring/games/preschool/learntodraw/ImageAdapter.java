/*
 * Draws each item, an XML drawable resource id, into a bitmap by stroking the pathData of every
 * path element with one shared black paint, and shows it in a grid cell sized from the screen.
 * Items after index 5 are covered by a lock view unless the stored buy choice is positive. Taps
 * are forwarded to the OnItemClickListener set through addOnItemClickListener. A long press on the
 * lock starts a purchase through IapBillingManager and rebinds every cell when a non-empty
 * purchase list comes back.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.PathParser;
import androidx.recyclerview.widget.RecyclerView;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.billing.BillingConstants;
import com.mimelix.coloring.games.preschool.billing.BillingListener;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * Shared by every drawing; it is set up once in the constructor as a rounded 5px black stroke
     * with softened corners.
     */
    Paint paint = new Paint();
    Activity activity;
    /**
     * Raw list whose elements are cast to int when bound, so every entry must be an Integer
     * resource id.
     */
    ArrayList items;
    int itemHeight;
    /**
     * bitmap, path and canvas are replaced on each getPicture call, so only the most recent
     * drawing is held here.
     */
    Bitmap bitmap;
    Path path;
    Canvas canvas;

    private IapBillingManager iapBillingManager;

    public ImageAdapter(Activity activity, ArrayList<Integer> items) {
        this.activity = activity;
        this.items = items;
        final int screenHeight = DisplayManager.getScreenHeight(activity);
        // Sixty percent of the screen height, e.g. 2000 gives 1000 + 200 = 1200.
        itemHeight = (screenHeight / 2) + (screenHeight / 10);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLACK);

        iapBillingManager = IapBillingManager.getInstance();
    }

    /**
     * Linear scan that returns the index of the first attribute whose name matches, or -1 when
     * none does.
     */
    private int getAttrPosition(XmlPullParser parser, String attr) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(attr)) {
                return i;

            }
        }
        return -1;
    }

    /**
     * Walks the XML event stream once from start to END_DOCUMENT. Any exception is logged and null
     * is returned, leaving the ImageView with no bitmap. The parser is closed in finally on both
     * paths.
     */
    private Bitmap getPicture(int id) {
        XmlResourceParser parser = activity.getResources().getXml(id);
        try {
        // Fixed 900x1200 canvas whatever the drawable's own size; path coordinates are drawn
        // unscaled.
        this.bitmap = Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            String name = parser.getName();
            switch (parser.getEventType()) {
                // Only opening "path" elements are drawn. All other events are skipped until
                // END_DOCUMENT.
                case XmlPullParser.START_TAG:
                    if (name.equals("path")) {
                        int pathDataIndex = getAttrPosition(parser, "pathData");
                        String pathData = null;
                        if (pathDataIndex != -1) {
                            pathData = parser.getAttributeValue(pathDataIndex);
                        }
                        this.path = PathParser.createPathFromPathData(pathData);
                        this.canvas.drawPath(this.path, this.paint);
                    }
                    break;
            }
            // Advancing here is what moves the loop toward END_DOCUMENT; without it the same event
            // would repeat forever.
            parser.next();
        }
            return this.bitmap;

        }catch (Exception e){
            Log.d("LIST_CHECK", "getPicture: "+e);
            return null;
        } finally {
            parser.close();
        }
    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View itemView;
        final int screenHeight = DisplayManager.getScreenHeight(activity);
        final int screenWidth = DisplayManager.getScreenWidth(activity);

        // Inflated with no parent, so the layout params below are set explicitly.
        itemView = LayoutInflater.from(activity).inflate(R.layout.grid_layout_view, null);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        // Two columns: on a 1080px wide screen each cell is 510px wide plus a 15px left margin,
        // and on a 2000px tall screen it is 600px high.
        layoutParams.width = (screenWidth / 2) - 30;
        layoutParams.height = (screenHeight / 4) + 100;
        layoutParams.setMargins(15, 10, 0, 10);
        itemView.setLayoutParams(layoutParams);
        return new ImageAdapter.ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The bitmap is rebuilt from XML on every bind, with no caching between binds.
        holder.image.setImageBitmap(getPicture((int) items.get(position)));

        // Any positive buy choice unlocks every item; otherwise positions 0 to 5 stay open and
        // position 6 onward is locked.
        if (SharedPreference.getBuyChoise(activity) > 0) {
            holder.lockView.setVisibility(View.GONE);
        } else {
            if (position > 5) {
                holder.lockView.setVisibility(View.VISIBLE);

            } else {
                holder.lockView.setVisibility(View.GONE);
            }
        }

        // The click listener keeps the position passed to this bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });

        holder.lockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLockItemClicked();
            }
        });

        // This replaces the listener set just above, so a tap on the lock runs the lock callback
        // and also shows the long-press hint toast.
        holder.lockView.setOnClickListener(view -> {
            onLockItemClicked();
            Toast.makeText(activity, ""+activity.getResources().getString(R.string.longpress), Toast.LENGTH_SHORT).show();
        });

        // Returns false, so the long press is reported as not consumed.
        holder.lockView.setOnLongClickListener(view -> {
            onPurchaseClick();
            return false;
        });

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ConstraintLayout container;
        ConstraintLayout lockView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.imageView);
            this.image = itemView.findViewById(R.id.imageViewInside);
            this.lockView = itemView.findViewById(R.id.lock);
        }
    }

    /**
     * Until this is called the listener is null, and the forwarding helpers below then do nothing.
     */
    public void addOnItemClickListener(OnItemClickListener click) {
        this.itemClickListener = click;
    }

    OnItemClickListener itemClickListener;

    private void onItemClick(int position) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position);
        }
    }

    private void onLockItemClicked() {
        if (this.itemClickListener != null) {
            this.itemClickListener.onLockItemClicked();
        }
    }

    /**
     * The purchase flow is launched through the static billingConnector before the listener is
     * registered. Either purchase callback with a non-empty list calls notifyDataSetChanged, which
     * rebinds the cells and reapplies the lock rule.
     */
    private void onPurchaseClick(){
        if (iapBillingManager != null){
            IapBillingManager.billingConnector.purchase(activity, BillingConstants.ITEM_SKU_ADREMOVAL);
            iapBillingManager.connectWithBillingConnector(activity, new BillingListener() {

                @Override
                public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {
                    if (purchases.size()>0){
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onPurchasedProducts(@NonNull ProductType type, @NonNull List<PurchaseInfo> purchases) {
                    if (purchases.size()>0){
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onGettingProductDetails(@NonNull List<ProductInfo> productInfos) {

                }
            });
        }
    }

    /**
     * Receives the bound position for image taps and a bare notification for lock taps.
     */
    interface OnItemClickListener {
        void onItemClick(int i);
        void onLockItemClicked();
    }
}
