/*
 * Robolectric tests for the landscape coloring flow: a page is coloured in LandscapeDrawActivity,
 * decorated on the LandscapeDrawActivity2 finish screen, saved, and listed in
 * LandscapeGalleryActivity, which opens a picture to colour or a saved landscape as a jigsaw. The
 * private helpers start activities, read the intents they launch, click RecyclerView items and
 * read drawn pixels. The draw screen passes its art to the finish screen through the static
 * MyConstant.myart, so the finish-screen tests set that field before starting the activity. The
 * last saved file is read back from the static CapturePhotoUtils.file.
 */
package com.mimelix.coloring.games.preschool.coloring;

import static com.mimelix.coloring.games.preschool.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.jigsaw.JigsawPuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandscapeTest {

    /**
     * setup() runs create, start and resume. Idling the main looper then runs any posted work, so
     * the views are ready when the caller asserts.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Takes the next recorded start-activity intent, so successive calls return successive
     * launches.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clickItem(Activity a, int recyclerId, int position, int viewId) {
        RecyclerView rv = a.findViewById(recyclerId);
        // A RecyclerView in a test has no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null. The width is fixed at 720 and the
        // height is capped at 1280, so the position must fall inside the laid-out rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pixel at (fx, fy) of the view's width and height, as drawn. */
    private static int pixel(View v, float fx, float fy) {
        // Renders the view's current state into a fresh bitmap. The fractions scale to the last
        // pixel index: on a 720-wide view, fx 0.7 gives x = (int)(0.7 × 719) = 503.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) (fx * (v.getWidth() - 1)), (int) (fy * (v.getHeight() - 1)));
    }

    @Test
    public void landscapePageColoursAsTheOtherBooksAndTheTickTakesItToTheFinishScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandscapeDrawActivity.class)
                .putExtra(LandscapeDrawActivity.EXTRA_PICTURE, R.drawable.landscape_1);
        LandscapeDrawActivity a = start(LandscapeDrawActivity.class, intent);
        // Lets a second of delayed main-looper work run before the page is drawn and read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The coloring page is the first child of the scene container.
        View page = ((ViewGroup) a.findViewById(R.id.scene)).getChildAt(0);
        float fx = 0.7f, fy = 0.5f;                                   // the right half, outside the box
        assertEquals(Color.WHITE, pixel(page, fx, fy));
        // Taps the same pixel that pixel() reads, so the check looks exactly where the fill
        // started.
        tap(page, fx * (page.getWidth() - 1), fy * (page.getHeight() - 1));
        assertEquals(MyConstant.DRAW_COLOR, pixel(page, fx, fy));
        // Together with the line above, this shows the tap filled only the region it hit, not the
        // whole page.
        assertEquals(Color.WHITE, pixel(page, 0.25f, 0.75f));         // the left half stays white

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // a touch holds the buttons for a second
        a.findViewById(R.id.tick).performClick();
        // The finish screen gets the coloured art through MyConstant.myart, so the same fractional
        // point in that bitmap must hold the fill colour.
        assertEquals(LandscapeDrawActivity2.class.getName(), next().getComponent().getClassName());
        assertEquals(MyConstant.DRAW_COLOR, MyConstant.myart.getPixel(
                (int) (fx * (MyConstant.myart.getWidth() - 1)), (int) (fy * (MyConstant.myart.getHeight() - 1))));
    }

    @Test
    public void galleryListsSavedLandscapesNewestFirstAndChipsChooseThePieceCount() {
        // Three images are saved. Two carry the landscape_art_ prefix and one carries art_, so the
        // gallery's artwork list should hold only the first two.
        Bitmap art = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        String older = CapturePhotoUtils.insertImage(RuntimeEnvironment.getApplication(), art, "landscape_art_");
        String newer = CapturePhotoUtils.insertImage(RuntimeEnvironment.getApplication(), art, "landscape_art_");
        CapturePhotoUtils.insertImage(RuntimeEnvironment.getApplication(), art, "art_");
        // Backdating older to 1000 ms after the epoch makes the newest-first order certain, even
        // if both files were written within the same clock tick.
        new File(older).setLastModified(1000);
        LandscapeGalleryActivity g = start(LandscapeGalleryActivity.class, null);

        assertEquals(View.VISIBLE, g.findViewById(R.id.lay_picture_picker).getVisibility());
        // The picture picker lists six built-in landscapes, and position 1 should open landscape_2
        // for colouring.
        assertEquals(6, ((RecyclerView) g.findViewById(R.id.picture_recycler)).getAdapter().getItemCount());
        clickItem(g, R.id.picture_recycler, 1, 0);
        Intent draw = next();
        assertEquals(LandscapeDrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(R.drawable.landscape_2, draw.getIntExtra(LandscapeDrawActivity.EXTRA_PICTURE, 0));

        assertEquals(2, ((RecyclerView) g.findViewById(R.id.artwork_recycler)).getAdapter().getItemCount());
        // With saved landscapes present, the empty-list message is hidden.
        assertEquals(View.GONE, g.findViewById(R.id.empty_msg).getVisibility());
        // The piece-count chip is chosen before the item click and is read at launch time.
        // Position 0 is the newest file, so the jigsaw gets newer with 16 pieces.
        g.findViewById(R.id.pieces_16).performClick();
        clickItem(g, R.id.artwork_recycler, 0, 0);
        Intent jigsaw = next();
        assertEquals(JigsawPuzzleActivity.class.getName(), jigsaw.getComponent().getClassName());
        assertEquals(newer, jigsaw.getStringExtra(JigsawPuzzleActivity.EXTRA_IMAGE_PATH));
        assertEquals(16, jigsaw.getIntExtra(JigsawPuzzleActivity.EXTRA_PIECE_COUNT, 0));
        // Switching the chip to 12 changes the count for the next launch, which here opens the
        // older file at position 1.
        g.findViewById(R.id.pieces_12).performClick();
        clickItem(g, R.id.artwork_recycler, 1, 0);
        Intent second = next();
        assertEquals(older, second.getStringExtra(JigsawPuzzleActivity.EXTRA_IMAGE_PATH));
        assertEquals(12, second.getIntExtra(JigsawPuzzleActivity.EXTRA_PIECE_COUNT, 0));
    }

    @Test
    public void finishedLandscapeTakesFramesAndFiltersIsSavedIntoTheGalleryAndOffersTheJigsaw() {
        Bitmap art = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.BLUE);
        // The finish screen reads its art from this static field, so it must be set before the
        // activity is built.
        MyConstant.myart = art;
        LandscapeDrawActivity2 a = start(LandscapeDrawActivity2.class, null);
        assertEquals(Color.BLUE, pixel(a.filterView, 0.01f, 0.01f));

        clickItem(a, R.id.recyclerView, 1, R.id.ripple);                 // the first frame
        int framed = pixel(a.filterView, 0.01f, 0.01f);
        assertNotEquals(Color.BLUE, framed);
        // The frame covers the edges but not the middle, so the art still shows through at the
        // centre.
        assertEquals(Color.BLUE, pixel(a.filterView, 0.5f, 0.5f));     // its centre shows through
        // After the filter button, the same list position applies a filter instead of a frame, and
        // the filter changes the centre colour too.
        a.filterButton.performClick();
        clickItem(a, R.id.recyclerView, 1, R.id.ripple);                 // the first filter
        assertNotEquals(Color.BLUE, pixel(a.filterView, 0.5f, 0.5f));

        // Done saves the picture and shows the popup. The saved PNG's corner must equal the framed
        // corner, so the frame is in the saved file, not only on screen.
        a.doneButton.performClick();
        assertEquals(View.VISIBLE, a.cameraPopup.getVisibility());
        File saved = CapturePhotoUtils.file;
        assertTrue(saved.getName().startsWith("landscape_art_"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(framed, png.getPixel(1, 1));

        LandscapeGalleryActivity g = start(LandscapeGalleryActivity.class, null);
        // A fresh gallery now finds the one file that done just saved.
        assertEquals(1, ((RecyclerView) g.findViewById(R.id.artwork_recycler)).getAdapter().getItemCount());

        // The jigsaw button opens the just-saved file by absolute path and closes the finish
        // screen.
        a.findViewById(R.id.btn_jigsaw).performClick();
        Intent jigsaw = next();
        assertEquals(JigsawPuzzleActivity.class.getName(), jigsaw.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), jigsaw.getStringExtra(JigsawPuzzleActivity.EXTRA_IMAGE_PATH));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteResetsShareHandsOnAContentUriAndSaveLeaves() {
        Bitmap art = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.BLUE);
        MyConstant.myart = art;
        LandscapeDrawActivity2 a = start(LandscapeDrawActivity2.class, null);
        // Applies item 2, then deletes and confirms. The corner turning back to plain blue shows
        // delete removed the applied decoration.
        clickItem(a, R.id.recyclerView, 2, R.id.ripple);
        a.deleteButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.yes).performClick();
        assertEquals(Color.BLUE, pixel(a.filterView, 0.01f, 0.01f));

        // Waits out the same one-second hold before pressing share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.shareButton.performClick();
        Intent chooser = next();
        // Share is wrapped in a chooser, so the real send intent sits in the chooser's
        // EXTRA_INTENT. Its stream is a content URI from the app's FileProvider authority, with
        // read permission granted.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.mimelix.coloring.games.preschool.fileprovider", uri.getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Save writes another file, which replaces CapturePhotoUtils.file, and then leaves the
        // screen.
        File before = CapturePhotoUtils.file;
        a.saveButton.performClick();
        assertNotEquals(before, CapturePhotoUtils.file);
        assertTrue(a.isFinishing());
    }
}
