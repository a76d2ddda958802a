/*
 * Runs a glow drawing screen whose tool choices (tool, pen type, brush size, glow radius, rainbow
 * flag, draw colour) are written to MyConstant statics, which onCreate resets. The colour comes
 * from one of three places: the strip (row_index marks the entry), the rainbow flag, or the picker
 * with its five history slots (colorSlots, selectedColorIndex). A one-second clickEnabled debounce
 * gates panel closing, the tick, and hiding the brush panel. Back goes through a save dialog that
 * may need the write permission first. Leaving finishes the screen, restarts
 * GridActivityColoringBookGlow and asks for an interstitial.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.color_picker.ColorObserver;
import com.mimelix.coloring.games.preschool.color_picker.ColorPickerView;
import com.mimelix.coloring.games.preschool.databinding.ActivityDrawGlowBinding;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.mimelix.coloring.games.preschool.util.OnPermissionListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogUtil;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * The glow coloring book's drawing screen: the picture chosen in GridActivityColoringBookGlow,
 * turned into glowing lines, over a black page. The tools are the glow pens (pen plain, shape
 * dotted, image dashed) with three brush sizes, the rainbow colour, the eraser, undo, the colour
 * strip and the colour picker; tick takes the drawing to DrawActivity2, back asks about saving.
 */
public class DrawActivityGlow extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate so other classes can reach the live screen; onDestroy clears it only while
     * it still points here.
     */
    public static DrawActivityGlow drawActivityGlow;
    /**
     * Matched in onRequestPermissionsResult to pick out this screen's storage request.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * The strip's colours, as colour resource ids.
     */
    private final int[] stripColors = {R.color.d_color1, R.color.d_color2, R.color.d_color3, R.color.d_color4,
            R.color.d_color5, R.color.d_color6, R.color.d_color7, R.color.d_color8, R.color.d_color9,
            R.color.d_color10, R.color.d_color11, R.color.d_color12, R.color.d_color13, R.color.d_color14,
            R.color.d_color15, R.color.d_color16, R.color.d_color17, R.color.d_color18, R.color.d_color19,
            R.color.d_color20};
    private ActivityDrawGlowBinding binding;
    public MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private SharedPreference appPreference;
    private PermissionRequest permissionRequest;
    private PermissionDialogUtil permissionDialogUtil;
    /**
     * Starts false in onCreate; only the requestPermissionWrite callbacks set it, to true.
     */
    private boolean writePermission;
    /**
     * True when panel, tick and size actions may run; disableClick turns it off for one second.
     */
    boolean clickEnabled;
    /**
     * The picker's current colour, kept apart from MyConstant.DRAW_COLOR, which the strip and
     * rainbow also change.
     */
    int selectedColor;
    /**
     * Which history slot the picker writes into; openPicker pulls it back to 0 when it leaves
     * 0..4.
     */
    int selectedColorIndex;
    /**
     * One colour per history slot, all starting as color25; markColorSlot expects colHistory to
     * have at least five children.
     */
    int[] colorSlots;
    ColorPickerView colorPickerView;
    private HorizontalAdapter horizontalAdapter;
    /**
     * The strip entry shown as selected; -1 while the rainbow or a picker colour is in use.
     */
    private int row_index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrawGlowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        drawActivityGlow = this;
        appPreference = new SharedPreference("pref_name", "pref_key");
        permissionRequest = new PermissionRequest(this);
        permissionDialogUtil = new PermissionDialogUtil();
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
        clickEnabled = true;
        writePermission = false;

        // These are static and outlive the screen, so every new one starts from the plain pen,
        // the small size and the strip's first colour.
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        MyConstant.TYPE_GLOW_PEN = MyConstant.TYPE_GLOW_PEN_PLAIN;
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        MyConstant.TYPE_GLOW_RADIUS = MyConstant.TYPE_GLOW_RADIUS1;
        MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
        // The first strip colour matches row_index 0, the entry shown as selected at start.
        MyConstant.DRAW_COLOR = ContextCompat.getColor(this, stripColors[0]);
        // The picker starts from its own colour, not from the strip's.
        selectedColor = ContextCompat.getColor(this, R.color.color25);
        colorSlots = new int[]{selectedColor, selectedColor, selectedColor, selectedColor, selectedColor};

        View[] clickable = {binding.pen, binding.shape, binding.image, binding.rainbow, binding.eraser,
                binding.undo, binding.colPicker, binding.tick, binding.closePicker,
                binding.brushSmall, binding.brushMedium, binding.brushLarge};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        horizontalAdapter = new HorizontalAdapter();
        binding.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.horizontalRecyclerView.setAdapter(horizontalAdapter);
        binding.layPopUpPicker.setVisibility(View.GONE);
        // Called after colorSlots is filled, because it reads colorSlots[selectedColorIndex].
        setUpColorPicker();
        // Only marks the pen; the brush size panel stays closed until a pen is tapped.
        menuSelectedClick(binding.pen);

        // The picture is laid on the page only when it was chosen in the grid; the grid's first
        // cell opens a blank page.
        if (MyConstant.selectedImageFromBitmap != null && MyConstant.fromGridActivityColoringBook) {
            // The flag is cleared so the same picture is laid only once per choice in the grid.
            MyConstant.fromGridActivityColoringBook = false;
            binding.draw.setKidsImage(glowColours(MyConstant.selectedImageFromBitmap));
        }
        // No banner once the app is bought.
        if (SharedPreference.getBuyChoise(this) > 0) {
            binding.adViewTop.setVisibility(View.GONE);
        } else {
            // The Mobile Ads SDK is started before the banner loads.
            MobileAds.initialize(this);
            new BannerAd(this).SetAD(binding.adViewTop, MyConstant.ISGG);
        }
        // The listener does nothing; the cache it builds is what leaveToGrid shows from.
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnLoad() {
            }

            @Override
            public void OnClose() {
            }

            @Override
            public void OnFailed() {
            }
        }, MyConstant.ISGG);
    }

    /**
     * Turns a dark-on-light picture into glowing lines on a clear ground: each pixel's darkness
     * becomes the alpha of a white line, and a soft halo of the same lines lies under them.
     */
    private static Bitmap glowColours(Bitmap picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        // All pixels are read in one row-major array, w per row.
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Luminance in thousandths, 0.299 red, 0.587 green, 0.114 blue, giving 0 to 255.
            int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            // Every pixel becomes white, with its alpha scaled by its darkness. Example: opaque
            // black gives alpha 255, opaque white gives 0, and opaque grey 128 gives 127. A clear
            // source pixel stays clear.
            pixels[i] = Color.argb(Color.alpha(c) * (255 - luminance) / 255, 255, 255, 255);
        }
        Bitmap lines = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        Bitmap glowing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(glowing);
        Paint blur = new Paint();
        // The halo's blur radius grows with the width, at least 1 px. Example: a 1200 px wide
        // picture blurs by 20 px.
        blur.setMaskFilter(new BlurMaskFilter(Math.max(w / 60f, 1f), BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        // extractAlpha with a blur returns an alpha-only bitmap larger than the source; offset
        // holds the (negative) shift that lines it up with the lines.
        Bitmap halo = lines.extractAlpha(blur, offset);
        Paint haloPaint = new Paint();
        // An alpha-only bitmap is drawn in the paint's colour, so the halo comes out white.
        haloPaint.setColor(Color.WHITE);
        canvas.drawBitmap(halo, offset[0], offset[1], haloPaint);
        // The sharp lines go on top of the halo.
        canvas.drawBitmap(lines, 0, 0, null);
        return glowing;
    }

    @Override
    protected void onResume() {
        RemoveBackButton.hideBackButtonBar(this);
        mediaPlayerSoundAndMusic.startMainMusic();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time focus returns, for example after a dialog closes, the system bars are
            // hidden again.
            RemoveBackButton.hideBackButtonBar(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Music is paused in both onPause and onStop.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerSoundAndMusic.destroyMusic();
        // A newer glow screen may already have set the reference, so it is cleared only if it is
        // still this one.
        if (drawActivityGlow == this) {
            drawActivityGlow = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves at once; the dialog decides between saving, leaving and staying.
        savePageDialogOnBackPressed();
    }

    /**
     * Marks the selected tool (a pen or the eraser) in the menu.
     */
    private void menuSelectedClick(View selected) {
        // Exactly one of the four tool buttons is marked.
        for (View v : new View[]{binding.pen, binding.shape, binding.image, binding.eraser}) {
            v.setBackgroundResource(v == selected ? R.drawable.box_sel : R.drawable.box);
        }
        // The rainbow button follows its flag alone, so it can be marked together with a pen.
        binding.rainbow.setBackgroundResource(MyConstant.IS_RAINBOW_COLOR_SELECTED ? R.drawable.box_sel : R.drawable.box);
    }

    /**
     * Picks a glow pen; it also leaves the eraser and shows the brush sizes.
     */
    private void selectPen(View button, int penType) {
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        MyConstant.TYPE_GLOW_PEN = penType;
        menuSelectedClick(button);
        // The panel slides in only when hidden, so tapping a pen again does not replay the slide.
        if (binding.layBrushSize.getVisibility() != View.VISIBLE) {
            showBrushSize();
        }
        // Passing false keeps the brush panel just shown. The call also starts the debounce, so a
        // size tapped within a second is set, but the panel stays open.
        closePickerIfOpen(false);
    }

    /**
     * A colour choice leaves the eraser for the pen last used.
     */
    private void turnEraserToBrush() {
        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        }
        // The button is found from the pen type: dotted is shape, dashed is image, and any other
        // is the plain pen.
        View pen = MyConstant.TYPE_GLOW_PEN == MyConstant.TYPE_GLOW_PEN_DOTTED ? binding.shape
                : MyConstant.TYPE_GLOW_PEN == MyConstant.TYPE_GLOW_PEN_DASHED ? binding.image : binding.pen;
        menuSelectedClick(pen);
    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        mediaPlayer.playSound(R.raw.click);
        int id = v.getId();
        if (id == R.id.pen) {
            selectPen(v, MyConstant.TYPE_GLOW_PEN_PLAIN);
        } else if (id == R.id.shape) {
            selectPen(v, MyConstant.TYPE_GLOW_PEN_DOTTED);
        } else if (id == R.id.image) {
            selectPen(v, MyConstant.TYPE_GLOW_PEN_DASHED);
        } else if (id == R.id.rainbow) {
            // The rainbow flag replaces the strip mark; DRAW_COLOR is left as it was.
            MyConstant.IS_RAINBOW_COLOR_SELECTED = true;
            row_index = -1;
            horizontalAdapter.notifyDataSetChanged();
            turnEraserToBrush();
            closePickerIfOpen(true);
        } else if (id == R.id.eraser) {
            // The rainbow flag is left alone, so choosing a colour later goes back to rainbow or
            // colour as before.
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_ERASER;
            menuSelectedClick(v);
            closePickerIfOpen(true);
        } else if (id == R.id.undo) {
            binding.draw.undo();
            closePickerIfOpen(true);
        } else if (id == R.id.col_picker) {
            // The button toggles: a second tap while open only closes the picker.
            if (binding.layPopUpPicker.getVisibility() == View.VISIBLE) {
                closePickerIfOpen(true);
                return;
            }
            openPicker();
            // Opening the picker draws with the last picked colour.
            MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
            // The picker's colour becomes the draw colour as soon as the picker opens.
            MyConstant.DRAW_COLOR = selectedColor;
            row_index = -1;
            horizontalAdapter.notifyDataSetChanged();
            turnEraserToBrush();
            // The brush panel is hidden only outside the debounce, which this then starts.
            if (clickEnabled) {
                disableClick();
                if (binding.layBrushSize.getVisibility() == View.VISIBLE) {
                    hideBrushSize();
                }
            }
        } else if (id == R.id.close_picker) {
            closePickerIfOpen(true);
        } else if (id == R.id.tick) {
            // Debounced so a double tap cannot start DrawActivity2 twice.
            if (clickEnabled) {
                disableClick();
                // Flag read elsewhere to know DrawActivity2 was reached from the glow screen.
                MyConstant.isBackFromGlow = true;
                // The cache is destroyed before the capture so it shows the current strokes, and
                // again after so it is not kept.
                binding.draw.destroyDrawingCache();
                binding.draw.setDrawingCacheEnabled(true);
                MyConstant.myart = Bitmap.createBitmap(binding.draw.getDrawingCache());
                binding.draw.destroyDrawingCache();
                // This screen is not finished, so going back from DrawActivity2 returns here.
                startActivity(new Intent(this, DrawActivity2.class));
            }
        } else if (id == R.id.brush_small) {
            // Each size sets a stroke width and a dot and dash radius together.
            setBrushClick(MyConstant.TYPE_BRUSH_SIZE1, MyConstant.TYPE_GLOW_RADIUS1);
        } else if (id == R.id.brush_medium) {
            setBrushClick(MyConstant.TYPE_BRUSH_SIZE2, MyConstant.TYPE_GLOW_RADIUS2);
        } else if (id == R.id.brush_large) {
            setBrushClick(MyConstant.TYPE_BRUSH_SIZE3, MyConstant.TYPE_GLOW_RADIUS3);
        }
    }

    /**
     * Sets the stroke width and the size of the dots and dashes, marks the size and hides the
     * panel.
     */
    private void setBrushClick(int size, int radius) {
        mediaPlayer.playSound(R.raw.select);
        MyConstant.BRUSH_SIZE = size;
        MyConstant.TYPE_GLOW_RADIUS = radius;
        // The mark moves even during the debounce; only hiding the panel waits for it.
        markBrushSize();
        if (clickEnabled) {
            disableClick();
            hideBrushSize();
        }
    }

    private void markBrushSize() {
        // Resource 0 clears the image, so only the current size is marked.
        binding.brushSmall.setImageResource(MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE1 ? R.drawable.stroke_size_select : 0);
        binding.brushMedium.setImageResource(MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE2 ? R.drawable.stroke_size_select : 0);
        binding.brushLarge.setImageResource(MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE3 ? R.drawable.stroke_size_select : 0);
    }

    private void showBrushSize() {
        markBrushSize();
        // Slides up from 2000 px below over one second; the panel is made visible first so the
        // slide is seen.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 2000, 0);
        anim.setDuration(1000);
        binding.layBrushSize.setVisibility(View.VISIBLE);
        binding.layBrushSize.startAnimation(anim);
    }

    private void hideBrushSize() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 2000);
        anim.setDuration(1000);
        // Slides 2000 px down, and the panel turns GONE only when the slide ends.
        binding.layBrushSize.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                binding.layBrushSize.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
    }

    /**
     * Closes the picker and, when asked, the brush sizes, but only while clicks are enabled.
     * DrawingPictureGlow calls it when a stroke starts.
     */
    public void closePickerIfOpen(boolean closeBrushSize) {
        // The whole body is gated. Example: a strip colour tapped within a second of the eraser
        // leaves the picker open.
        if (clickEnabled) {
            disableClick();
            if (binding.layPopUpPicker.getVisibility() == View.VISIBLE) {
                closePicker();
            }
            if (closeBrushSize && binding.layBrushSize.getVisibility() == View.VISIBLE) {
                hideBrushSize();
            }
        }
    }

    private void disableClick() {
        clickEnabled = false;
        // Re-enabled on the main thread one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
    }

    private void closePicker() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 2000);
        // Half-second slide down; the close button is disabled while it runs so it cannot start
        // another close.
        anim.setDuration(500);
        binding.layPopUpPicker.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // The layer hidden by openPicker comes back, and the panel goes GONE at the end of
                // the slide.
                binding.layer.setVisibility(View.VISIBLE);
                binding.layPopUpPicker.setVisibility(View.GONE);
                binding.closePicker.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
                binding.layer.setVisibility(View.VISIBLE);
                binding.closePicker.setEnabled(false);
            }
        });
    }

    private void openPicker() {
        // Keeps the slot index inside the five history slots.
        if (selectedColorIndex < 0 || selectedColorIndex >= 5) {
            selectedColorIndex = 0;
        }
        markColorSlot();
        TranslateAnimation anim = new TranslateAnimation(0, 0, 2000, 0);
        anim.setDuration(500);
        binding.layPopUpPicker.setVisibility(View.VISIBLE);
        binding.layPopUpPicker.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                binding.closePicker.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
                // The layer is hidden while the picker is open, and the close button stays off
                // until the slide ends.
                binding.layer.setVisibility(View.GONE);
                binding.layPopUpPicker.setVisibility(View.VISIBLE);
                binding.closePicker.setEnabled(false);
            }
        });
    }

    /**
     * The current history slot is shrunk to 0.9 as its selection mark.
     */
    private void markColorSlot() {
        for (int i = 0; i < colorSlots.length; i++) {
            // Example: with slot 2 current, that slot is drawn at 0.9 and the other four at full
            // size.
            float scale = i == selectedColorIndex ? 0.9f : 1f;
            binding.colHistory.getChildAt(i).setScaleX(scale);
            binding.colHistory.getChildAt(i).setScaleY(scale);
        }
    }

    /**
     * A picked colour (from the picker or a history slot) is drawn with at once: the rainbow and
     * the strip's mark are cleared and the eraser is left.
     */
    private void usePickedColor() {
        MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
        MyConstant.DRAW_COLOR = selectedColor;
        // The picker button is tinted with the colour now in use.
        binding.colPicker.setColorFilter(selectedColor);
        row_index = -1;
        // row_index -1 clears the strip mark on rebind.
        horizontalAdapter.notifyDataSetChanged();
        turnEraserToBrush();
    }

    public void setUpColorPicker() {
        // A new picker view each call; removeAllViews keeps only one in the container.
        colorPickerView = new ColorPickerView(this);
        colorPickerView.setInitialColor(colorSlots[selectedColorIndex]);
        colorPickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                selectedColor = color;
                // The picked colour overwrites the current history slot and tints that slot's
                // view.
                colorSlots[selectedColorIndex] = color;
                ((ImageView) binding.colHistory.getChildAt(selectedColorIndex)).setColorFilter(color);
                usePickedColor();
            }
        });
        binding.pickerContainer.removeAllViews();
        binding.pickerContainer.addView(colorPickerView);
        // Tapping a slot makes it current, loads its colour into the picker and draws with it.
        for (int i = 0; i < binding.colHistory.getChildCount(); i++) {
            final int p = i;
            binding.colHistory.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    mediaPlayer.playClickSound();
                    selectedColorIndex = p;
                    colorPickerView.setInitialColor(colorSlots[p]);
                    selectedColor = colorSlots[p];
                    usePickedColor();
                    markColorSlot();
                }
            });
        }
    }

    /**
     * The colour strip: paint splashes tinted with stripColors; a tap draws with that colour.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        /**
         * Square cells of the screen height over 11.5, with margins of a fifteenth of that.
         * Example: 1080 px gives 94 px cells with 6 px on each side.
         */
        final int cellSize = Math.round(DisplayManager.getScreenHeight(DrawActivityGlow.this) / 11.5f);

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.brush_list_item, parent, false);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(cellSize, cellSize);
            lp.setMargins(cellSize / 15, 0, cellSize / 15, 0);
            v.setLayoutParams(lp);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.imageView.setImageResource(R.drawable.paintsplash);
            holder.imageView.setColorFilter(ContextCompat.getColor(DrawActivityGlow.this, stripColors[position]));
            // row_index -1 marks no entry.
            holder.imageView.setBackgroundResource(row_index == position ? R.drawable.box_sel : R.drawable.box);
            holder.rippleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    // The whole strip is rebound so the mark moves from the old entry to this one.
                    row_index = position;
                    MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
                    MyConstant.DRAW_COLOR = ContextCompat.getColor(DrawActivityGlow.this, stripColors[position]);
                    notifyDataSetChanged();
                    turnEraserToBrush();
                    closePickerIfOpen(true);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One entry per strip colour, twenty in all.
            return stripColors.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView, rippleView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.icon);
                rippleView = view.findViewById(R.id.ripple);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is handled; granted results change nothing here.
        if (requestCode == CODE_REQUEST_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                // A denial the system will not ask about again routes later saves to the
                // permission dialog.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(permissions[i])) {
                    appPreference.saveStoragePermissionNever(this, true);
                }
            }
        }
    }

    private void ShowDialogPermissions(int state) {
        View view = LayoutInflater.from(this).inflate(R.layout.first_time_dialog, null);
        // The state value is passed on to PermissionDialogUtil unchanged.
        permissionDialogUtil.openDialogToSAvePhoto(view, this, state, new PermissionDialogListener() {
            @Override
            public void onClose() {
                mediaPlayer.playClickSound();
                // Closing the dialog sets the never flag, so later saves go to this dialog again.
                appPreference.saveStoragePermissionNever(DrawActivityGlow.this, true);
            }

            @Override
            public void privacyPolicy() {
                mediaPlayer.playClickSound();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/privacy-policy/")));
            }

            @Override
            public void retryClick() {
                mediaPlayer.playClickSound();
                // A plain tap only shows a hint; the retry happens on a long press.
                Toast.makeText(DrawActivityGlow.this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void retryLongClick() {
                // Once the user has said never, the system prompt cannot reach them, so the app's
                // settings page opens instead.
                if (appPreference.getStoragePermissionNever(DrawActivityGlow.this)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 1111);
                } else {
                    ActivityCompat.requestPermissions(DrawActivityGlow.this,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, CODE_REQUEST_PERMISSION);
                }
            }
        });
    }

    /**
     * Sets writePermission when saving may go ahead now; otherwise it asks (the system prompt, or
     * the permission dialog once the user has said never).
     */
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onLowerVersionPermission(String[] permissions) {
                // Both version callbacks let saving go ahead at once; only onPermissionDialog
                // leaves writePermission as it was.
                writePermission = true;
            }

            @Override
            public void onPermissionDialog(String[] permissions) {
                if (appPreference.getStoragePermissionNever(DrawActivityGlow.this)) {
                    ShowDialogPermissions(2);
                } else {
                    ActivityCompat.requestPermissions(DrawActivityGlow.this, permissions, CODE_REQUEST_PERMISSION);
                }
            }

            @Override
            public void onUpperVersionPermission(String[] permissions) {
                writePermission = true;
            }
        });
    }

    /**
     * Yes saves the drawing and leaves, no leaves without saving, the cross stays.
     */
    public void savePageDialogOnBackPressed() {
        // Same sizing as the delete dialog: screen width less a ninth, height that width plus an
        // eighth.
        int width = DisplayManager.getScreenWidth(this);
        width = width - width / 9;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width + width / 8);
        params.gravity = Gravity.CENTER;
        // Any exception while building the dialog is only printed, and back then does nothing.
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // Not focusable while showing, so the hidden system bars stay hidden.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            ((ConstraintLayout) dialog.findViewById(R.id.bg_dialog)).setLayoutParams(params);
            ((ImageView) dialog.findViewById(R.id.picture)).setImageResource(R.drawable.img_save);
            TextView msg = dialog.findViewById(R.id.msg);
            msg.setTypeface(Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH));
            msg.setText(getString(R.string.store_picture_title));
            ImageView cross = dialog.findViewById(R.id.cross);
            // The cross, hidden in the layout, is shown here as a third choice that just closes
            // the dialog.
            cross.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    saveBitmapOnBackPressed();
                }
            });
            dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    leaveToGrid();
                }
            });
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                }
            });
            dialog.show();
            // API 30 and up hide the bars with the insets controller; older versions use the
            // immersive sticky flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            // Focus is given back only after the bars are hidden.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves only when saving may go ahead now; on the asking path the screen stays, and the user
     * presses back and yes again after granting.
     */
    private void saveBitmapOnBackPressed() {
        requestPermissionWrite();
        if (writePermission) {
            binding.draw.setDrawingCacheEnabled(true);
            // The camera sound plays only when the insert gives a path, but the screen is left
            // either way.
            if (CapturePhotoUtils.insertImage(this, binding.draw.getDrawingCache()) != null) {
                mediaPlayer.playSound(R.raw.camera_click);
            }
            binding.draw.destroyDrawingCache();
            leaveToGrid();
        }
    }

    /**
     * Back to the glow grid, which closed when the picture was chosen.
     */
    private void leaveToGrid() {
        // Flag read elsewhere to know the grid was reached back from drawing.
        MyConstant.isBackFromDrawActivity = true;
        finish();
        // A new grid is started because the old one finished when the picture was chosen.
        startActivity(new Intent(this, GridActivityColoringBookGlow.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // showInterstitial checks the store build, the buy state and the cache itself.
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    protected void animateClick(View v) {
        // The same short pop animation is used for every tap on this screen.
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }
}
