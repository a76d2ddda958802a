/*
 * Robolectric tests of the coloring-book flow. They cover the grid, which lists the pictures of
 * the book chosen by MyConstant.COlORING_BOOK_ID, and the drawing screens, mostly ToyActivity,
 * with fill, pen, eraser, colour picker, zoom, stickers and undo. They also cover the
 * DrawActivity2 finishing screen, the save prompt on back, the purchase prompt, and
 * QueueLinearFloodFiller on its own. Much shared state is static on MyConstant, so setUp resets
 * the book and lock count, and the toy helpers set the picture before each screen is built.
 * Results are read as pixels from the page's canvasBitmap or from a render of a view, and time
 * moves only through idleFor.
 */
package com.mimelix.coloring.games.preschool.coloring;

import static com.mimelix.coloring.games.preschool.Screen.render;
import static com.mimelix.coloring.games.preschool.Screen.tap;
import static com.mimelix.coloring.games.preschool.Screen.tapThrough;
import static com.mimelix.coloring.games.preschool.Screen.drag;
import static com.mimelix.coloring.games.preschool.Screen.fingers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.GalleryActivity;
import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.QueueLinearFloodFiller;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.ShareUrArt;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;
import com.mimelix.coloring.games.preschool.customView.DrawingPicture;
import com.mimelix.coloring.games.preschool.customView.FilterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringBookTest {
    private Application app;

    @Before
    public void setUp() {
        // MyConstant fields are static and outlive a test in the same JVM, so each test starts on
        // the toy book (id 1) with a lock count of 0.
        app = RuntimeEnvironment.getApplication();
        MyConstant.Locked_coloring = 0;
        MyConstant.COlORING_BOOK_ID = 1;
    }

    // The ID picks the book's pictures (blank page first); the strip switches books; the
    // maze books show the easy/hard switch; gallery; locked cells; back.
    @Test
    public void gridShowsTheChosenBook() throws Exception {
        GridActivityColoringBook grid = Robolectric.buildActivity(GridActivityColoringBook.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.grid_view);
        assertEquals(MyConstant.bitmapToyIds.length, cells.getAdapter().getItemCount());
        assertEquals(R.drawable.bitmap12, (int) MyConstant.bitmapToyIds[0]);
        // The easy/hard maze switch stays GONE in the toy book.
        assertEquals(View.GONE, grid.findViewById(R.id.switch_maze).getVisibility());

        // The fourth tab is the food book.
        RecyclerView strip = grid.findViewById(R.id.category);
        // The tab is scrolled into view first; otherwise findViewHolderForAdapterPosition returns
        // null for a position that has not been laid out.
        strip.scrollToPosition(3);
        idleFor(50);
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.icon).performClick();
        assertEquals(3, MyConstant.COlORING_BOOK_ID);
        assertEquals(MyConstant.bitmapFoodIds.length, cells.getAdapter().getItemCount());
        // A picture downloaded into the food book stays out of the alphabet book.
        assertTrue(new File(app.getDir("food", Context.MODE_PRIVATE), "1.png").createNewFile());
        strip.scrollToPosition(6);
        idleFor(1000);
        strip.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.icon).performClick();
        assertEquals(MyConstant.bitmapAlplabetIds.length, cells.getAdapter().getItemCount());

        grid.findViewById(R.id.gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
        grid.onBackPressed();
        assertTrue(grid.isFinishing());

        // Book 15 with Locked_coloring at 100 shows the maze switch in place of the category
        // strip. Hard sets the id to 14, and cells is looked up again after the switch.
        MyConstant.COlORING_BOOK_ID = 15;
        MyConstant.Locked_coloring = 100;
        grid = Robolectric.buildActivity(GridActivityColoringBook.class).setup().get();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.switch_maze).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.category).getVisibility());
        grid.findViewById(R.id.hard).performClick();
        idleFor(50);
        assertEquals(14, MyConstant.COlORING_BOOK_ID);
        cells = grid.findViewById(R.id.grid_view);
        assertEquals(MyConstant.bitmapMazeIds.length, cells.getAdapter().getItemCount());
        // With Locked_coloring at 100, the cell at position 1 shows a lock.
        View lock = cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertEquals(grid.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        // The plain click starts nothing; only the long press starts IapActivity.
        assertNull(nextStarted());
        lock.performLongClick();
        assertEquals(IapActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // A picture opens its book's screen on that picture.
    @Test
    public void pictureOpensItsBooksScreen() {
        // Indexed by book id. Id 8 has no screen here and is skipped, and ids 14 and 15 both open
        // MazeActivity.
        Class<? extends DrawActivity>[] screens = new Class[]{AnimalActivity.class, ToyActivity.class, ShapeActivity.class,
                FoodActivity.class, FruitActivity.class, VehicleActivity.class, AlphabetActivity.class,
                NumberActivity.class, null, FantacyActivity.class, ChristmasActivity.class,
                FrameActivity.class, ConnectDotsActivity.class, WorksheetActivity.class,
                MazeActivity.class, MazeActivity.class};
        for (int id = 0; id < screens.length; id++) {
            if (screens[id] == null) continue;
            MyConstant.COlORING_BOOK_ID = id;
            GridActivityColoringBook grid = Robolectric.buildActivity(GridActivityColoringBook.class).setup().get();
            // The connect-the-dots and worksheet books hold only the blank page here.
            int position = id == 12 || id == 13 ? 0 : 1;
            RecyclerView cells = grid.findViewById(R.id.grid_view);
            cells.findViewHolderForAdapterPosition(position).itemView.performClick();
            assertTrue(grid.isFinishing());
            Intent started = nextStarted();
            assertEquals(screens[id].getName(), started.getComponent().getClassName());
            // The started intent is handed to the new screen. It holds a kid picture exactly when
            // a real picture (position 1) was chosen, not the blank page.
            DrawActivity screen = Robolectric.buildActivity(screens[id], started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(position == 1, DrawActivity.getDrawView(screen).kidBitmap != null);
        }
    }

    // A tap fills exactly the tapped region with the chosen colour; the pen draws; the
    // eraser and undo take the paint away; the picture's name is spoken.
    @Test
    public void tapFillsTheRegionAndPenDraws() {
        // Clears the log so the sound check at the end sees only this test's entries.
        ShadowLog.clear();
        // The static grid position 1 also picks which toy sound name is expected:
        // bitmapToySoundIds[1].
        GridActivityColoringBook.pos = 1;
        ToyActivity toy = toy(outline());
        DrawingPicture page = DrawActivity.getDrawView(toy);
        int h = page.getHeight();
        // The swatch second from the end of the strip paints color2.
        int chosen = pick(toy, 2, R.color.color2);

        // A tap at (50, 50) above the band fills the whole top part, so the right edge at h/4 also
        // takes the colour. The bottom part stays white and the band stays black.
        tap(page, 50, 50);
        assertEquals(chosen, page.canvasBitmap.getPixel(50, 50));
        assertEquals(chosen, page.canvasBitmap.getPixel(page.getWidth() - 5, h / 4));
        assertEquals(Color.WHITE, page.canvasBitmap.getPixel(50, h * 3 / 4));
        assertEquals(Color.BLACK, page.canvasBitmap.getPixel(50, h / 2));
        // A tap on the black band itself leaves it black.
        tap(page, 50, h / 2);
        assertEquals(Color.BLACK, page.canvasBitmap.getPixel(50, h / 2));

        idleFor(1100);
        toy.findViewById(R.id.pen).performClick();
        idleFor(1100);
        chosen = pick(toy, 3, R.color.color3);
        // Dragging along y = 3h/4 from x 40 to x 400 draws a stroke, so x 200 on that line takes
        // color3. The eraser's same drag turns it white.
        drag(page, 40, h * 3 / 4, 400, h * 3 / 4);
        assertEquals(chosen, page.canvasBitmap.getPixel(200, h * 3 / 4));
        toy.findViewById(R.id.eraser).performClick();
        drag(page, 40, h * 3 / 4, 400, h * 3 / 4);
        assertEquals(Color.WHITE, page.canvasBitmap.getPixel(200, h * 3 / 4));

        toy.findViewById(R.id.col_picker).performClick();
        idleFor(50);
        View wheel = ((ViewGroup) toy.findViewById(R.id.picker_container)).getChildAt(0);
        // A tap a third of the way across the wheel picks a colour other than color3. The history
        // row lists it at child 0, and choosing child 1 then child 0 switches away from it and
        // back.
        tap(wheel, wheel.getWidth() / 3f, wheel.getHeight() / 2f);
        int picked = MyConstant.DRAW_COLOR;
        assertNotEquals(chosen, picked);
        ViewGroup recent = toy.findViewById(R.id.col_history);
        recent.getChildAt(1).performClick();
        assertNotEquals(picked, MyConstant.DRAW_COLOR);
        recent.getChildAt(0).performClick();
        assertEquals(picked, MyConstant.DRAW_COLOR);

        toy.findViewById(R.id.zoom).performClick();
        View zoomFrame = toy.findViewById(R.id.zoomFrame);
        // Zoom doubles the frame's scale. The horizontal bar at 50 puts the pivot at the middle of
        // the frame, within 1 px.
        assertEquals(2f, zoomFrame.getScaleX(), 0);
        ((SeekBar) toy.findViewById(R.id.seekbar_hor)).setProgress(50);
        assertEquals(zoomFrame.getWidth() / 2f, zoomFrame.getPivotX(), 1);

        // After undo and a render, (50, 50) is white again.
        toy.findViewById(R.id.undo).performClick();
        render(page);
        assertEquals(Color.WHITE, page.canvasBitmap.getPixel(50, 50));

        // MyMediaPlayer logs "playSound res=<entry name> " when asked to play, so the picture's
        // name sound is found by its prefix.
        String name = toy.getResources().getResourceEntryName(MyConstant.bitmapToySoundIds[1]);
        assertTrue(ShadowLog.getLogsForTag("MyMediaPlayer").stream()
                .anyMatch(l -> l.msg.startsWith("playSound res=" + name + " ")));
    }

    // The picker opened and closed leaves the page and the tools answering taps; zoomed,
    // the tool bar and the swatches stay over the picture and take their taps.
    @Test
    public void pickerAndZoomLeaveThePageAndToolsAnswering() {
        ToyActivity toy = toy(outline());
        DrawingPicture page = DrawActivity.getDrawView(toy);
        toy.findViewById(R.id.col_picker).performClick();
        idleFor(1100);
        toy.findViewById(R.id.close_picker).performClick();
        idleFor(1100);
        assertEquals(View.GONE, toy.findViewById(R.id.lay_popUpPicker).getVisibility());
        tapSwatch(toy, 2);
        assertEquals(toy.getColor(R.color.color2), MyConstant.DRAW_COLOR);
        // tapThrough goes in through the window, so it reaches the page only if no view is left
        // covering it after the picker closes.
        tapThrough(page, 50, 50);
        assertEquals(toy.getColor(R.color.color2), page.canvasBitmap.getPixel(50, 50));

        View zoom = toy.findViewById(R.id.zoom), zoomFrame = toy.findViewById(R.id.zoomFrame);
        // The zoom button toggles: the first tap sets the scale to 2, a swatch still answers while
        // zoomed, and the second tap sets it back to 1.
        tapThrough(zoom, zoom.getWidth() / 2f, zoom.getHeight() / 2f);
        assertEquals(2f, zoomFrame.getScaleX(), 0);
        tapSwatch(toy, 3);
        assertEquals(toy.getColor(R.color.color3), MyConstant.DRAW_COLOR);
        tapThrough(zoom, zoom.getWidth() / 2f, zoom.getHeight() / 2f);
        assertEquals(1f, zoomFrame.getScaleX(), 0);

        // Spreading two fingers zooms in; the picture never shrinks below its size.
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 placed in the action's index bits, marking the second finger for
        // POINTER_DOWN and POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        fingers(page, t, MotionEvent.ACTION_DOWN, 100, 150);
        fingers(page, t, MotionEvent.ACTION_POINTER_DOWN | second, 100, 150, 550);
        // Five moves, 20 ms apart, take the two fingers from 150 and 550 to 50 and 650. This
        // widens their gap from 400 to 600, so the scale must rise above 1.
        for (int s = 1; s <= 5; s++) fingers(page, t + 20L * s, MotionEvent.ACTION_MOVE, 100, 150 - 20 * s, 550 + 20 * s);
        assertTrue(zoomFrame.getScaleX() > 1f);
        fingers(page, t + 200, MotionEvent.ACTION_POINTER_UP | second, 100, 50, 650);
        fingers(page, t + 220, MotionEvent.ACTION_UP, 100, 50);
    }

    // Each swatch shows the colour it paints (the editor and graph paper pair them alike).
    @Test
    public void swatchesShowTheirPaint() {
        ToyActivity toy = toy(outline());
        // Each swatch image is decoded and its centre pixel must equal the colour paired with it.
        // The image's resource name serves as the failure message.
        for (Data d : toy.setBottomColorsList()) {
            Bitmap swatch = BitmapFactory.decodeResource(toy.getResources(), d.getImageId());
            assertEquals(toy.getResources().getResourceEntryName(d.getImageId()), toy.getColor(d.getColorId()),
                    swatch.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
        }
    }

    // A sticker from the panel floats, drops into the picture, and a touch lifts it again.
    @Test
    public void stickerDropsAndLiftsAgain() {
        ToyActivity toy = toy(outline());
        DrawingPicture page = DrawActivity.getDrawView(toy);
        ViewGroup scene = toy.findViewById(R.id.scene);
        toy.findViewById(R.id.stickers).performClick();
        idleFor(50);
        RecyclerView panel = toy.findViewById(R.id.st_recyclerview);
        // Position 2 in the panel is stick_3, added as the last child of scene.
        panel.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomSticker sticker = (CustomSticker) scene.getChildAt(scene.getChildCount() - 1);
        assertEquals(R.drawable.stick_3, sticker.getDrawableId());
        // The sticker's centre, from its top-left point plus half its size.
        int cx = sticker.getPoints().x + sticker.getSize() / 2, cy = sticker.getPoints().y + sticker.getSize() / 2;

        // Dropping removes the sticker from scene and draws it into the page, changing the centre
        // pixel. A tap there lifts it back at the same point and the pixel returns to before.
        int before = render(page).getPixel(cx, cy);
        sticker.findViewById(R.id.drop).performClick();
        assertEquals(-1, scene.indexOfChild(sticker));
        assertNotEquals(before, render(page).getPixel(cx, cy));

        tap(page, cx, cy);
        CustomSticker lifted = (CustomSticker) scene.getChildAt(scene.getChildCount() - 1);
        assertEquals(R.drawable.stick_3, lifted.getDrawableId());
        assertEquals(sticker.getPoints(), lifted.getPoints());
        assertEquals(before, render(page).getPixel(cx, cy));
    }

    // Tick shows the picture in DrawActivity2 with frames and filters; save, share, delete.
    @Test
    public void tickShowsFramesAndFiltersAndSaves() {
        ToyActivity toy = toy(outline());
        idleFor(1100);
        // Tick starts DrawActivity2 and leaves the finished picture in MyConstant.myart.
        toy.findViewById(R.id.tick).performClick();
        Intent next = nextStarted();
        assertEquals(DrawActivity2.class.getName(), next.getComponent().getClassName());
        assertNotNull(MyConstant.myart);

        DrawActivity2 done = Robolectric.buildActivity(DrawActivity2.class, next).setup().get();
        FilterView view = done.findViewById(R.id.customView);
        RecyclerView panel = done.findViewById(R.id.recyclerView);
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
        // The corner (3, 3) samples the frame's edge and the centre samples the picture.
        int edge = render(view).getPixel(3, 3), middle = render(view).getPixel(cx, cy);
        // The second frame changes the edge but not the middle. After switching to filters, the
        // same position changes the middle.
        panel.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ripple).performClick();
        assertNotEquals(edge, render(view).getPixel(3, 3));
        assertEquals(middle, render(view).getPixel(cx, cy));

        View filter = done.findViewById(R.id.filter);
        assertTrue(filter.isShown() && filter.getWidth() > 0 && ((ImageView) filter).getDrawable() != null);
        filter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ripple).performClick();
        assertNotEquals(middle, render(view).getPixel(cx, cy));

        // Delete confirmed with yes brings back both the original edge and middle pixels.
        done.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(edge, render(view).getPixel(3, 3));
        assertEquals(middle, render(view).getPixel(cx, cy));

        idleFor(1100);
        // Share starts a chooser whose inner intent carries a content Uri under the app's
        // FileProvider authority.
        done.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mimelix.coloring.games.preschool.fileprovider", shared.getAuthority());

        // Save writes one file into the private gallery folder and finishes both DrawActivity2 and
        // the toy screen.
        done.findViewById(R.id.save).performClick();
        assertEquals(1, gallery().length);
        assertTrue(done.isFinishing());
        assertTrue(toy.isFinishing());
    }

    // Back asks to save; the cross stays, yes saves into the gallery and shows it, no
    // goes back to the grid.
    @Test
    public void backAsksToSave() {
        ActivityController<ToyActivity> ctl = Robolectric.buildActivity(ToyActivity.class);
        ToyActivity toy = toy(ctl, outline());
        toy.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cross only dismisses the dialog; the screen stays open.
        dialog.findViewById(R.id.cross).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(toy.isFinishing());

        toy.onBackPressed();
        // Yes writes one file to the gallery and starts ShareUrArt with that file's absolute path
        // under BitmapImage.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        File[] saved = gallery();
        assertEquals(1, saved.length);
        Intent shown = nextStarted();
        assertEquals(ShareUrArt.class.getName(), shown.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), shown.getStringExtra("BitmapImage"));

        toy.onBackPressed();
        // No finishes the screen toward the grid without saving again, so the gallery still holds
        // one file.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(toy.isFinishing());
        assertEquals(GridActivityColoringBook.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, gallery().length);
    }

    // After enough finished pictures the screen's focus brings up the purchase prompt.
    @Test
    public void promptAfterFinishedPictures() throws Exception {
        // One prompt per run: forget one another test class may have shown in this JVM.
        java.lang.reflect.Field shown = RateUsManager.class.getDeclaredField("sessionPromptShown");
        shown.setAccessible(true);
        // The field is static, so the instance passed to set is null.
        shown.set(null, false);
        // Three pictures are opened from the grid. Each nextStarted drains the intent started, so
        // the final check reads only the prompt.
        for (int i = 0; i < 3; i++) {
            GridActivityColoringBook grid = Robolectric.buildActivity(GridActivityColoringBook.class).setup().get();
            ((RecyclerView) grid.findViewById(R.id.grid_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
            nextStarted();
        }
        ActivityController<ToyActivity> ctl = Robolectric.buildActivity(ToyActivity.class);
        toy(ctl, outline());
        // The prompt is started by the window gaining focus, not by setup.
        ctl.windowFocusChanged(true);
        assertEquals(IapActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // The fill stays inside the outline, spreads over near shades, refills a painted region
    // from the untouched picture, and ignores taps outside the picture.
    @Test
    public void floodFillRules() {
        // A 20×10 buffer: column 10 is a black wall, the pixel at (4, 3) is light grey (220), and
        // everything else is white. expPixels keeps the untouched copy.
        int w = 20, h = 10;
        MyConstant.drawWidth = w;
        MyConstant.drawHeight = h;
        MyConstant.TYPE_FILL = 0;
        MyConstant.pixels = new int[w * h];
        java.util.Arrays.fill(MyConstant.pixels, Color.WHITE);
        for (int y = 0; y < h; y++) MyConstant.pixels[y * w + 10] = Color.BLACK;
        MyConstant.pixels[3 * w + 4] = Color.rgb(220, 220, 220);
        MyConstant.expPixels = MyConstant.pixels.clone();

        // White to red from (2, 2) with tolerance 60 takes in the grey, reaches (9, 9) and stops
        // at the wall, so (11, 5) stays white.
        fill(Color.WHITE, Color.RED, 2, 2);
        assertEquals(Color.RED, MyConstant.pixels[3 * w + 4]);
        assertEquals(Color.RED, MyConstant.pixels[9 * w + 9]);
        assertEquals(Color.BLACK, MyConstant.pixels[5 * w + 10]);
        assertEquals(Color.WHITE, MyConstant.pixels[5 * w + 11]);

        fill(Color.RED, Color.BLUE, 2, 2);
        assertEquals(Color.BLUE, MyConstant.pixels[9 * w + 9]);
        // x = w = 20 is one past the last column, so the fill changes nothing.
        fill(Color.WHITE, Color.GREEN, w, 2);
        assertEquals(Color.WHITE, MyConstant.pixels[5 * w + 11]);
    }

    /** Taps the n-th swatch from the end of the colour strip; returns its colour. */
    private static int pick(DrawActivity screen, int fromEnd, int colorRes) {
        RecyclerView swatches = screen.findViewById(R.id.horizontal_recycler_view);
        // fromEnd counts back from the item count; for example, 2 of 10 swatches taps position 8.
        swatches.findViewHolderForAdapterPosition(swatches.getAdapter().getItemCount() - fromEnd)
                .itemView.findViewById(R.id.imageview).performClick();
        idleFor(50);
        assertEquals(screen.getColor(colorRes), MyConstant.DRAW_COLOR);
        return MyConstant.DRAW_COLOR;
    }

    /** Taps the n-th swatch from the end of the colour strip through the window. */
    private static void tapSwatch(DrawActivity screen, int fromEnd) {
        RecyclerView swatches = screen.findViewById(R.id.horizontal_recycler_view);
        View swatch = swatches.findViewHolderForAdapterPosition(swatches.getAdapter().getItemCount() - fromEnd).itemView;
        tapThrough(swatch, swatch.getWidth() / 2f, swatch.getHeight() / 2f);
    }

    private static void fill(int target, int color, int x, int y) {
        // The filler works on the MyConstant pixels buffer and sizes, which the caller sets first.
        // Target is the colour replaced, within the tolerance.
        QueueLinearFloodFiller filler = new QueueLinearFloodFiller(target, color);
        filler.setTolerance(60);
        filler.floodFill(x, y);
    }

    // A clear page cut by a black band: the top half above it, the bottom half below.
    private static Bitmap outline() {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        // The band covers rows 80 to 120 across the full width, so on the page h/2 lands inside
        // it.
        new Canvas(b).drawRect(0, 80, 200, 120, p);
        return b;
    }

    private static ToyActivity toy(Bitmap picture) {
        return toy(Robolectric.buildActivity(ToyActivity.class), picture);
    }

    private static ToyActivity toy(ActivityController<ToyActivity> ctl, Bitmap picture) {
        // Static inputs read during setup: the book, the picture to colour, and the flag that it
        // came from the grid.
        MyConstant.COlORING_BOOK_ID = 1;
        MyConstant.selectedImageFromBitmap = picture;
        MyConstant.fromGridActivityColoringBook = true;
        ToyActivity toy = ctl.setup().get();
        // Advances 600 ms, then renders the page once before the screen is returned.
        idleFor(600);
        render(DrawActivity.getDrawView(toy));
        return toy;
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private File[] gallery() {
        // Saved pictures are counted as the files in the app's private gallery folder.
        return app.getDir("gallery", Context.MODE_PRIVATE).listFiles();
    }
}
