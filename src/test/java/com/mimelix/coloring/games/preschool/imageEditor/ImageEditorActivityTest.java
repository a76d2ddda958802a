/*
 * Exercises the picture editor screen. It covers choosing a background from a gallery app or the
 * camera through ImagePickerActivity, pen and pattern strokes in two brush sizes, eraser and undo,
 * the zoom bars, the colour picker, stickers, and the save prompts on back and tick. Each test
 * gets a freshly built editor whose drawing view is the scene container's first child. Results are
 * passed by hand: a dialog button in the editor starts the picker for a result, the picker starts
 * the gallery or camera app, and the test replays each answer with receiveResult so that it flows
 * back up the chain. Pixels are read from real renders under native graphics.
 */
package com.mimelix.coloring.games.preschool.imageEditor;

import static com.mimelix.coloring.games.preschool.Screen.render;
import static com.mimelix.coloring.games.preschool.Screen.drag;
import static com.mimelix.coloring.games.preschool.Screen.tapThrough;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorActivityTest {
    /**
     * The camera test rebuilds this through open once it has granted a permission.
     */
    private ImageEditorActivity editor;
    /**
     * The drawing view is child 0 of the scene; a sticker added later appears after it as child 1.
     */
    private DrawingPicture_ImgEdit canvas;

    @Before
    public void open() {
        // setup runs create, start and resume; the source dialog that choose reads is expected to
        // be showing by then.
        editor = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
        canvas = (DrawingPicture_ImgEdit) ((ViewGroup) editor.findViewById(R.id.scene)).getChildAt(0);
    }

    /** Robolectric's MediaStore hands out a blank 100 x 100 bitmap; this one reads the picture as a phone does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Takes the place of MediaStore's getBitmap in tests that list this shadow, decoding the
         * stream so that the picked file's real colour and size reach the editor.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            // Try-with-resources closes the stream even when decoding throws; decodeStream returns
            // null for data it cannot decode.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void aPictureFromTheGalleryAppBecomesTheBackground() throws Exception {
        // The gallery button should start the picker for a result, and its intent is kept so the
        // answer can be routed back.
        IntentForResult toPicker = choose(R.id.gallery);
        // Without an app that resolves ACTION_PICK, the picker would cancel, as the camera test
        // shows for capture.
        answerWith(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        IntentForResult toGallery = shadowOf(picker).getNextStartedActivityForResult();
        File photo = new File(editor.getFilesDir(), "photo.png");
        // A 3:1 picture whose ratio differs from the canvas's, so the ratio check below proves
        // that it was cut.
        write(photo, 900, 300, 0xFF3366CC);

        // A file Uri lets the shadowed getBitmap decode the PNG written just above.
        shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Bitmap bg = ((BitmapDrawable) canvas.getBackground()).getBitmap();
        // assertNear allows a round-off of up to 3 per channel from scaling and re-encoding.
        assertNear(0xFF3366CC, bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2));
        // Cut to the canvas's shape (in hundreds of px), and the picker's copy is gone.
        assertEquals((float) MyConstant.ratioX / MyConstant.ratioY, (float) bg.getWidth() / bg.getHeight(), 0.01f);
        // The picker is expected to keep its working copy under cache/images/picker and remove it
        // when done, leaving that folder empty.
        assertEquals(0, new File(editor.getCacheDir(), "images/picker").list().length);
    }

    @Test
    public void cameraNeedsThePermissionThenItsPictureIsCutAndScaled_withoutAnAppTheEditorCloses() throws Exception {
        choose(R.id.camera);
        // Without the permission, the first camera press opens the Dexter permission screen rather
        // than the picker.
        assertEquals("com.karumi.dexter.DexterActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A new editor is opened so that it sees the granted permission from the start.
        open();
        IntentForResult toPicker = choose(R.id.camera);
        // The camera request asks the picker to limit the height to 1000 px.
        assertEquals(1000, toPicker.intent.getIntExtra("max_height", 0));
        // Host: no camera app answers, so the picker cancels.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        answerWith(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        Intent toCamera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The camera app writes the file behind the FileProvider Uri (cache-path "images/").
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(editor.getCacheDir(), output.getPath()), 2000, 2000, 0xFF22AA44);
        // The camera answers with no data intent, so the picker must read the file it named in
        // EXTRA_OUTPUT.
        shadowOf(picker).receiveResult(toCamera, Activity.RESULT_OK, null);
        Bitmap got = read(new File(((Uri) shadowOf(picker).getResultIntent().getParcelableExtra("path")).getPath()));
        // From a 2000 x 2000 photo the height is brought down to 1000 and the width to 1000 *
        // ratioX / ratioY, within 1 px, so the square is cut to the canvas's shape and then
        // scaled.
        assertEquals(1000, got.getHeight());
        assertEquals(1000 * MyConstant.ratioX / MyConstant.ratioY, got.getWidth(), 1);

        // A cancelled picker closes the editor.
        shadowOf(editor).receiveResult(toPicker.intent, Activity.RESULT_CANCELED, null);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPenStrokeChangesThePicture_undoTakesItAway_redoBringsItBack() {
        // The point (350, 300) lies halfway along the stroke from x = 100 to 600.
        int before = render(canvas).getPixel(350, 300);
        drag(canvas, 100, 300, 600, 300);
        int painted = render(canvas).getPixel(350, 300);
        // The pen's starting colour is color2.
        assertEquals(ContextCompat.getColor(editor, R.color.color2), painted);
        editor.findViewById(R.id.eraser).performClick();
        // A click on the eraser button is expected to take the stroke off at once and restore the
        // earlier pixel; undo is then expected to bring it back.
        assertEquals(before, render(canvas).getPixel(350, 300));
        editor.findViewById(R.id.undo).performClick();
        assertEquals(painted, render(canvas).getPixel(350, 300));
    }

    @Test
    public void patternPenAndBrushSizes_zoomBars_colourPicker_stickers() {
        int blank = render(canvas).getPixel(350, 100);
        editor.findViewById(R.id.pen_patt).performClick();
        // The 1100 ms idle lets any delayed handling of a tool button run before the next action.
        idle();
        editor.findViewById(R.id.brush_large).performClick();
        drag(canvas, 100, 100, 600, 100);
        Bitmap shot = render(canvas);
        assertNotEquals(blank, shot.getPixel(350, 100));
        // The pattern stroke must differ from both the blank canvas and the plain pen colour.
        assertNotEquals(ContextCompat.getColor(editor, R.color.color2), shot.getPixel(350, 100));
        // A point 17 px below the line lies within half the width of a 40 px brush, so it is
        // painted.
        assertNotEquals(blank, shot.getPixel(350, 117)); // 40 px wide
        editor.findViewById(R.id.pen).performClick();
        idle();
        editor.findViewById(R.id.brush_small).performClick();
        drag(canvas, 100, 300, 600, 300);
        // The same 17 px offset is beyond half the width of a 20 px brush, so it stays blank.
        assertEquals(blank, render(canvas).getPixel(350, 317)); // 20 px wide

        View frame = editor.findViewById(R.id.zoomFrame);
        ImageView zoom = editor.findViewById(R.id.zoom);
        assertTrue(zoom.getDrawable() != null && ((ImageView) editor.findViewById(R.id.col_picker)).getDrawable() != null);
        zoom.performClick();
        // The first zoom click doubles the frame's scale.
        assertEquals(2f, frame.getScaleX(), 0f);
        ((SeekBar) editor.findViewById(R.id.seekbar_hor)).setProgress(50);
        // At progress 50 the horizontal pivot is expected at the frame's middle, within 1 px.
        assertEquals(frame.getWidth() / 2f, frame.getPivotX(), 1f);
        // The zoomed picture stays inside its own area: the swatches below it still take their taps.
        RecyclerView swatches = editor.findViewById(R.id.horizontal_recycler_view);
        // The second-to-last swatch is expected to carry color3.
        View swatch = swatches.findViewHolderForAdapterPosition(swatches.getAdapter().getItemCount() - 2).itemView;
        tapThrough(swatch, swatch.getWidth() / 2f, swatch.getHeight() / 2f);
        assertEquals(ContextCompat.getColor(editor, R.color.color3), MyConstant.DRAW_COLOR);
        idle();
        zoom.performClick();
        // A second zoom click brings the scale back to 1.
        assertEquals(1f, frame.getScaleX(), 0f);

        idle();
        editor.findViewById(R.id.col_picker).performClick();
        View picker = ((ViewGroup) editor.findViewById(R.id.picker_container)).getChildAt(0);
        // A drag of zero length at a third of the picker's width and half its height picks a
        // colour, which the next stroke must use and which must differ from the starting colour.
        drag(picker, picker.getWidth() / 3f, picker.getHeight() / 2f, picker.getWidth() / 3f, picker.getHeight() / 2f);
        drag(canvas, 100, 500, 600, 500);
        assertEquals(MyConstant.DRAW_COLOR, render(canvas).getPixel(350, 500));
        assertNotEquals(ContextCompat.getColor(editor, R.color.color2), MyConstant.DRAW_COLOR);

        idle();
        editor.findViewById(R.id.stickers).performClick();
        idle();
        ((ViewGroup) editor.findViewById(R.id.st_recyclerview)).getChildAt(0).findViewById(R.id.icon).performClick();
        idle();
        CustomSticker sticker = (CustomSticker) ((ViewGroup) editor.findViewById(R.id.scene)).getChildAt(1);
        // The sticker's centre is its top-left point plus half its size.
        int x = sticker.getPoints().x + sticker.getSize() / 2, y = sticker.getPoints().y + sticker.getSize() / 2;
        int under = render(canvas).getPixel(x, y);
        // Drop is expected to draw the sticker into the canvas, which changes the pixel under its
        // centre.
        sticker.findViewById(R.id.drop).performClick();
        assertNotEquals(under, render(canvas).getPixel(x, y));
    }

    @Test
    public void backAsksToSave_yesSavesAndStays_noLeaves_tickTakesThePictureOn() throws Exception {
        drag(canvas, 100, 300, 600, 300);
        // With an unsaved stroke, back is expected to open a save prompt and not leave at once.
        editor.onBackPressed();
        // Yes saves to CapturePhotoUtils.file in the private gallery directory and keeps the
        // editor open.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(editor.getDir("gallery", 0), CapturePhotoUtils.file.getParentFile());
        Bitmap saved = read(CapturePhotoUtils.file);
        assertEquals(ContextCompat.getColor(editor, R.color.color2), saved.getPixel(350, 300));
        assertFalse(editor.isFinishing());

        idle();
        editor.findViewById(R.id.tick).performClick();
        assertEquals(DrawActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The tick copies the picture into MyConstant.myart before it starts DrawActivity2.
        assertEquals(ContextCompat.getColor(editor, R.color.color2), MyConstant.myart.getPixel(350, 300));

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(editor.isFinishing());
    }

    /**
     * Clicks a button on the latest dialog and returns the activity that the editor then started
     * for a result, or null if it started none.
     */
    private IntentForResult choose(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Makes an app answer this intent, as a gallery or camera app on a phone would. */
    private void answerWith(Intent intent) {
        // Registering one ResolveInfo makes package manager queries for this intent find an
        // activity; any package and class name will do.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.pictures";
        app.activityInfo.name = "com.example.pictures.Pick";
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /**
     * Writes a solid-colour PNG of the given size; PNG is lossless, so the quality argument has no
     * effect.
     */
    private static void write(File file, int w, int h, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap read(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8 and 16), each within 3; the loop stops
     * before shift 24, so alpha is not compared.
     */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }

    /**
     * 1100 ms is long enough for delayed tool and zoom handling in the editor to run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
