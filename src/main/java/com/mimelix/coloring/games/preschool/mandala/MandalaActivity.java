/*
 * Runs the glow mandala screen: a DrawingPictureGlow2 is added to the container beneath the
 * mandala image, and one horizontal strip is switched by onClick between a colour DrawAdapter and
 * a style DrawAdapter. Colour, style and picker choices all end in useStyle, which sets the pen
 * type, while the eraser sets a type of its own; selectMenu keeps the four menu icons and the
 * brush-size and sticker panels in step. Much state is shared through static MyConstant fields
 * (rainbow flag, tool, brush size, glow radius, sticker size and the art handed on), so onCreate
 * resets them first. picture() renders container and outline into one bitmap, used by the tick and
 * by the save path of the back dialog, which needs write permission first.
 */
package com.mimelix.coloring.games.preschool.mandala;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.BaseActivity;
import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.StickerAdapter;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.color_picker.ColorPickerView;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;
import com.mimelix.coloring.games.preschool.databinding.ActivityMandalaBinding;
import com.mimelix.coloring.games.preschool.glowDoodle.DrawingPictureGlow2;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.mimelix.coloring.games.preschool.util.OnPermissionListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogUtil;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;

import java.util.ArrayList;

/**
 * The glow mandala (menu glow 2): glowing strokes drawn by the glow doodle's view in `container`,
 * under the mandala's white outline. The bottom strip (DrawAdapter) holds the colours or the pen
 * styles; the styles also show the brush sizes. Eraser, colour picker and stickers as on the
 * glow doodle; tick takes the picture to DrawActivity2, back asks about saving.
 */
public class MandalaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to ActivityCompat.requestPermissions and matched in onRequestPermissionsResult;
     * results carrying any other code are ignored there.
     */
    private static final int CODE_REQUEST_PERMISSION = 1001;
    private ActivityMandalaBinding binding;
    /**
     * Plays the click sound of every button, list and history slot, plus the camera click after a
     * save.
     */
    public MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic music;
    /**
     * Created in onCreate and added to the container before any sticker, so stickers stack above
     * the strokes; the mandala outline is a separate view drawn over both.
     */
    private DrawingPictureGlow2 drawView;
    /**
     * Rebuilt each time showColors or showStyles runs; useStyle tells the strip's mode apart by
     * comparing the recycler's current adapter with styleAdapter.
     */
    private DrawAdapter colorAdapter, styleAdapter;
    /**
     * colors holds the rainbow at index 0 and twenty tints at 1..20; in styles the index is the
     * pen type itself, so tapping the fourth icon (index 3, the rainbow style) calls useStyle(3).
     */
    private final ArrayList<ColListItem> colors = new ArrayList<>(), styles = new ArrayList<>();
    /** The strip's chosen colour (-1 after a picker colour) and pen style (DrawingPictureGlow2 types 0..5). */
    private int colIndex = 0, styleIndex = 0;
    /**
     * Lives inside pickerContainer and feeds usePickedColor through its subscription.
     */
    private ColorPickerView colorPickerView;
    /**
     * Five remembered picker colours; historyIndex is the slot that picker changes overwrite and
     * that opening the picker applies.
     */
    private final int[] historyColors = new int[5];
    private int historyIndex = 0;
    /**
     * The sticker still floating over the drawing; null once it is dropped or deleted.
     */
    private CustomSticker currentSticker;
    /**
     * writePermission only becomes true in the permission listener below and is never reset to
     * false.
     */
    private boolean clickEnabled = true, writePermission;
    private SharedPreference preferences;
    private PermissionRequest permissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMandalaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stores the "never ask" flag for storage permission between visits.
        preferences = new SharedPreference("pref_name", "pref_key");
        permissionRequest = new PermissionRequest(this);
        mediaPlayer = new MyMediaPlayer(this);
        music = new MediaPlayerSoundAndMusic();
        music.instializeMusic(this, R.raw.coloring);

        // Static values other screens change: start with the rainbow and the plain glow pen.
        MyConstant.IS_RAINBOW_COLOR_SELECTED = true;
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        MyConstant.TYPE_GLOW_RADIUS = MyConstant.TYPE_GLOW_RADIUS1;
        // Stickers start at a third of the screen width, e.g. 1080 px gives 360 px.
        MyConstant.STICKER_SIZE = DisplayManager.getScreenWidth(this) / 3;
        binding.mandala.setImageResource(R.drawable.mandala_1);
        // Its pen type and effect are set by useStyle(0) just below, before any adapter exists.
        drawView = new DrawingPictureGlow2(this, null);
        binding.container.addView(drawView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // No adapter is set yet, so useStyle skips selectMenu here; showColors below then marks
        // entry 0.
        useStyle(0);

        // The colour value 0 of the rainbow entry is never read: the strip's listener only reads a
        // colour when the position is above 0.
        colors.add(new ColListItem(R.drawable.paintsplash_rainbow, 0, true));
        int[] colorIds = {R.color.d_color1, R.color.d_color2, R.color.d_color3, R.color.d_color4,
                R.color.d_color5, R.color.d_color6, R.color.d_color7, R.color.d_color8, R.color.d_color9,
                R.color.d_color10, R.color.d_color11, R.color.d_color12, R.color.d_color13, R.color.d_color14,
                R.color.d_color15, R.color.d_color16, R.color.d_color17, R.color.d_color18, R.color.d_color19,
                R.color.d_color20};
        // Each tint reuses the same splash icon; DrawAdapter colours it from the entry's colour
        // because isImg is false.
        for (int id : colorIds) {
            colors.add(new ColListItem(R.drawable.paintsplash, id, false));
        }
        // The order is the pen type: index 0 plain glow up to index 5 plain line, matching
        // useStyle's argument.
        for (int icon : new int[]{R.drawable.style_glow, R.drawable.style_glow_dotted, R.drawable.style_glow_dashed,
                R.drawable.style_rainbow, R.drawable.style_raibow_glow, R.drawable.style_line}) {
            styles.add(new ColListItem(icon, 0, true));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The colour strip is the first one shown, so the colour button starts marked.
        showColors();

        // All twelve buttons share onClick, which tells them apart by identity.
        for (View v : new View[]{binding.color, binding.style, binding.eraser, binding.stickers,
                binding.colPicker, binding.tick, binding.closePicker, binding.closeSticker, binding.layer,
                binding.brushSmall, binding.brushMedium, binding.brushLarge}) {
            v.setOnClickListener(this);
        }
        setUpColorPicker();
        loadStickers();
        setAd(binding.adViewTop);
        // The interstitial is loaded here and shown only on the back dialog's no path; the
        // listener reacts to none of its events.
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
        RateUsManager.incrementActivityCompletion(this);
    }

    private void showColors() {
        // A new adapter each time; its mark is restored from colIndex, which is -1 after a picker
        // colour, so then no swatch is marked.
        colorAdapter = new DrawAdapter(this, colors);
        colorAdapter.setSelected_index(colIndex);
        colorAdapter.addOnItemClickListener(position -> {
            mediaPlayer.playClickSound();
            colIndex = position;
            colorAdapter.setSelected_index(position);
            // Entry 0 turns the rainbow on; any other entry turns it off and sets its tint.
            MyConstant.IS_RAINBOW_COLOR_SELECTED = position == 0;
            if (position > 0) {
                drawView.setPathColor(ContextCompat.getColor(this, colors.get(position).getColor()));
            }
            // Reapplying the current style means a swatch tap while erasing goes back to drawing,
            // and since the strip shows colours, the colour button is marked.
            useStyle(styleIndex);
        });
        binding.recyclerView.setAdapter(colorAdapter);
    }

    private void showStyles() {
        // Its mark comes from styleIndex, which useStyle keeps, so reopening the strip shows the
        // pen in use.
        styleAdapter = new DrawAdapter(this, styles);
        styleAdapter.setSelected_index(styleIndex);
        styleAdapter.addOnItemClickListener(position -> {
            mediaPlayer.playClickSound();
            styleAdapter.setSelected_index(position);
            // useStyle then calls selectMenu, which hides the brush-size panel again, so the sizes
            // stay visible only until a style is tapped.
            useStyle(position);
        });
        binding.recyclerView.setAdapter(styleAdapter);
        // Shown after setAdapter; selectMenu, called before showStyles in onClick, would otherwise
        // hide it.
        binding.layBrushSize.setVisibility(View.VISIBLE);
    }

    /** Draws with pen style type, which also leaves the eraser. */
    private void useStyle(int type) {
        styleIndex = type;
        // Type and path effect take the same index, so a style index above 5 would reach both
        // calls.
        drawView.setDRAW_TYPE(type);
        drawView.setPathEffect(type);
        // Null only while onCreate runs; afterwards the button marked follows the strip, so a
        // picker colour chosen while styles show keeps the style button marked.
        if (binding.recyclerView.getAdapter() != null) {
            selectMenu(binding.recyclerView.getAdapter() == styleAdapter ? binding.style : binding.color);
        }
    }

    /** Marks the chosen menu button and closes the panels. */
    private void selectMenu(View selected) {
        // The picker button is not part of this set, so opening the picker leaves the menu marks
        // unchanged.
        binding.color.setImageResource(selected == binding.color ? R.drawable.glow_color_sel : R.drawable.glow_color);
        binding.style.setImageResource(selected == binding.style ? R.drawable.glow_brush_sel : R.drawable.glow_brush);
        binding.eraser.setImageResource(selected == binding.eraser ? R.drawable.btn_eraser_sel : R.drawable.btn_eraser);
        binding.stickers.setImageResource(selected == binding.stickers ? R.drawable.btn_sticker_sel : R.drawable.btn_sticker);
        // Both panels close on every menu change; callers that want a panel show it after this
        // call.
        binding.layBrushSize.setVisibility(View.GONE);
        binding.laySticker.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
        mediaPlayer.playClickSound();
        if (v == binding.color) {
            selectMenu(v);
            showColors();
        } else if (v == binding.style) {
            selectMenu(v);
            showStyles();
        } else if (v == binding.eraser) {
            // The strip keeps whatever it showed; tapping colour or style afterwards rebuilds it,
            // and any strip tap leaves the eraser through useStyle.
            selectMenu(v);
            // Type 8 paints the page's black over the strokes.
            drawView.setDRAW_TYPE(8);
        } else if (v == binding.stickers) {
            selectMenu(v);
            binding.laySticker.setVisibility(View.VISIBLE);
        } else if (v == binding.colPicker) {
            binding.layPopUpPicker.setVisibility(View.VISIBLE);
            binding.layer.setVisibility(View.VISIBLE);
            // Opening the picker alone applies the current slot's colour, which turns the rainbow
            // off and unmarks the strip.
            usePickedColor(historyColors[historyIndex]);
        } else if (v == binding.closePicker || v == binding.layer) {
            binding.layPopUpPicker.setVisibility(View.GONE);
            binding.layer.setVisibility(View.GONE);
        } else if (v == binding.closeSticker) {
            binding.laySticker.setVisibility(View.GONE);
        } else if (v == binding.brushSmall || v == binding.brushMedium || v == binding.brushLarge) {
            // Small, medium and large each set both the stroke size and the glow radius; the pen
            // style and colour stay as they are.
            MyConstant.BRUSH_SIZE = v == binding.brushSmall ? MyConstant.TYPE_BRUSH_SIZE1
                    : v == binding.brushMedium ? MyConstant.TYPE_BRUSH_SIZE2 : MyConstant.TYPE_BRUSH_SIZE3;
            MyConstant.TYPE_GLOW_RADIUS = v == binding.brushSmall ? MyConstant.TYPE_GLOW_RADIUS1
                    : v == binding.brushMedium ? MyConstant.TYPE_GLOW_RADIUS2 : MyConstant.TYPE_GLOW_RADIUS3;
            binding.layBrushSize.setVisibility(View.GONE);
        } else if (v == binding.tick && clickEnabled) {
            // Debounced so a double tap cannot start DrawActivity2 twice.
            clickEnabled = false;
            // The flag comes back after 1000 ms on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(() -> clickEnabled = true, 1000);
            // Cleared before myart receives this screen's picture, so the next screen is not
            // handed an older image.
            MyConstant.selectedImageFromBitmap = null;
            MyConstant.myart = picture();
            startActivity(new Intent(this, DrawActivity2.class));
        }
    }

    /** A picker or history colour: no rainbow, no strip mark, the pen style again. */
    private void usePickedColor(int color) {
        // Picker colours never use the rainbow, whatever the strip showed.
        MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
        drawView.setPathColor(color);
        binding.colPicker.setColorFilter(color);
        colIndex = -1;
        if (colorAdapter != null) {
            colorAdapter.setSelected_index(-1);
        }
        // As with a swatch tap, this leaves the eraser and reapplies the pen.
        useStyle(styleIndex);
    }

    private void setUpColorPicker() {
        // All five slots start as color25, so the first picker opening shows that colour.
        java.util.Arrays.fill(historyColors, ContextCompat.getColor(this, R.color.color25));
        colorPickerView = new ColorPickerView(this);
        colorPickerView.setInitialColor(historyColors[historyIndex]);
        colorPickerView.subscribe((color, fromUser, shouldPropagate) -> {
            // The current slot follows every picker change, and its history view is tinted to
            // match.
            historyColors[historyIndex] = color;
            ((ImageView) binding.colHistory.getChildAt(historyIndex)).setColorFilter(color);
            usePickedColor(color);
        });
        binding.pickerContainer.addView(colorPickerView);
        // Each history child gets its own listener holding its slot index.
        for (int i = 0; i < binding.colHistory.getChildCount(); i++) {
            final int slot = i;
            binding.colHistory.getChildAt(i).setOnClickListener(view -> {
                mediaPlayer.playClickSound();
                // The tapped slot is the one later picker changes go into.
                historyIndex = slot;
                colorPickerView.setInitialColor(historyColors[slot]);
                usePickedColor(historyColors[slot]);
                // The chosen slot is shrunk to 0.9 and the others restored to 1, marking which
                // slot the picker writes into.
                for (int k = 0; k < binding.colHistory.getChildCount(); k++) {
                    binding.colHistory.getChildAt(k).setScaleX(k == slot ? 0.9f : 1f);
                    binding.colHistory.getChildAt(k).setScaleY(k == slot ? 0.9f : 1f);
                }
            });
        }
    }

    private void loadStickers() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Drawables stick_1 to stick_40 are looked up by name; getIdentifier returns 0 for a name
        // it does not find, and that value is added as is.
        for (int i = 1; i <= 40; i++) {
            ids.add(getResources().getIdentifier("stick_" + i, "drawable", getPackageName()));
        }
        // Three stickers per row; a tap passes the drawable id to addSticker.
        binding.stRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        StickerAdapter stickerAdapter = new StickerAdapter(this, ids, 0);
        stickerAdapter.addOnItemClickListener(this::addSticker);
        binding.stRecyclerview.setAdapter(stickerAdapter);
    }

    /**
     * A floating sticker over the drawing; dropped, it stays where it is as a plain picture in
     * the container. Only one floats at a time.
     */
    private void addSticker(int resourceId) {
        // Dropping the previous sticker first keeps one floating at a time; its onDrop swaps it
        // for a plain picture.
        if (currentSticker != null) {
            currentSticker.dropSticker();
        }
        currentSticker = new CustomSticker(this, MyConstant.STICKER_SIZE, resourceId);
        currentSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
            @Override
            public void onDelete(int childIndex) {
                // The listener gives the sticker's child index, so the view at that index is
                // removed.
                binding.container.removeViewAt(childIndex);
                currentSticker = null;
            }

            @Override
            public void onDrop(int childIndex) {
                // The replacement copies drawable, position and rotation from the floating
                // sticker.
                ImageView dropped = new ImageView(MandalaActivity.this);
                dropped.setImageResource(currentSticker.getDrawableId());
                dropped.setScaleType(ImageView.ScaleType.FIT_XY);
                dropped.setX(currentSticker.getPoints().x);
                dropped.setY(currentSticker.getPoints().y);
                dropped.setRotation(currentSticker.getCurrentAngle());
                // The plain picture goes in at the same child index with the sticker's size, so
                // its stacking among the container's children is kept.
                binding.container.removeViewAt(childIndex);
                binding.container.addView(dropped, childIndex,
                        new ViewGroup.LayoutParams(currentSticker.getSize(), currentSticker.getSize()));
                currentSticker = null;
            }
        });
        binding.container.addView(currentSticker);
        // The sticker panel closes once a sticker is picked.
        binding.laySticker.setVisibility(View.GONE);
    }

    /** The drawing with its stickers and the mandala's outline over it, as the screen shows them. */
    private Bitmap picture() {
        ViewGroup container = binding.container;
        if (currentSticker != null) {
            // Dropping replaces the floating view in the container, so its handles never appear in
            // the saved picture.
            currentSticker.dropSticker();
            // The dropped sticker is laid out now rather than on the next frame.
            container.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.EXACTLY));
            container.layout(container.getLeft(), container.getTop(), container.getRight(), container.getBottom());
        }
        // Width and height are at least 1, because Bitmap.createBitmap throws for a zero size,
        // e.g. before the container is laid out.
        Bitmap art = Bitmap.createBitmap(Math.max(binding.container.getWidth(), 1),
                Math.max(binding.container.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(art);
        // Container first (strokes and stickers), then the mandala, so the outline lies over
        // everything.
        binding.container.draw(canvas);
        binding.mandala.draw(canvas);
        return art;
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.setContentView(R.layout.dialog_save_delete);
        // The dialog is a ninth narrower than the screen and an eighth taller than wide, e.g. 1080
        // px gives 1080 - 120 = 960 wide and 960 + 120 = 1080 high.
        int width = DisplayManager.getScreenWidth(this) - DisplayManager.getScreenWidth(this) / 9;
        FrameLayout.LayoutParams size = new FrameLayout.LayoutParams(width, width + width / 8);
        size.gravity = Gravity.CENTER;
        dialog.findViewById(R.id.bg_dialog).setLayoutParams(size);
        ((ImageView) dialog.findViewById(R.id.picture)).setImageResource(R.drawable.img_save);
        ((TextView) dialog.findViewById(R.id.msg)).setText(getString(R.string.store_picture_title));
        dialog.findViewById(R.id.cross).setVisibility(View.VISIBLE);
        // The cross only closes the dialog; the screen stays open.
        dialog.findViewById(R.id.cross).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.yes).setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            dialog.dismiss();
            // On the asking path the screen stays; the user saves again once it is granted.
            requestPermissionWrite();
            // Only set by the listener's version paths; on the system-prompt path this stays false
            // and nothing is saved this time.
            if (writePermission) {
                // A null result from insertImage means the save failed: no camera sound, yet the
                // screen still finishes.
                if (CapturePhotoUtils.insertImage(this, picture()) != null) {
                    mediaPlayer.playSound(R.raw.camera_click);
                }
                finish();
            }
        });
        // Leaves without saving, then shows the interstitial loaded in onCreate.
        dialog.findViewById(R.id.no).setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            dialog.dismiss();
            finish();
            Interstitial.showInterstitial(this, MyConstant.ISGG);
        });
        dialog.show();
    }

    private void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onPermissionDialog(String[] permissions) {
                // After a refusal recorded as final, the app's own dialog is shown instead of the
                // system prompt.
                if (preferences.getStoragePermissionNever(MandalaActivity.this)) {
                    showPermissionDialog();
                } else {
                    ActivityCompat.requestPermissions(MandalaActivity.this, permissions, CODE_REQUEST_PERMISSION);
                }
            }

            @Override
            public void onLowerVersionPermission(String[] permissions) {
                // Both version paths grant writing at once, so the yes handler saves straight
                // after this call.
                writePermission = true;
            }

            @Override
            public void onUpperVersionPermission(String[] permissions) {
                writePermission = true;
            }
        });
    }

    private void showPermissionDialog() {
        new PermissionDialogUtil().openDialogToSAvePhoto(getLayoutInflater().inflate(R.layout.first_time_dialog, null),
                this, 2, new PermissionDialogListener() {
                    @Override
                    public void onClose() {
                        // Closing the dialog also records the "never" flag, so later saves show
                        // this dialog again.
                        preferences.saveStoragePermissionNever(MandalaActivity.this, true);
                    }

                    @Override
                    public void privacyPolicy() {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/privacy-policy/")));
                    }

                    @Override
                    public void retryClick() {
                        // A short tap only shows the longpress hint; opening settings needs the
                        // long press below.
                        Toast.makeText(MandalaActivity.this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void retryLongClick() {
                        // Once refused for good, only the app's settings page can grant it.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is part of the loop condition, so results of other requests are skipped
        // entirely.
        for (int i = 0; requestCode == CODE_REQUEST_PERMISSION && i < permissions.length; i++) {
            // A denial for which no rationale may be shown is treated as final and stored, so the
            // next save goes to showPermissionDialog.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[i])) {
                preferences.saveStoragePermissionNever(this, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        // Music pauses in onPause and resumes here, so it only plays while the screen is in front.
        music.startMainMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        music.pauseMainMusic();
    }
}
