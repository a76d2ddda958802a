/*
 * Fills a RecyclerView grid with coloring pictures and turns a tap on a cell into a switch to a
 * coloring screen. Each cell's string is loaded with Glide either as a drawable resource id or as
 * a file path. A lock overlay is shown from a purchase flag and from a share of locked pictures
 * worked out once in the constructor. Taps are blocked for one second after each accepted tap. An
 * accepted tap decodes the picture, stores it with its position in static fields of MyConstant and
 * GridActivityColoringBook, finishes the grid and any open DrawActivity, then starts the screen
 * picked by MyConstant.COlORING_BOOK_ID, while long presses open store pages or the purchase
 * screen.
 */
package com.mimelix.coloring.games.preschool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.coloring.AlphabetActivity;
import com.mimelix.coloring.games.preschool.coloring.AnimalActivity;
import com.mimelix.coloring.games.preschool.coloring.ChristmasActivity;
import com.mimelix.coloring.games.preschool.coloring.ConnectDotsActivity;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity;
import com.mimelix.coloring.games.preschool.coloring.DrawActivityGlow;
import com.mimelix.coloring.games.preschool.coloring.FantacyActivity;
import com.mimelix.coloring.games.preschool.coloring.FoodActivity;
import com.mimelix.coloring.games.preschool.coloring.FrameActivity;
import com.mimelix.coloring.games.preschool.coloring.FruitActivity;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBook;
import com.mimelix.coloring.games.preschool.coloring.MazeActivity;
import com.mimelix.coloring.games.preschool.coloring.NumberActivity;
import com.mimelix.coloring.games.preschool.coloring.ShapeActivity;
import com.mimelix.coloring.games.preschool.coloring.ToyActivity;
import com.mimelix.coloring.games.preschool.coloring.VehicleActivity;
import com.mimelix.coloring.games.preschool.coloring.WorksheetActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;

import java.io.File;
import java.util.ArrayList;

/**
 * The adapter expects mCtx to be a GridActivityColoringBook. It is cast to Activity when cells are
 * created and to GridActivityColoringBook when a picture is picked, and either cast throws
 * ClassCastException for any other context.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context mCtx;
    private ArrayList<String> list;
    /**
     * One player serves the whole adapter and plays the click sounds for both the cells and their
     * lock overlays.
     */
    MyMediaPlayer mediaPlayer;
    /**
     * Set on each accepted tap and copied to MyConstant.selectedImageFromBitmap for every position
     * except 0. If parseInt throws during decoding, it keeps the bitmap from the previous tap.
     */
    Bitmap selectedBitmap;
    /**
     * Overwritten each time a file-backed cell is bound, so it only refers to the most recently
     * bound file cell.
     */
    File currentFile;
    /**
     * Shared by all cells. disableClick clears it and a main-thread callback sets it back, so one
     * tap blocks every cell for that second.
     */
    private boolean clickable;
    /**
     * Subtracted from MyConstant.selected_bitmapIds.length to find the first position whose string
     * is a file path rather than a resource id.
     */
    private int adCount;

    /**
     * Highest position still shown without a lock. It is a float so a percentage that does not
     * divide the list evenly keeps its fraction when compared with the int position.
     */
    float unlockedCount = 0;
    private IapBillingManager iapBillingManager;

    /**
     * pictures holds one string per cell. It is either a drawable resource id in decimal or a
     * file path, as described in onBindViewHolder. adCount moves the boundary between the two
     * kinds.
     */
    public ImageAdapter(Context mCtx, ArrayList<String> pictures, int adCount) {
        this.mCtx = mCtx;
        this.list = pictures;
        this.adCount = adCount;
        iapBillingManager = IapBillingManager.getInstance();
        mediaPlayer = new MyMediaPlayer(mCtx);
        clickable = true;

        // Example: 20 pictures with Locked_coloring at 25 gives 20 - 20 * 0.25 = 15, so positions
        // 0 to 15 stay open and 16 to 19 get the lock. At 100 the result is 0 and only position 0
        // stays open, because the test in onBindViewHolder is strictly greater than.
        unlockedCount = pictures.size() - (pictures.size() * (MyConstant.Locked_coloring / 100f));
        Log.d("LOCK_CHECK", "unlock_per: " + MyConstant.Locked_coloring+" max: "+pictures.size()+" unlocked: "+unlockedCount);
    }

    /**
     * The lock's click handler passes the cell's item layout here, so the whole cell pops rather
     * than only the overlay.
     */
    private void animateClick(@NonNull View view) {
        view.startAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low));
    }

    /**
     * The listener that calls this and the posted Runnable both run on the main thread, so the
     * flag is only read and written there. The Handler is built on the main Looper, which lets the
     * reset land there regardless of which thread calls this.
     */
    private void disableClick() {
        clickable = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1000);
    }


    /**
     * Only reached from a long press on a lock overlay.
     */
    private void onPurchaseClick() {
        mCtx.startActivity(new Intent(mCtx, IapActivity.class));
    }
    /**
     * Maps a long-pressed position to a store link for the current book id. Most ids react at
     * position 8 and at one more position (15, 17 or 19), while ids 2 and 7 react only at 8. An id
     * with no branch, such as 8 or 12 to 15, opens nothing.
     */
    private void checkMoreAppsLongClick(int position) {


        if (MyConstant.COlORING_BOOK_ID == 0) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink0);
            }
            if (position == 19) {
                openUrl(MyConstant.freeAppLink1);
            }
        } else if (MyConstant.COlORING_BOOK_ID == 1) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink8);
            }
            if (position == 15) {
                openUrl(MyConstant.freeAppLink2);
            }


        } else if (MyConstant.COlORING_BOOK_ID == 2) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink4);
            }
        } else if (MyConstant.COlORING_BOOK_ID == 3) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink10);
            }
            if (position == 19) {
                openUrl(MyConstant.freeAppLink5);
            }
        } else if (MyConstant.COlORING_BOOK_ID == 4) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink6);
            }
            if (position == 17) {
                openUrl(MyConstant.freeAppLink7);
            }
        } else if (MyConstant.COlORING_BOOK_ID == 5) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink2);
            }
            if (position == 15) {
                openUrl(MyConstant.freeAppLink3);
            }

        }  else if (MyConstant.COlORING_BOOK_ID == 7) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink11);
            }

        }  else if (MyConstant.COlORING_BOOK_ID == 6) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink10);
            }
            if (position == 19) {
                openUrl(MyConstant.freeAppLink11);
            }

        } else if (MyConstant.COlORING_BOOK_ID == 9) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink8);
            }
            if (position == 15) {
                openUrl(MyConstant.freeAppLink9);
            }

        }  else if (MyConstant.COlORING_BOOK_ID == 11) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink8);
            }
            if (position == 15) {
                openUrl(MyConstant.freeAppLink9);
            }

        } else if (MyConstant.COlORING_BOOK_ID == 10) {
            if (position == 8) {
                openUrl(MyConstant.freeAppLink0);
            }
            if (position == 15) {
                openUrl(MyConstant.freeAppLink2);
            }


        }
    }
    /**
     * Every store redirect in this adapter goes through here, using the adapter's context.
     */
    private void openUrl(String link) {
        RedirectManager.showAppInStore(mCtx, link);
    }


    private Drawable getPicture(String file) {
        return Drawable.createFromPath(file);
    }

    /**
     * Decodes the file at full size. BitmapFactory.decodeFile returns null for a missing or
     * unreadable image, and the click handler then stores that null as the selection for any
     * position other than 0.
     */
    private Bitmap getPIctureBitmap(String file) {
        File file1 = new File(file);
        return BitmapFactory.decodeFile(file);
    }


    /**
     * Runs on every accepted tap, in this order: count a completed activity for the rate prompt,
     * close the open drawing screen, finish the grid, then start the next screen. Calling finish
     * does not stop the grid at once, so mCtx can still start the new activity afterwards.
     */
    public void finishActivityOnItemSelect() {
        RateUsManager.incrementActivityCompletion((Activity) mCtx);
        // The static reference is null when no drawing screen is open, and the check then skips
        // its finish.
        Activity temp = DrawActivity.drawActivity;
        if (temp != null) {
            temp.finish();
        }

        ((GridActivityColoringBook) mCtx).finish();
        // Each id from 0 to 15 has its own target, and both 14 and 15 open MazeActivity. For any
        // other id the grid has already been finished and nothing new is started.
        if (MyConstant.COlORING_BOOK_ID == 0) {
            Intent intent = new Intent(mCtx, AnimalActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 1) {
            Intent intent = new Intent(mCtx, ToyActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 2) {
            Intent intent = new Intent(mCtx, ShapeActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 3) {
            Intent intent = new Intent(mCtx, FoodActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 4) {
            Intent intent = new Intent(mCtx, FruitActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 5) {
            Intent intent = new Intent(mCtx, VehicleActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 6) {
            Intent intent = new Intent(mCtx, AlphabetActivity.class);
            mCtx.startActivity(intent);
        }  else if (MyConstant.COlORING_BOOK_ID == 7) {
            Intent intent = new Intent(mCtx, NumberActivity.class);
            mCtx.startActivity(intent);
        } else if (MyConstant.COlORING_BOOK_ID == 8) {
            Intent intent = new Intent(mCtx, DrawActivityGlow.class);
            mCtx.startActivity(intent);
        }  else if (MyConstant.COlORING_BOOK_ID == 9) {
            Intent intent = new Intent(mCtx, FantacyActivity.class);
            mCtx.startActivity(intent);
        }else if (MyConstant.COlORING_BOOK_ID == 11) {
            Intent intent = new Intent(mCtx, FrameActivity.class);
            mCtx.startActivity(intent);

        } else if (MyConstant.COlORING_BOOK_ID == 10) {
            Intent intent = new Intent(mCtx, ChristmasActivity.class);
            mCtx.startActivity(intent);
        }
        else if (MyConstant.COlORING_BOOK_ID == 13) {
            Intent intent = new Intent(mCtx, WorksheetActivity.class);
            mCtx.startActivity(intent);
        }
        else if (MyConstant.COlORING_BOOK_ID == 12) {
            Intent intent = new Intent(mCtx, ConnectDotsActivity.class);
            mCtx.startActivity(intent);
        }

        else if (MyConstant.COlORING_BOOK_ID == 14) {
            Intent intent = new Intent(mCtx, MazeActivity.class);
            mCtx.startActivity(intent);

        }
        else if (MyConstant.COlORING_BOOK_ID == 15) {
            Intent intent = new Intent(mCtx, MazeActivity.class);
            mCtx.startActivity(intent);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Both sizes come from DisplayManager and need an Activity, so this also depends on mCtx
        // being one.
        int screen_height = DisplayManager.getScreenHeight((Activity) mCtx);
        int screen_width = DisplayManager.getScreenWidth((Activity) mCtx);

        // Inflating with a null parent drops the root layout params from the XML. That is why
        // RecyclerView params are built and set by hand below.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);

        // Two cells per row and about three rows per screen. On a 1080 by 1920 px screen a cell is
        // 540 - 30 = 510 px wide and 640 + 100 = 740 px tall. These are raw pixels, not dp, and
        // are placed with a 15 px left margin and 10 px above and below.
        lp.width = (screen_width / 2) - 30;
        lp.height = (screen_height / 3) + 100;
        lp.setMargins(15, 10, 0, 10);

        v.setLayoutParams(lp);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {


        // Follows whichever list was last given to the constructor or to refresh.
        return list.size();
    }

    /**
     * Replaces the list and rebinds every cell. The resource/file boundary still comes from
     * selected_bitmapIds and adCount. unlockedCount keeps the value computed from the
     * constructor's list size.
     */
    public void refresh(ArrayList<String> pictures) {
        this.list = pictures;
        notifyDataSetChanged();
    }


    /**
     * Giving each position its own view type means RecyclerView only recycles a holder into the
     * same position. Each cell gets its own inflated view and keeps the listeners set for its
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        try {
            // Example: with 30 entries in selected_bitmapIds and adCount 4, positions 26 and up
            // are loaded from files. Positions 0 to 25 parse their string as a decimal resource
            // id.
            if(position>= MyConstant.selected_bitmapIds.length-adCount) {
                currentFile = new File(list.get(position));
                // Glide loads asynchronously into the holder's image. fitCenter scales the whole
                // picture to fit inside the cell without cropping.
                Glide.with(mCtx).
                        load(currentFile).
                        encodeQuality(50).
                        fitCenter().
                        into(holder.imageView);
            }else{
                Glide.with(mCtx).
                        load(Integer.parseInt(list.get(position))).
                        encodeQuality(50).
                        fitCenter().
                        into(holder.imageView);
            }
        } catch (NumberFormatException e) {
            // Only a failed parseInt is caught here. The cell then gets no new image, but the lock
            // state and listeners below are still applied.
            e.printStackTrace();
        }

        // Any positive buy choice removes every lock. Otherwise, with unlockedCount at 15,
        // position 15 is still open and 16 onward are locked.
        if (SharedPreference.getBuyChoise(mCtx) > 0) {
            holder.lockLayout.setVisibility(View.GONE);
        } else {
            if (position > unlockedCount) {
                holder.lockLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lockLayout.setVisibility(View.GONE);
            }
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps arriving while the one-second block is active are dropped entirely, with no
                // animation or sound.
                if(clickable) {
                    disableClick();
                    animateClick(view);
                    mediaPlayer.playClickSound();
                    // The static pos lets later screens read which cell was picked, even when the
                    // tapped cell is position 0.
                    GridActivityColoringBook.pos = position;

                    Log.e("SSS","Name" + list.get(position));

                    // Uses the same boundary as binding: resource ids are decoded with
                    // decodeResource and paths with getPIctureBitmap. The decode runs
                    // synchronously on the main thread during the tap, even for position 0, where
                    // the result is not used.
                    try {
                        if (position < MyConstant.selected_bitmapIds.length - adCount) {
                            selectedBitmap = BitmapFactory.decodeResource(mCtx.getResources(),
                                    Integer.parseInt(list.get(position)));
                        } else {
                            selectedBitmap = getPIctureBitmap(list.get(position));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Every id, including the final else, follows one rule. Position 0 only leaves
                    // the grid and leaves MyConstant's selection fields as they were. Any other
                    // position first publishes the decoded bitmap, marks that it came from this
                    // grid and resets selectedTool to 0. Ids 14 and 15 express the same rule with
                    // the finish call moved after the if.
                    if (MyConstant.COlORING_BOOK_ID == 0) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    } else if (MyConstant.COlORING_BOOK_ID == 5) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    } else if (MyConstant.COlORING_BOOK_ID == 3) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }  else if (MyConstant.COlORING_BOOK_ID == 6) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    } else if (MyConstant.COlORING_BOOK_ID == 2) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    } else if (MyConstant.COlORING_BOOK_ID == 4) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    } else if (MyConstant.COlORING_BOOK_ID == 1) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 7) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 9) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 11) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 10) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 12) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 13) {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 14) {
                        if (position != 0) {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                        }
                        finishActivityOnItemSelect();
                    }
                    else if (MyConstant.COlORING_BOOK_ID == 15) {
                        if (position != 0) {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                        }
                        finishActivityOnItemSelect();
                    }
                    else {
                        if (position == 0) {
                            finishActivityOnItemSelect();
                        } else {
                            MyConstant.selectedImageFromBitmap = selectedBitmap;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 0;
                            finishActivityOnItemSelect();
                        }
                    }

                }

            }
        });



        // Store links are offered only while getPlayPass is 0. Returning true consumes the long
        // press in every case, so the normal click does not also fire after it.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (SharedPreference.getPlayPass(mCtx) ==0) {
                    checkMoreAppsLongClick(position);
                }
                return true;
            }
        });
        // A tap on the overlay does not open the picture. It plays a sound, pops the cell and
        // shows the longpress string as a hint, because the purchase screen is reached only
        // through the long press below.
        holder.lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(holder.itemLayout);
                mediaPlayer.playSound(R.raw.click);
                Toast.makeText(mCtx, ""+mCtx.getResources().getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the purchase screen. Returning true consumes the gesture so the overlay's click
        // handler does not also run.
        holder.lockLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mediaPlayer.playSound(R.raw.click);
                onPurchaseClick();
                return true;
            }
        });

    }


    /**
     * The view with id imageView is the outer ConstraintLayout that takes taps and long presses.
     * imageViewInside is the ImageView that Glide fills, and lock is the overlay shown or hidden
     * in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ConstraintLayout lockLayout;
        ConstraintLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.imageView);
            imageView = itemView.findViewById(R.id.imageViewInside);
            lockLayout = itemView.findViewById(R.id.lock);
        }
    }
}
