/*
 * Drives the graph-paper colouring screens under Robolectric with native graphics. It checks that
 * a tap on a grid cell opens the drawing screen with the chosen picture. It also checks that fill,
 * pen, eraser and undo change the shared canvas bitmap, and that the tick saves that bitmap to the
 * gallery folder. The tests share state through static fields of MyConstant, GraphGridActivity and
 * DrawingPicture_Graph, so the drawing test sets the selected picture itself before it builds its
 * activity. Time moves by idling the paused main looper, except where a fill on another thread
 * must finish first.
 */
package com.mimelix.coloring.games.preschool.graph;

import static com.mimelix.coloring.games.preschool.Screen.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.ShareUrArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphDrawTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then, so
     * posted delays pass at once.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aTapOnAPictureOpensItOnGraphPaper() {
        GraphGridActivity grid = Robolectric.buildActivity(GraphGridActivity.class).setup().get();
        // With a zero wait this runs only the tasks already queued, which lets the RecyclerView
        // lay out its cells before a view holder is looked up.
        idleFor(0);
        RecyclerView cells = grid.findViewById(R.id.grid_view);
        assertEquals(MyConstant.bitmapGraphIds.length, cells.getAdapter().getItemCount());
        // Position 1 is tapped so that the check on the static pos can tell the tapped cell apart
        // from a default of zero.
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(GraphDrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
        assertEquals(1, GraphGridActivity.pos);
        // The picture handed to the drawing screen is expected to be 600 px wide, which is the
        // base the drawing test's coordinates use.
        assertEquals(600, MyConstant.selectedImageFromBitmap.getWidth());
    }

    /**
     * Reads the static canvas bitmap at view coordinates, cut down to whole pixels; this relies on
     * the canvas sharing the touched view's coordinates.
     */
    private static int canvas(float x, float y) {
        return DrawingPicture_Graph.canvasBitmap.getPixel((int) x, (int) y);
    }

    @Test
    public void fillPenEraserAndUndoChangeThePictureAndTheTickSavesIt() throws Exception {
        MyConstant.selectedImageFromBitmap = BitmapFactory.decodeResource(app.getResources(), R.drawable.half_1);
        GraphDrawActivity screen = Robolectric.buildActivity(GraphDrawActivity.class).setup().get();
        // The view takes touches half a second after it is made; it places the picture when it is first drawn.
        idleFor(600);
        View paper = screen.findViewById(R.id.scene);
        // Drawing once into an off-screen bitmap forces the first draw, and that is when the view
        // places the picture.
        paper.draw(new Canvas(Bitmap.createBitmap(paper.getWidth(), paper.getHeight(), Bitmap.Config.ARGB_8888)));
        // half_1 is stretched over the drawing area, less its bottom strip: its circle's centre is
        // at (173, 202) of 600 x 600.
        float sx = MyConstant.drawWidth / 600f;
        // For example, if drawHeight were 1270, the strip is round(1270 / 12.7) = 100, so sy =
        // 1170 / 600 = 1.95.
        float sy = (MyConstant.drawHeight - Math.round(MyConstant.drawHeight / 12.7f)) / 600f;
        float cx = 173 * sx, cy = 202 * sy;
        int red = MyConstant.DRAW_COLOR;
        // Tool 0 must be the fill, because the single-point drag below is expected to flood the
        // circle.
        assertEquals(0, MyConstant.SELECTED_TOOL);

        // The fill runs on its own thread and hands the pixels back to the main one.
        drag(paper, cx, cy, cx, cy);
        // Polls at most 100 times at 50 ms, about five seconds in all; the sleep lets the worker
        // thread run, and the idle applies the result it posted.
        for (int i = 0; i < 100 && canvas(cx, cy) != red; i++) {
            Thread.sleep(50);
            idleFor(0);
        }
        assertEquals(red, canvas(cx, cy));
        // Points below the circle and 100 picture px to its right must stay white, which shows
        // that the fill stopped at the outline.
        assertEquals(Color.WHITE, canvas(cx, 400 * sy));
        assertEquals(Color.WHITE, canvas(cx + 100 * sx, cy));

        screen.findViewById(R.id.pen).performClick();
        idleFor(1100);
        // A horizontal pen stroke at y = 100 from x = 400 to 550; its midpoint at x = 475 is
        // checked next.
        drag(paper, 400 * sx, 100 * sy, 550 * sx, 100 * sy);
        assertEquals(red, canvas(475 * sx, 100 * sy));
        screen.findViewById(R.id.eraser).performClick();
        idleFor(1100);
        // A vertical eraser stroke through x = 475 crosses the pen line, so the point where they
        // meet should be white again.
        drag(paper, 475 * sx, 60 * sy, 475 * sx, 140 * sy);
        assertEquals(Color.WHITE, canvas(475 * sx, 100 * sy));

        screen.findViewById(R.id.undo).performClick();
        idleFor(1100);
        // The assertion needs this single undo to leave the circle's centre white, not only to
        // remove the eraser stroke.
        assertEquals(Color.WHITE, canvas(cx, cy));

        // The pen stroke is drawn again so that the saved file has a known red pixel to check.
        drag(paper, 400 * sx, 100 * sy, 550 * sx, 100 * sy);
        idleFor(1100);
        screen.findViewById(R.id.tick).performClick();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareUrArt.class.getName(), shown.getComponent().getClassName());
        // The share screen gets the saved file's path in the BitmapImage extra, and the file must
        // sit directly in the app's private gallery directory.
        File saved = new File(shown.getStringExtra("BitmapImage"));
        assertEquals(app.getDir("gallery", 0), saved.getParentFile());
        // Decoding the file and reading the stroke's midpoint shows the file was written in canvas
        // coordinates, with no rescaling.
        assertEquals(red, BitmapFactory.decodeFile(saved.getPath()).getPixel((int) (475 * sx), (int) (100 * sy)));
    }
}
