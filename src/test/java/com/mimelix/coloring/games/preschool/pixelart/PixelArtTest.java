/*
 * Robolectric tests for the pixel art grid screen and the painting screen.
 * GridPixelArtActivity.GRID_TYPE is a static grid size shared by both screens: 10 for easy and 15
 * for hard. A picture opens with its index in the PICTURE_CODE extra. Cells are tapped with touch
 * events at their centres, computed from the board width. The tests check switching the grid size,
 * painting a picture until it matches its target cells, and lock state, which a stored purchase
 * lifts on both screens.
 */
package com.mimelix.coloring.games.preschool.pixelart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.IapActivity;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelArtTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void easy() {
        // GRID_TYPE is static, so it is reset to 10 in case an earlier test switched it to hard.
        GridPixelArtActivity.GRID_TYPE = 10;
    }

    private static void idle() {
        // Runs every task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PixelArtActivity open(int picture) {
        Intent intent = new Intent(app, PixelArtActivity.class).putExtra(MyConstant.PICTURE_CODE, picture);
        PixelArtActivity activity = Robolectric.buildActivity(PixelArtActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void tapCell(View board, int row, int column) {
        // Cell size is the board width divided by the grid size. On a 1000 px board with 10 cells,
        // row 9 and column 9 is tapped at (950, 950).
        float cell = board.getWidth() / (float) GridPixelArtActivity.GRID_TYPE;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // Down and then up at the same point, with the same timestamp.
            MotionEvent e = MotionEvent.obtain(now, now, action, (column + 0.5f) * cell, (row + 0.5f) * cell, 0);
            board.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void gridSwitchesSizeAndOpensAPicture() {
        GridPixelArtActivity grid = Robolectric.buildActivity(GridPixelArtActivity.class).setup().get();
        idle();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Hard sets the size to 15 and moves the tick, and the first picture's preview is rebuilt
        // with 15 rows.
        grid.findViewById(R.id.hard).performClick();
        idle();
        assertEquals(15, GridPixelArtActivity.GRID_TYPE);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.tick_hard).getVisibility());
        assertEquals(View.INVISIBLE, grid.findViewById(R.id.tick_easy).getVisibility());
        View first = list.getChildAt(0);
        assertEquals(15, ((PixelDrawing) ((ViewGroup) first.findViewById(R.id.parent)).getChildAt(0)).getNumRows());

        // Clicking the first item opens picture 0 on the painting screen.
        first.findViewById(R.id.clicker).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PixelArtActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra(MyConstant.PICTURE_CODE, -1));
    }

    @Test
    public void paintingTheTargetsCellsCompletesThePicture() {
        // A buy choice of 1 records a purchase, which the locked-picture test shows clears every
        // lock.
        SharedPreference.setBuyChoise(app, 1);
        PixelArtActivity activity = open(0);
        assertEquals(View.GONE, activity.findViewById(R.id.lock).getVisibility());
        View board = ((ViewGroup) activity.findViewById(R.id.drawing_board)).getChildAt(0);
        // The target cells of picture 0 are read the same way the painting screen reads them.
        ArrayList<Grid> heart = PixelArtActivity.readCells(GridPixelArtActivity.loadPictures(activity).get(0));
        View next = activity.findViewById(R.id.next);

        // color8 is the colour of the first target cell. Cell (9, 9) is painted first as a stray,
        // then every target cell.
        activity.findViewById(R.id.color8).performClick();
        assertEquals(heart.get(0).getColor(), MyConstant.selected_color);
        tapCell(board, 9, 9);
        for (Grid cell : heart) {
            tapCell(board, cell.getRow(), cell.getColumn());
        }
        // One cell too many: not done yet.
        assertNull(next.getAnimation());

        // The stray cell painted white again shows as empty: the board now matches the target.
        activity.findViewById(R.id.color9).performClick();
        tapCell(board, 9, 9);
        assertNotNull(next.getAnimation());
        Bitmap shown = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shown));
        // Integer cell size. The centre of the first target cell shows the red1 colour.
        int cell = board.getWidth() / 10;
        Grid painted = heart.get(0);
        assertEquals(activity.getColor(R.color.red1),
                shown.getPixel(painted.getColumn() * cell + cell / 2, painted.getRow() * cell + cell / 2));

        // Next loads the following picture: prev appears and the same cell is back to white1.
        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prev).getVisibility());
        board.draw(new Canvas(shown));
        assertEquals(activity.getColor(R.color.white1),
                shown.getPixel(painted.getColumn() * cell + cell / 2, painted.getRow() * cell + cell / 2));
    }

    @Test
    public void picturesPastTheFreeOnesAreLockedUntilBought() {
        // The picture at index UnLocked_pixel_art is locked without a purchase. A click only shows
        // the hint, and a long press opens the purchase screen.
        PixelArtActivity activity = open(MyConstant.UnLocked_pixel_art);
        View lock = activity.findViewById(R.id.lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertEquals(activity.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());
        lock.performLongClick();
        assertEquals(IapActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // On the grid the same picture is locked, and any purchase opens them all.
        GridPixelArtActivity grid = Robolectric.buildActivity(GridPixelArtActivity.class).setup().get();
        idle();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // The grid relies on that position's item being laid out as child UnLocked_pixel_art.
        assertEquals(View.VISIBLE, list.getChildAt(MyConstant.UnLocked_pixel_art).findViewById(R.id.lock).getVisibility());
        SharedPreference.setBuyChoise(app, 1);
        // After the purchase a newly opened painting screen has no lock. The grid hides its lock
        // only after its adapter rebinds.
        assertEquals(View.GONE, open(MyConstant.UnLocked_pixel_art).findViewById(R.id.lock).getVisibility());
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(View.GONE, list.getChildAt(MyConstant.UnLocked_pixel_art).findViewById(R.id.lock).getVisibility());
    }
}
