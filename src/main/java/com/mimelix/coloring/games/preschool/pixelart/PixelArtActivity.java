/*
 * Lets the child copy a pixel picture: GridPixelArtActivity.loadPictures supplies the list,
 * readCells turns one JSON object into Grid cells, and two PixelDrawing views show them, a small
 * one with the target and a large board. checkGrid compares boardCells, the list given to the
 * board through setPicture, with targetCells by way of shownColors. The chosen swatch and the
 * eraser flag live in MyConstant, the hint flag in P. prev and next step through the list with
 * showPicture, which clamps the index, clears the board and applies the lock while nothing has
 * been bought.
 */
package com.mimelix.coloring.games.preschool.pixelart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.databinding.ActivityPixelArtBinding;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.plattysoft.leonids.ParticleSystem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One pixel picture of GridPixelArtActivity's list (extra MyConstant.PICTURE_CODE): the target
 * picture on top, and below it the board, whose cells a tap or drag paints with the chosen
 * swatch of MyConstant.colorArray. Each lifted finger checks the board against the target.
 */
public class PixelArtActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {

    /** While set, the board outlines the target's cells in their colours (the hint). */
    public static boolean P = false;

    private ActivityPixelArtBinding binding;
    private MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic music;
    /**
     * Loaded for the same GRID_TYPE as the list screen, so the intent's index points at the same
     * picture.
     */
    private ArrayList<JSONObject> pictures;
    /**
     * Always a valid index into pictures after showPicture, or 0 when the list is empty.
     */
    private int position;
    private PixelDrawing target, board;
    /**
     * Both are replaced on each picture change; checkGrid and shownColors read them.
     */
    private ArrayList<Grid> targetCells = new ArrayList<>(), boardCells = new ArrayList<>();
    /**
     * Twelve swatches and twelve check marks; index i of both matches MyConstant.colorArray[i].
     */
    private FrameLayout[] swatches;
    private ImageView[] checks;
    /**
     * Whether the board matched at the last lifted finger; it keeps the success effects from
     * repeating.
     */
    private boolean solved;

    /**
     * Each cell takes three keys, so the count of cells is the key count divided by 3: an object
     * with 30 keys reads row0 to row9, column0 to column9 and Color0 to Color9. A missing key
     * makes getInt throw; that cell is skipped and the rest are still read.
     */
    static ArrayList<Grid> readCells(JSONObject object) {
        ArrayList<Grid> cells = new ArrayList<>();
        for (int i = 0; i < object.length() / 3; i++) {
            try {
                cells.add(new Grid(object.getInt(MyConstant.JSON_ROW + i), object.getInt(MyConstant.JSON_COLUMN + i),
                        object.getInt(MyConstant.JSON_COLOR + i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cells;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPixelArtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaPlayer = new MyMediaPlayer(this);
        music = new MediaPlayerSoundAndMusic();
        music.instializeMusic(this, R.raw.coloring);
        pictures = GridPixelArtActivity.loadPictures(this);

        // Sizes are whole multiples of the grid size, so PixelDrawing's integer cells fill them.
        int grid = GridPixelArtActivity.GRID_TYPE;
        int screenWidth = DisplayManager.getScreenWidth(this);
        // Sizes are trimmed to a multiple of the grid: a 1080 px screen with grid 15 gives a board
        // of 918 - 3 = 915 and a target of 324 - 9 = 315.
        int boardSize = Math.round(screenWidth * 0.85f), targetSize = Math.round(screenWidth * 0.3f);
        target = addDrawing(binding.pictureContainer, targetSize - targetSize % grid);
        // The target is only looked at: its touches never reach PixelDrawing's painting.
        target.setOnTouchListener((v, e) -> true);
        board = addDrawing(binding.drawingBoard, boardSize - boardSize % grid);

        swatches = new FrameLayout[]{binding.color1, binding.color2, binding.color3, binding.color4,
                binding.color5, binding.color6, binding.color7, binding.color8, binding.color9,
                binding.color10, binding.color11, binding.color12};
        checks = new ImageView[]{binding.check1, binding.check2, binding.check3, binding.check4,
                binding.check5, binding.check6, binding.check7, binding.check8, binding.check9,
                binding.check10, binding.check11, binding.check12};
        for (int i = 0; i < swatches.length; i++) {
            // Swatch i is filled with colorArray[i], the same colour a cell with colour index i
            // shows.
            swatches[i].setBackgroundColor(getResources().getColor(MyConstant.colorArray[i]));
            swatches[i].setOnClickListener(this);
        }
        // Entering the screen always starts painting, not erasing, with the first swatch.
        MyConstant.eraser = false;
        selectColor(0);

        binding.back.setOnClickListener(this);
        binding.prev.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.hint.setOnClickListener(this);
        binding.lock.setOnClickListener(this);
        binding.lock.setOnLongClickListener(this);
        // P is static, so the hint stays on or off across pictures and visits.
        binding.hint.setImageResource(P ? R.drawable.hint_on : R.drawable.hint_off);
        if (MyConstant.hint_pixelart) {
            // The hand shows the hint button until it is used once.
            binding.hintHand.setVisibility(View.VISIBLE);
            ((AnimationDrawable) binding.hintHand.getDrawable()).start();
        }

        // Any purchase hides the banner; otherwise a banner is loaded into it.
        if (SharedPreference.getBuyChoise(this) > 0) {
            binding.adViewTop.setVisibility(View.GONE);
        } else {
            new BannerAd(this).SetAD(binding.adViewTop, MyConstant.ISGG);
        }
        // The index comes from the list screen; a missing extra gives 0, and showPicture clamps
        // any value.
        showPicture(getIntent().getIntExtra(MyConstant.PICTURE_CODE, 0));
    }

    private PixelDrawing addDrawing(LinearLayout parent, int size) {
        PixelDrawing drawing = new PixelDrawing(this, null);
        drawing.setNumRows(GridPixelArtActivity.GRID_TYPE);
        drawing.setNumColumns(GridPixelArtActivity.GRID_TYPE);
        drawing.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        parent.addView(drawing);
        return drawing;
    }

    /** Shows picture pos with an empty board; a locked picture is covered by the lock. */
    private void showPicture(int pos) {
        // Clamped into range: -1 becomes 0, and with an empty list min gives -1 and max brings it
        // to 0.
        position = Math.max(0, Math.min(pos, pictures.size() - 1));
        targetCells = pictures.isEmpty() ? new ArrayList<>() : readCells(pictures.get(position));
        target.setPicture(targetCells);
        target.invalidate();
        boardCells = new ArrayList<>();
        board.setPicture(boardCells);
        // The hint outlines the target's cells on the board, shown only while P is set.
        board.setHintPicture(targetCells);
        solved = false;
        // Locked when nothing is bought and the index is at or past MyConstant.UnLocked_pixel_art;
        // pictures before it are always open.
        boolean locked = SharedPreference.getBuyChoise(this) <= 0 && position >= MyConstant.UnLocked_pixel_art;
        binding.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.prev.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // prev and next are hidden rather than removed at the ends of the list, keeping the layout
        // steady.
        binding.next.setVisibility(position < pictures.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void selectColor(int index) {
        // The swatch index, not the colour, is stored; shownColors maps it through colorArray.
        MyConstant.selected_color = index;
        for (int i = 0; i < checks.length; i++) {
            checks[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * PixelDrawing calls this when a finger lifts: the picture is done when every cell of the
     * board shows the target's colour there. An unpainted cell shows white, so a cell painted
     * white by mistake is as good as empty. Success plays once until the board changes.
     */
    public void checkGrid() {
        // An empty target never counts as done, even against an empty board.
        boolean match = !targetCells.isEmpty() && Arrays.equals(shownColors(boardCells), shownColors(targetCells));
        if (match && !solved) {
            mediaPlayer.playSound(R.raw.clap);
            mediaPlayer.speakApplause();
            new ParticleSystem(this, 20, R.drawable.effect_star1, 800)
                    .setSpeedRange(0.2f, 0.5f)
                    .oneShot(binding.drawingBoard, 20);
            binding.next.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
        }
        // solved follows the current state, so breaking the match and making it again plays the
        // success once more.
        solved = match;
    }

    /** The colour resource each cell shows, row by row. */
    private static int[] shownColors(ArrayList<Grid> cells) {
        // Cells are flattened row by row: on a 10 grid, row 2 column 3 lands at 2 * 10 + 3 = 23.
        int size = GridPixelArtActivity.GRID_TYPE;
        int[] colors = new int[size * size];
        Arrays.fill(colors, R.color.white1);
        for (Grid cell : cells) {
            // Colour resources are compared, not swatch indexes, and a later cell at the same
            // place overwrites an earlier one.
            colors[cell.getRow() * size + cell.getColumn()] = MyConstant.colorArray[cell.getColor()];
        }
        return colors;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
        mediaPlayer.playClickSound();
        if (v == binding.back) {
            finish();
        } else if (v == binding.prev) {
            showPicture(position - 1);
        } else if (v == binding.next) {
            showPicture(position + 1);
        } else if (v == binding.hint) {
            // Toggling P only redraws the board; the target and the cells stay as they are.
            P = !P;
            binding.hint.setImageResource(P ? R.drawable.hint_on : R.drawable.hint_off);
            // The first use of the hint button removes the hand for the rest of the app's run.
            MyConstant.hint_pixelart = false;
            binding.hintHand.setVisibility(View.GONE);
            board.invalidate();
        } else if (v == binding.lock) {
            // A short tap on the lock only shows a hint; the long press opens the purchase screen.
            Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
        } else {
            // Any other clicked view is matched against the swatches; a view that is none of them
            // does nothing.
            for (int i = 0; i < swatches.length; i++) {
                if (v == swatches[i]) selectColor(i);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        mediaPlayer.playClickSound();
        startActivity(new Intent(this, IapActivity.class));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        music.startMainMusic();
        // A purchase made meanwhile lifts the lock.
        if (SharedPreference.getBuyChoise(this) > 0) {
            binding.lock.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        music.pauseMainMusic();
    }
}
