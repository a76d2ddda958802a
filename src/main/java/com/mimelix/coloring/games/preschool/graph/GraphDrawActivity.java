/*
 * Runs the graph-paper colouring screen. It resets the shared drawing settings in MyConstant,
 * builds a DrawingPicture_Graph into the scene, and wires the tool buttons, the bottom strip, the
 * colour picker and the sticker panel to it. Tool, fill type, colour and brush size are MyConstant
 * statics that the buttons write. The chosen strip entry (row_index) and the five picker slots are
 * kept here. The bottom strip is rebuilt when the fill type changes, and selecting an entry sends
 * either a colour or a pattern name to the view. Floating CustomSticker views share the scene with
 * the drawing; dropping one bakes it in through addNewSticker, and the tick captures the view for
 * the gallery before opening ShareUrArt.
 */
package com.mimelix.coloring.games.preschool.graph;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.BaseActivity;
import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.ShareUrArt;
import com.mimelix.coloring.games.preschool.StickerAdapter;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.color_picker.ColorPickerView;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;
import com.mimelix.coloring.games.preschool.databinding.ActivityGraphDrawBinding;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing on graph paper: the picture GraphAdapter put in MyConstant.selectedImageFromBitmap, over
 * the grid lines DrawingPicture_Graph draws. Tools: fill, pen, glitter and pattern pens, eraser,
 * brush sizes, colour picker, stickers, flip, zoom, undo (a new page) and the tick, which saves the
 * picture to the gallery and shows it. coloring.DrawActivity is its sibling.
 */
public class GraphDrawActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True while the strip holds patterns or glitters. selectEntry derives it from
     * MyConstant.TYPE_FILL, and usePickerColor sets it back to false.
     */
    public static boolean ispatternClicked = false;
    /**
     * Static handle on binding.iv. onDestroy clears it only if it still points at this screen's
     * view.
     */
    public static ImageView iv;
    /**
     * The most recently created instance, returned by getGraphDrawActivity. A later screen
     * replaces it, and onDestroy leaves a newer one in place.
     */
    private static GraphDrawActivity graphDrawActivity;

    // The colour swatches and their colours, as coloring.DrawActivity lists them; the last is the default.
    private static final int[] SWATCHES = {R.drawable.c10_white, R.drawable.c14_light_black, R.drawable.c13_gray,
            R.drawable.c9_grey2, R.drawable.c8_brown2, R.drawable.c8_brown1, R.drawable.c8_brown0, R.drawable.c7_pink3,
            R.drawable.c7_pink2, R.drawable.c7_pink1, R.drawable.c6_purple3, R.drawable.c6_purple2, R.drawable.c6_purple1,
            R.drawable.c5_blue4, R.drawable.c5_blue3, R.drawable.c5_blue2, R.drawable.c5_blue1, R.drawable.c5_blue0,
            R.drawable.c4_green4, R.drawable.c4_green3, R.drawable.c4_green2, R.drawable.c4_green1, R.drawable.c12_skin,
            R.drawable.c4_green0, R.drawable.c3_yellow2, R.drawable.c3_yellow1, R.drawable.c3_yellow0,
            R.drawable.c2_orange2, R.drawable.c2_orange1, R.drawable.c1_red3, R.drawable.c1_red2, R.drawable.c1_red1};
    /**
     * Parallel to SWATCHES, 32 entries each: swatch i becomes Data id i + 1 with colour
     * SWATCH_COLORS[i], so the two arrays must keep the same length and order.
     */
    private static final int[] SWATCH_COLORS = {R.color.color25, R.color.color26, R.color.grey, R.color.color24,
            R.color.color23, R.color.color22, R.color.color220, R.color.color21, R.color.color20, R.color.color19,
            R.color.color18, R.color.color17, R.color.color16, R.color.color15, R.color.color14, R.color.color13,
            R.color.color12, R.color.color120, R.color.color11, R.color.color10, R.color.color9, R.color.color8,
            R.color.skin, R.color.color80, R.color.color7, R.color.color6, R.color.color60, R.color.color5,
            R.color.color4, R.color.color3, R.color.color2, R.color.color_new};

    public MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private ActivityGraphDrawBinding binding;
    private DrawingPicture_Graph myDrawView;
    private HorizontalAdapter horizontalAdapter;
    private CustomSticker currentSticker;
    private ColorPickerView colorPickerView;
    /**
     * Five picker history colours, all starting as the white of color25. Each one is shown by the
     * child of colHistory at the same index.
     */
    private int[] colorSlots;
    /**
     * Index into colorSlots of the slot the picker edits; starts at 0.
     */
    private int selectedColorIndex;
    /**
     * Position of the chosen strip entry, or -1 when a picker colour is in use and no entry is
     * chosen.
     */
    private int row_index = -1;
    /**
     * Cleared for one second by disableClick; while false, closePickerIfOpen and the tick do
     * nothing.
     */
    private boolean clickEnabled = true;
    /**
     * Toggled by the zoom button: true means zoomFrame is shown at twice its size.
     */
    private boolean isZoom;

    /**
     * Returns null once the last screen is destroyed, or before any has been created.
     */
    public static GraphDrawActivity getGraphDrawActivity() {
        return graphDrawActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGraphDrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        graphDrawActivity = this;
        iv = binding.iv;
        // Statics outlive the last drawing screen, so each new one resets them; onSizeCalled lets
        // the new view size its bitmap.
        MyConstant.onSizeCalled = 0;
        MyConstant.TYPE_FILL = 0;
        MyConstant.selectedPatternBitmap = null;
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        // One third of the screen width, for example 360 px on a 1080 px wide screen, is the size
        // new stickers start at.
        MyConstant.STICKER_SIZE = DisplayManager.getScreenWidth(this) / 3;
        ispatternClicked = false;
        // All five slots start white, so opening the picker first draws in white until a colour is
        // chosen.
        int white = ContextCompat.getColor(this, R.color.color25);
        colorSlots = new int[]{white, white, white, white, white};

        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // The music only starts in onResume and pauses in onPause; onDestroy releases it.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnLoad() {
            }

            @Override
            public void OnFailed() {
            }

            @Override
            public void OnClose() {
            }
        }, MyConstant.ISGG);

        // Every listed button goes to onClick, which tells them apart by id.
        for (View v : new View[]{binding.undo, binding.pen, binding.penGlit, binding.penPatt, binding.mPaint,
                binding.eraser, binding.stickers, binding.zoom, binding.flip, binding.colPicker, binding.tick,
                binding.closePicker, binding.layer, binding.brushSmall, binding.brushMedium, binding.brushLarge}) {
            v.setOnClickListener(this);
        }
        // While zoomed, the two sliders move the point the frame is scaled about.
        SeekBar.OnSeekBarChangeListener pivot = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == binding.seekbarHor) {
                    binding.zoomFrame.setPivotX(binding.zoomFrame.getWidth() * progress / 100f);
                } else {
                    binding.zoomFrame.setPivotY(binding.zoomFrame.getHeight() * progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Both sliders share one listener, which tells them apart by identity: the horizontal one
        // sets pivotX and the other pivotY.
        binding.seekbarHor.setOnSeekBarChangeListener(pivot);
        binding.seekbarVar.setOnSeekBarChangeListener(pivot);

        // The order matters: myDrawView must exist before setupHorizontalRecycler, because
        // selectEntry passes the chosen colour or pattern straight to it.
        loadStickerToList();
        setUpColorPicker();

        // Built in code rather than from the layout, so no attributes are passed.
        myDrawView = new DrawingPicture_Graph(this, null);
        myDrawView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A touched sticker leaves the drawing and floats again, with its size, place and angle.
        myDrawView.addOnStickerTouchListener((drawable, size, point, rotation) ->
                addSticker(new CustomSticker(getApplicationContext(), size, drawable, point, rotation)));
        // The floating stickers are added to this same scene later, on top of the drawing. The
        // child index they report for delete or drop is their index here.
        binding.scene.addView(myDrawView);

        binding.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // TYPE_FILL was just reset to 0, so the strip starts with the 32 colour swatches.
        setupHorizontalRecycler(getBottomList(0));
        // This needs horizontalAdapter set by the line above; it makes the pen the starting tool
        // with the last swatch.
        setDefaultColor();
        setAd(binding.adViewTop);
    }

    /**
     * Called by the view once it has its size: the picture is stretched to the drawing area, the
     * page whitened, and the fill chosen.
     */
    public void insertBitmap() {
        Bitmap picture = MyConstant.selectedImageFromBitmap;
        if (picture == null) {
            return;
        }
        // Scaled to exactly drawWidth x drawHeight without keeping the aspect ratio, so a 500 x
        // 500 picture in a 1000 x 800 area is stretched wider than tall.
        myDrawView.kidBitmap = Bitmap.createScaledBitmap(picture, MyConstant.drawWidth, MyConstant.drawHeight, true);
        myDrawView.setKidsImage();
        // Tool 0 is the fill, as in the mPaint branch of onClick. This replaces the pen that
        // setDefaultColor chose in onCreate.
        MyConstant.SELECTED_TOOL = 0;
        menuSelectedClick(binding.mPaint);
    }

    /**
     * Type 0 gives the colours, 1 the patterns (icons pat_n, tiles patt_n), 2 the glitters (icons
     * git_n, tiles g_n).
     */
    public List<Data> getBottomList(int type) {
        // Type 1 gives 20 entries, type 2 gives 12, and any other type gives the 32 swatches. For
        // example, pattern i = 3 gets the icon pat_3 and the texture name patt_3. All entries get
        // white as their colour.
        List<Data> list = new ArrayList<>();
        if (type == 1 || type == 2) {
            for (int i = 1; i <= (type == 1 ? 20 : 12); i++) {
                // getIdentifier returns 0 when no drawable of that name exists.
                int icon = getResources().getIdentifier((type == 1 ? "pat_" : "git_") + i, "drawable", getPackageName());
                list.add(new Data(i, icon, (type == 1 ? "patt_" : "g_") + i, R.color.color25));
            }
        } else {
            for (int i = 0; i < SWATCHES.length; i++) {
                list.add(new Data(i + 1, SWATCHES[i], "", SWATCH_COLORS[i]));
            }
        }
        return list;
    }

    /**
     * Shows the list in the bottom strip with its last entry chosen.
     */
    public void setupHorizontalRecycler(List list) {
        // The list must not be empty, since selectEntry reads the entry at size - 1.
        horizontalAdapter = new HorizontalAdapter(list);
        binding.horizontalRecyclerView.setAdapter(horizontalAdapter);
        selectEntry(list.size() - 1);
        binding.horizontalRecyclerView.scrollToPosition(row_index);
    }

    /**
     * Back to the pen with the default colour, the last of the colour list.
     */
    public void setDefaultColor() {
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        menuSelectedClick(binding.pen);
        // The index comes from the adapter's current list, so if the strip holds patterns or
        // glitters, their last entry is chosen as a texture rather than a colour.
        selectEntry(horizontalAdapter.getItemCount() - 1);
    }

    // A pattern or glitter entry becomes the pen's texture; a colour entry the drawing colour.
    private void selectEntry(int position) {
        row_index = position;
        Data data = horizontalAdapter.items.get(position);
        // TYPE_FILL must already hold the new type, which is why choosePen and the mPaint branch
        // set it before rebuilding the strip. For example, TYPE_FILL 2 passes the glitter name
        // g_12 to setPattern.
        ispatternClicked = MyConstant.TYPE_FILL == 1 || MyConstant.TYPE_FILL == 2;
        if (ispatternClicked) {
            myDrawView.setPattern(data.getTxt());
        } else {
            MyConstant.DRAW_COLOR = ContextCompat.getColor(this, data.getColorId());
            myDrawView.setPathColor(MyConstant.DRAW_COLOR);
        }
        // Rebinding every cell moves the raised entry to the new row_index.
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the colour picker and, when asked, the brush sizes; taps within a second of the last
     * guarded one are ignored.
     */
    public void closePickerIfOpen(boolean closeBrushSize) {
        // A call within the second after a guarded tap does nothing at all, so the picker and
        // brush sizes can stay open.
        if (clickEnabled) {
            disableClick();
            binding.layPopUpPicker.setVisibility(View.GONE);
            binding.layer.setVisibility(View.GONE);
            if (closeBrushSize) {
                binding.layBrushSize.setVisibility(View.GONE);
            }
        }
    }

    private void disableClick() {
        clickEnabled = false;
        // Posted on the main looper, so the flag is turned back on in the UI thread after 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> clickEnabled = true, 1000);
    }

    // A tool's own list, drawn with the pen (1); the brush sizes come up. After a picker colour the
    // list starts again from its default.
    private void choosePen(int typeFill) {
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        // The same tool tapped again keeps the strip and its chosen entry, for example after a tap
        // on pen_glit while glitters are shown.
        if (MyConstant.TYPE_FILL != typeFill || row_index == -1) {
            MyConstant.TYPE_FILL = typeFill;
            setupHorizontalRecycler(getBottomList(typeFill));
        }
        binding.layBrushSize.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
        mediaPlayer.playSound(R.raw.click);
        int id = v.getId();
        // Every drawing tool turns drawing back on, hides the sticker panel and shows its own icon
        // as chosen before its branch below runs.
        if (id == R.id.mPaint || id == R.id.pen || id == R.id.pen_glit || id == R.id.pen_patt || id == R.id.eraser) {
            myDrawView.isDraw = true;
            binding.laySticker.setVisibility(View.GONE);
            menuSelectedClick(v);
        }
        if (id == R.id.mPaint) {
            // The fill paints plain colours only.
            MyConstant.SELECTED_TOOL = 0;
            // The strip is rebuilt only if patterns or glitters were shown. A colour already
            // chosen there stays chosen.
            if (MyConstant.TYPE_FILL != 0) {
                MyConstant.TYPE_FILL = 0;
                setupHorizontalRecycler(getBottomList(0));
            }
            closePickerIfOpen(true);
        } else if (id == R.id.pen) {
            choosePen(0);
        } else if (id == R.id.pen_glit) {
            choosePen(2);
        } else if (id == R.id.pen_patt) {
            choosePen(1);
        } else if (id == R.id.eraser) {
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_ERASER;
            closePickerIfOpen(true);
        } else if (id == R.id.brush_small || id == R.id.brush_medium || id == R.id.brush_large) {
            // The nested choice maps small to TYPE_BRUSH_SIZE1, medium to SIZE2 and any other size
            // button to SIZE3.
            MyConstant.BRUSH_SIZE = id == R.id.brush_small ? MyConstant.TYPE_BRUSH_SIZE1 : id == R.id.brush_medium ? MyConstant.TYPE_BRUSH_SIZE2 : MyConstant.TYPE_BRUSH_SIZE3;
            // Resource 0 clears the image, so only the tapped size shows the selection mark.
            binding.brushSmall.setImageResource(id == R.id.brush_small ? R.drawable.stroke_size_select : 0);
            binding.brushMedium.setImageResource(id == R.id.brush_medium ? R.drawable.stroke_size_select : 0);
            binding.brushLarge.setImageResource(id == R.id.brush_large ? R.drawable.stroke_size_select : 0);
            // Picking a size with the eraser active switches to the pen, since the sizes belong to
            // the pens.
            if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                menuSelectedClick(binding.pen);
            }
            mediaPlayer.playSound(R.raw.select);
            closePickerIfOpen(true);
        } else if (id == R.id.col_picker) {
            // The button toggles the picker: a second tap closes it, subject to the one-second
            // guard.
            if (binding.layPopUpPicker.getVisibility() == View.VISIBLE) {
                closePickerIfOpen(true);
            } else {
                // The picker's current slot becomes the drawing colour; the strip shows none chosen.
                binding.layPopUpPicker.setVisibility(View.VISIBLE);
                binding.layer.setVisibility(View.VISIBLE);
                binding.layBrushSize.setVisibility(View.GONE);
                usePickerColor(colorSlots[selectedColorIndex]);
            }
        } else if (id == R.id.close_picker || id == R.id.layer) {
            closePickerIfOpen(true);
        } else if (id == R.id.stickers) {
            // Touches pick stickers while the sticker panel is in use.
            myDrawView.isDraw = false;
            menuSelectedClick(v);
            binding.laySticker.setVisibility(binding.laySticker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            closePickerIfOpen(true);
        } else if (id == R.id.zoom) {
            // Each toggle resets both sliders and the pivot to 0, so zooming in always starts
            // scaled by 2 about the top-left corner. For example, a frame 1000 px wide with the
            // slider at 50 then gets pivotX 500.
            isZoom = !isZoom;
            binding.seekbarHor.setProgress(0);
            binding.seekbarVar.setProgress(0);
            binding.zoomFrame.setPivotX(0);
            binding.zoomFrame.setPivotY(0);
            binding.zoomFrame.setScaleX(isZoom ? 2f : 1f);
            binding.zoomFrame.setScaleY(isZoom ? 2f : 1f);
            binding.seekbarLay.setVisibility(isZoom ? View.VISIBLE : View.GONE);
            binding.zoom.setImageResource(isZoom ? R.drawable.btn_zoomout : R.drawable.btn_zoomin);
            myDrawView.invalidate();
        } else if (id == R.id.flip) {
            // Flip, undo and zoom leave the chosen tool unchanged.
            myDrawView.flipPicture();
        } else if (id == R.id.undo) {
            myDrawView.startNew();
            closePickerIfOpen(true);
        } else if (id == R.id.tick && clickEnabled) {
            disableClick();
            savePicture();
        }
    }

    // The picture as on screen (grid, drawing, picture, stickers) goes to the gallery and is shown.
    private void savePicture() {
        // Dropping the floating sticker first bakes it into myDrawView, so the capture below
        // includes it.
        if (currentSticker != null) {
            currentSticker.dropSticker();
        }
        binding.laySticker.setVisibility(View.GONE);
        // The bitmap has the view's own size. View.draw renders only the view's content, without
        // any scaling applied by zoomFrame.
        Bitmap picture = Bitmap.createBitmap(myDrawView.getWidth(), myDrawView.getHeight(), Bitmap.Config.ARGB_8888);
        myDrawView.draw(new Canvas(picture));
        String path = CapturePhotoUtils.insertImage(this, picture);
        // When insertImage returns null, the screen stays as it is, with no sound and no share
        // screen.
        if (path != null) {
            mediaPlayer.playSound(R.raw.camera_click);
            startActivity(new Intent(this, ShareUrArt.class).putExtra("BitmapImage", path));
        }
    }

    // The chosen tool shows its selected icon, the others their plain one.
    private void menuSelectedClick(View selected) {
        // The three arrays are parallel, one entry per tool. A view not in tools, such as
        // binding.zoom, would leave every icon plain.
        ImageView[] tools = {binding.mPaint, binding.pen, binding.penGlit, binding.penPatt, binding.eraser, binding.stickers};
        int[] plain = {R.drawable.btn_fillcolor, R.drawable.btn_crayoncol, R.drawable.btn_crayonglitter,
                R.drawable.btn_crayonpatt, R.drawable.btn_eraser, R.drawable.btn_sticker};
        int[] chosen = {R.drawable.btn_fillcolor_sel, R.drawable.btn_crayoncol_sel, R.drawable.btn_crayonglitter_sel,
                R.drawable.btn_crayonpatt_sel, R.drawable.btn_eraser_sel, R.drawable.btn_sticker_sel};
        for (int i = 0; i < tools.length; i++) {
            tools[i].setImageResource(tools[i] == selected ? chosen[i] : plain[i]);
        }
    }

    // A picker colour is drawn with, so the eraser turns back into the pen.
    private void usePickerColor(int color) {
        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
            menuSelectedClick(binding.pen);
        }
        ispatternClicked = false;
        // With row_index at -1, no strip entry is raised, and the next pen button tap rebuilds its
        // list, as choosePen checks.
        row_index = -1;
        horizontalAdapter.notifyDataSetChanged();
        // The picker button is tinted with the colour in use.
        binding.colPicker.setColorFilter(color);
        MyConstant.DRAW_COLOR = color;
        myDrawView.setPathColor(color);
    }

    // The picker sets the current history slot; a tap on a slot makes it current.
    private void setUpColorPicker() {
        colorPickerView = new ColorPickerView(this);
        colorPickerView.setInitialColor(colorSlots[selectedColorIndex]);
        // Each change from the picker is written into the current slot, tints that slot's icon,
        // and becomes the drawing colour at once.
        colorPickerView.subscribe((color, fromUser, shouldPropagate) -> {
            colorSlots[selectedColorIndex] = color;
            ((ImageView) binding.colHistory.getChildAt(selectedColorIndex)).setColorFilter(color);
            usePickerColor(color);
        });
        binding.pickerContainer.removeAllViews();
        binding.pickerContainer.addView(colorPickerView);
        // Each child of colHistory is taken as the slot with the same index in colorSlots, so the
        // layout may hold no more than its five slots.
        for (int i = 0; i < binding.colHistory.getChildCount(); i++) {
            final int slot = i;
            binding.colHistory.getChildAt(i).setOnClickListener(view -> {
                mediaPlayer.playClickSound();
                selectedColorIndex = slot;
                colorPickerView.setInitialColor(colorSlots[slot]);
                usePickerColor(colorSlots[slot]);
                for (int j = 0; j < binding.colHistory.getChildCount(); j++) {
                    // The chosen slot is drawn at 0.9 scale and the others at full size.
                    binding.colHistory.getChildAt(j).setScaleX(j == slot ? 0.9f : 1f);
                    binding.colHistory.getChildAt(j).setScaleY(j == slot ? 0.9f : 1f);
                }
            });
        }
    }

    private void loadStickerToList() {
        ArrayList<Integer> stickerIds = new ArrayList<>();
        // Stickers stick_1 to stick_40 are looked up by name and shown in a three-column grid.
        for (int i = 1; i <= 40; i++) {
            stickerIds.add(getResources().getIdentifier("stick_" + i, "drawable", getPackageName()));
        }
        binding.stRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickerIds, 0);
        binding.stRecyclerview.setAdapter(stickerAdapter);
        stickerAdapter.addOnItemClickListener(id -> addSticker(new CustomSticker(getApplicationContext(), MyConstant.STICKER_SIZE, id)));
    }

    // One floating sticker at a time; dropped, it is drawn into the picture.
    private void addSticker(final CustomSticker sticker) {
        // Dropping the previous sticker bakes it in and removes it from the scene before the new
        // one is added, so at most one floats at a time.
        if (currentSticker != null) {
            currentSticker.dropSticker();
        }
        currentSticker = sticker;
        sticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
            @Override
            public void onDelete(int childIndex) {
                binding.scene.removeViewAt(childIndex);
                currentSticker = null;
            }

            @Override
            public void onDrop(int childIndex) {
                // The size, angle and top-left place are read from the sticker as the user left
                // them, before its view is taken out of the scene.
                myDrawView.addNewSticker(sticker.getDrawableId(), sticker.getCurrentAngle(), sticker.getSize(), sticker.getPoints());
                binding.scene.removeViewAt(childIndex);
                currentSticker = null;
            }
        });
        binding.scene.addView(sticker);
        binding.laySticker.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // An open sticker panel takes the first back press, which only closes it.
        if (binding.laySticker.getVisibility() == View.VISIBLE) {
            binding.laySticker.setVisibility(View.GONE);
            return;
        }
        // The grid finished itself when it opened this screen, so it is started again.
        mediaPlayer.playSound(R.raw.click);
        finish();
        startActivity(new Intent(this, GraphGridActivity.class));
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onDestroy() {
        mediaPlayerSoundAndMusic.destroyMusic();
        // These checks keep a newer screen's statics in place if it was created before this one is
        // destroyed.
        if (graphDrawActivity == this) {
            graphDrawActivity = null;
        }
        if (iv == binding.iv) {
            iv = null;
        }
        super.onDestroy();
    }

    class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.Holder> {
        /**
         * Whatever list the strip was built from: swatches, patterns or glitters.
         */
        final List<Data> items;
        // Cells a fifth of the screen height tall, 0.4 of that wide, as in coloring.DrawActivity.
        final int itemWidth = Math.round(DisplayManager.getScreenHeight(GraphDrawActivity.this) / 5.2f * 0.4f);

        HorizontalAdapter(List<Data> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.vertical_menu, parent, false);
            v.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
            holder.imageView.setImageResource(items.get(position).getImageId());
            // The chosen entry stands raised at the top of its cell.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
            // A bias of 0 pins the icon to the top of its cell and 1 to the bottom, so only
            // row_index stands raised.
            params.verticalBias = position == row_index ? 0f : 1f;
            holder.imageView.setLayoutParams(params);
            holder.imageView.setOnClickListener(v -> {
                mediaPlayer.playSound(R.raw.click);
                binding.laySticker.setVisibility(View.GONE);
                myDrawView.isDraw = true;
                // A swatch turns the eraser back into the pen.
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
                    MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                    menuSelectedClick(binding.pen);
                }
                // The position is the one captured at bind time; selectEntry then rebinds every
                // cell, which renews the captured positions.
                selectEntry(position);
                closePickerIfOpen(true);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView imageView;

            Holder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);
            }
        }
    }
}
