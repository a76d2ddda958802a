/*
 * Shows saved artwork images from the app's private "gallery" directory in a two-column grid,
 * newest first. It also offers an overlay picker of bundled landscape drawables, found by probing
 * numbered resource names. Choosing a landscape hides the picker, records an activity completion
 * and starts LandscapeDrawActivity with the drawable id. Tapping a saved artwork starts
 * JigsawPuzzleActivity with its file path and the piece count chosen on the 9/12/16 chips.
 * onCreate must run before onResume, because loadArtworks uses artworkAdapter and emptyMsg, which
 * are assigned there; the piece count survives recreation through the instance-state bundle.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.jigsaw.JigsawPuzzleActivity;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the saved landscape artworks and exposes a "Pictures" button that opens a picture picker.
 * Picking a picture opens the {@link LandscapeDrawActivity} screen for that image.
 */
public class LandscapeGalleryActivity extends Activity {

    /** Prefix used to find the landscape art drawables (landscape_1, landscape_2, ...). */
    private static final String IMAGE_PREFIX = "landscape_";
    /** Prefix of the saved artwork files in the app's gallery directory. */
    public static final String SAVED_IMAGE_PREFIX = IMAGE_PREFIX + "art_";

    private static final String TAG = "LandscapeGallery";

    /**
     * Bundle key under which onSaveInstanceState stores pieceCount and onCreate reads it back,
     * falling back to 9 when the key is absent.
     */
    private static final String STATE_PIECE_COUNT = "piece_count";
    /**
     * Created in onCreate; loadArtworks notifies it, so loadArtworks needs onCreate to have run
     * first.
     */
    private ArtworkAdapter artworkAdapter;
    private TextView emptyMsg;
    /**
     * Overlay holding the picture list; its visibility decides whether back closes it or finishes
     * the activity.
     */
    private View lay_picture_picker;
    private ImageView pieces_12;
    private ImageView pieces_16;
    private ImageView pieces_9;
    /** Number of jigsaw pieces currently selected (9 / 12 / 16). */
    private int pieceCount = 9;

    /**
     * Drawable resource ids in probe order, landscape_1 first, filled by loadLandscapeImages and
     * read by PictureAdapter by position.
     */
    private final ArrayList<Integer> landscapeImages = new ArrayList<>();
    /**
     * Absolute paths of saved artworks, newest first, rebuilt by loadArtworks and read by
     * ArtworkAdapter by position.
     */
    private final ArrayList<String> artworks = new ArrayList<>();
    MyMediaPlayer mediaPlayer;

    /**
     * Plays pop_in_low on the tapped view; every click handler here calls it before playing the
     * click sound.
     */
    private void animateClick(View animateView) {
        animateView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Rebuilds the artwork list from scratch, and clearing it first keeps repeated onResume calls
     * from duplicating entries. If listFiles returns null, as it does when the directory cannot be
     * listed, the list stays empty and the empty message shows.
     */
    private void loadArtworks() {
        artworks.clear();
        File galleryDir = new ContextWrapper(this).getDir("gallery", Context.MODE_PRIVATE);
        // Keeps only names beginning with "landscape_art_", so other files in the same directory
        // never reach the grid.
        File[] files = galleryDir.listFiles(file -> file.getName().startsWith(SAVED_IMAGE_PREFIX));
        if (files != null) {
            // Newest first.
            Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            // After the reversed comparison, a file modified at time 200 comes before one modified
            // at 100.
            for (File f : files) {
                artworks.add(f.getAbsolutePath());
            }
        }
        // The whole list was replaced, so a full refresh is used rather than item-level
        // notifications.
        artworkAdapter.notifyDataSetChanged();
        // The empty message is visible exactly when no matching file was found.
        emptyMsg.setVisibility(artworks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Locates the landscape art drawables by probing landscape_1, landscape_2, ... in order and
     * stopping at the first index that does not exist.
     */
    private void loadLandscapeImages() {
        // Cleared first so a second call does not append the same ids again.
        landscapeImages.clear();
        int index = 1;
        while (true) {
            // getIdentifier returns 0 for a name with no matching drawable, which ends the loop.
            // If landscape_1 to landscape_3 exist but landscape_4 does not, three ids are kept,
            // and a landscape_5 beyond the gap is never found.
            int resId = getResources().getIdentifier(IMAGE_PREFIX + index, "drawable", getPackageName());
            if (resId == 0) {
                break;
            }
            landscapeImages.add(resId);
            index++;
        }
        Log.d(TAG, "loadLandscapeImages: found " + landscapeImages.size());
    }

    /** Called when a picture is tapped in the picker: opens the drawing screen for it. */
    private void onPictureSelected(int pictureRes) {
        // The picker is hidden before the drawing screen starts, so coming back lands on the
        // gallery rather than the open picker.
        lay_picture_picker.setVisibility(View.GONE);
        RateUsManager.incrementActivityCompletion(this);
        Intent intent = new Intent(this, LandscapeDrawActivity.class);
        // The receiving screen has to read the drawable id under this exact key.
        intent.putExtra("landscape_picture", pictureRes);
        startActivity(intent);
    }

    /** Selects a jigsaw piece count (9 / 12 / 16), updating the chip visuals. */
    private void selectPieceCount(int count) {
        // Swaps each chip between its selected and unselected image, and the else branch covers 16
        // as well as any other value. The click handler passes only 9, 12 or 16.
        if (count == 9) {
            pieces_9.setImageResource(R.drawable.sel_pieces_9);
            pieces_12.setImageResource(R.drawable.un_sel_pieces_12);
            pieces_16.setImageResource(R.drawable.un_sel_pieces_16);
        } else if (count == 12) {
            pieces_9.setImageResource(R.drawable.un_sel_pieces_9);
            pieces_12.setImageResource(R.drawable.sel_pieces_12);
            pieces_16.setImageResource(R.drawable.un_sel_pieces_16);
        } else {
            pieces_9.setImageResource(R.drawable.un_sel_pieces_9);
            pieces_12.setImageResource(R.drawable.un_sel_pieces_12);
            pieces_16.setImageResource(R.drawable.sel_pieces_16);
        }
        // Read when an artwork is tapped, so the jigsaw uses whichever chip is selected at tap
        // time.
        pieceCount = count;
        // The selected state is set alongside the images and is true on at most one chip.
        pieces_9.setSelected(count == 9);
        pieces_12.setSelected(count == 12);
        pieces_16.setSelected(count == 16);
    }

    /**
     * Needs setContentView to have run. landscapeImages is filled before the adapter is attached,
     * so the list's first layout already has every picture.
     */
    private void setUpPicturePicker() {
        lay_picture_picker = findViewById(R.id.lay_picture_picker);
        RecyclerView pictureRecycler = findViewById(R.id.picture_recycler);
        ImageView close_picture_picker = findViewById(R.id.close_picture_picker);
        close_picture_picker.setOnClickListener(v -> {
            animateClick(v);
            mediaPlayer.playSound(R.raw.click);
            lay_picture_picker.setVisibility(View.GONE);
        });
        loadLandscapeImages();
        // Tells RecyclerView that adapter content changes do not alter its own size, letting it
        // skip re-measuring itself.
        pictureRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        pictureRecycler.setLayoutManager(layoutManager);
        pictureRecycler.setAdapter(new PictureAdapter());
    }

    /**
     * Uses the same pop_in_low animation as button taps.
     */
    private void showPicturePicker() {
        lay_picture_picker.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        lay_picture_picker.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker; only a back press with the picker hidden finishes the
        // activity.
        if (lay_picture_picker.getVisibility() == View.VISIBLE) {
            lay_picture_picker.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(this);
        setContentView(R.layout.activity_landscape_gallery);
        mediaPlayer = new MyMediaPlayer(this);

        ImageView back = findViewById(R.id.back);
        ImageView btn_pictures = findViewById(R.id.btn_pictures);
        emptyMsg = findViewById(R.id.empty_msg);
        // createFromAsset throws if no font exists at the given asset path.
        Typeface typeface = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
        emptyMsg.setTypeface(typeface);

        back.setOnClickListener(v -> {
            animateClick(v);
            mediaPlayer.playSound(R.raw.click);
            finish();
        });

        btn_pictures.setOnClickListener(v -> {
            animateClick(v);
            mediaPlayer.playSound(R.raw.click);
            showPicturePicker();
        });

        pieces_9 = findViewById(R.id.pieces_9);
        pieces_12 = findViewById(R.id.pieces_12);
        pieces_16 = findViewById(R.id.pieces_16);
        View.OnClickListener piecesClick = v -> {
            animateClick(v);
            mediaPlayer.playSound(R.raw.click);
            int id = v.getId();
            // Maps the tapped chip's id to its count; any other id would map to 16, but only the
            // three chips use this listener.
            selectPieceCount(id == R.id.pieces_9 ? 9 : (id == R.id.pieces_12 ? 12 : 16));
        };
        pieces_9.setOnClickListener(piecesClick);
        pieces_12.setOnClickListener(piecesClick);
        pieces_16.setOnClickListener(piecesClick);
        // On recreation the saved count replaces the default, and a bundle without the key yields
        // 9.
        if (savedInstanceState != null) {
            pieceCount = savedInstanceState.getInt(STATE_PIECE_COUNT, 9);
        }
        // Also called on a fresh start, so the chip images match the initial count of 9.
        selectPieceCount(pieceCount);

        RecyclerView artworkRecycler = findViewById(R.id.artwork_recycler);
        // Saved artworks are laid out two per row.
        artworkRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        artworkAdapter = new ArtworkAdapter();
        artworkRecycler.setAdapter(artworkAdapter);

        setUpPicturePicker();
        // Open the picker straight away on a fresh start, but not when the activity is recreated.
        if (savedInstanceState == null) {
            showPicturePicker();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        // Reload the saved artworks every time the gallery comes to the foreground.
        loadArtworks();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only pieceCount is saved. The picker's visibility is not saved, and onCreate reopens the
        // picker only on a fresh start.
        outState.putInt(STATE_PIECE_COUNT, pieceCount);
    }

    /** Adapter for the landscape pictures shown in the picker. */
    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            // Fixed after setUpPicturePicker, since loadLandscapeImages is called only there.
            return landscapeImages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The listener is replaced on every bind, so a recycled row opens the picture it
            // currently shows.
            final int pictureRes = landscapeImages.get(position);
            // fitCenter scales the drawable to fit inside the image view while keeping its aspect
            // ratio.
            Glide.with(LandscapeGalleryActivity.this).load(pictureRes).fitCenter().into(holder.image);
            holder.itemView.setOnClickListener(v -> {
                animateClick(v);
                mediaPlayer.playSound(R.raw.click);
                onPictureSelected(pictureRes);
            });
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so RecyclerView does the attaching
            // while the item still takes the parent's layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_landscape_picture, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;

            ViewHolder(View itemView) {
                super(itemView);
                // item_landscape_picture must contain a view with id picture, or image is left
                // null.
                image = itemView.findViewById(R.id.picture);
            }
        }
    }

    /** Adapter for the saved landscape artworks shown in the gallery grid. */
    private class ArtworkAdapter extends RecyclerView.Adapter<ArtworkAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return artworks.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The file path is captured per bind, the same way PictureAdapter captures the picture
            // id.
            final String imagePath = artworks.get(position);
            Glide.with(LandscapeGalleryActivity.this).load(new File(imagePath)).fitCenter().into(holder.image);
            holder.itemView.setOnClickListener(v -> {
                animateClick(v);
                mediaPlayer.playSound(R.raw.click);
                // Tapping a saved artwork opens it in the jigsaw puzzle.
                Intent intent = new Intent(LandscapeGalleryActivity.this, JigsawPuzzleActivity.class);
                intent.putExtra("jigsaw_image_path", imagePath);
                // pieceCount is read when the row is tapped, not when it was bound, so a chip
                // changed after binding still applies.
                intent.putExtra("jigsaw_piece_count", pieceCount);
                startActivity(intent);
            });
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_landscape_artwork, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;

            ViewHolder(View itemView) {
                super(itemView);
                // item_landscape_artwork must likewise contain a view with id picture.
                image = itemView.findViewById(R.id.picture);
            }
        }
    }
}
