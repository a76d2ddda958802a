/*
 * Tests the glow doodle pad in DrawActivityGlow2: pens and colours, the rainbow brush, shapes and
 * stamps, the eraser, undo, the tick and the save-on-back dialog. start builds the activity and
 * idles it. choose opens a tab and taps a cell of the one RecyclerView that every tab fills.
 * Strokes, shots and glow checks come from GlowColoringBookTest's helpers. The last test sets
 * MyConstant.SELECTED_TOOL beforehand, to check that a tool left on elsewhere does not carry into
 * the pad.
 */
package com.mimelix.coloring.games.preschool.glow;

import static com.mimelix.coloring.games.preschool.glow.GlowColoringBookTest.clickCell;
import static com.mimelix.coloring.games.preschool.glow.GlowColoringBookTest.glowOf;
import static com.mimelix.coloring.games.preschool.glow.GlowColoringBookTest.idle;
import static com.mimelix.coloring.games.preschool.glow.GlowColoringBookTest.next;
import static com.mimelix.coloring.games.preschool.glow.GlowColoringBookTest.shot;
import static com.mimelix.coloring.games.preschool.glow.GlowColoringBookTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.glowDoodle.DrawActivityGlow2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The glow doodle pad, DrawActivityGlow2 on DrawingPictureGlow2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlowDoodleTest {

    static {
        // Set in the static initializer, as in GlowColoringBookTest, so it is in place before any
        // activity is built.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    private DrawActivityGlow2 start() {
        DrawActivityGlow2 a = Robolectric.buildActivity(DrawActivityGlow2.class).setup().get();
        idle(100);
        return a;
    }

    /** Opens a tab (pen, shape, color) and taps its n-th cell. */
    private static void choose(DrawActivityGlow2 a, int tab, int cell) {
        // The tab refills the shared list, so the list is idled before the cell is scrolled into
        // view and clicked.
        a.findViewById(tab).performClick();
        idle(100);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(cell);
        idle(100);
        clickCell(list, cell, R.id.ripple);
    }

    @Test
    public void brushAndColourDrawTheirLineThenUndoTakesItAway() {
        DrawActivityGlow2 a = start();
        // With colour 6 chosen, pen 5 draws at y 200 and pen 0 draws at y 400.
        choose(a, R.id.color, 6);
        choose(a, R.id.pen, 5);
        View pad = a.findViewById(R.id.drawView);
        stroke(pad, 100, 600, 200);
        choose(a, R.id.pen, 0);
        stroke(pad, 100, 600, 400);
        int blue = a.getColor(R.color.d_color6);
        Bitmap b = shot(pad);
        for (int x = 150; x < 550; x += 50) {
            // Pen 5 draws a solid line exactly the chosen colour, while pen 0 shows the colour as
            // a glow 8 px below its line.
            assertEquals(blue, b.getPixel(x, 200));
            assertTrue(glowOf(b.getPixel(x, 400 + 8), blue));
        }
        // Undo removes only the latest stroke: the y 400 glow goes and the y 200 line stays.
        a.findViewById(R.id.undo).performClick();
        assertEquals(Color.BLACK, shot(pad).getPixel(300, 408));
        assertEquals(blue, shot(pad).getPixel(300, 200));
    }

    @Test
    public void tickTakesTheDrawingToDrawActivity2() {
        DrawActivityGlow2 a = start();
        stroke(a.findViewById(R.id.drawView), 100, 600, 300);
        a.findViewById(R.id.tick).performClick();
        assertEquals(DrawActivity2.class.getName(), next().getComponent().getClassName());
        // The handed-over bitmap matches the drawn pad at a point on the stroke.
        assertEquals(shot(a.findViewById(R.id.drawView)).getPixel(350, 300), MyConstant.myart.getPixel(350, 300));
    }

    @Test
    public void backAsksToSaveYesSavesNoLeavesCrossStays() throws Exception {
        DrawActivityGlow2 a = start();
        stroke(a.findViewById(R.id.drawView), 100, 600, 300);
        a.onBackPressed();
        // The cross keeps the pad open, and Yes then saves one PNG and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.cross).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(a.isFinishing());
        File[] saved = a.getDir("gallery", 0).listFiles();
        assertEquals(1, saved.length);
        byte[] png = java.nio.file.Files.readAllBytes(saved[0].toPath());
        // Pixel (5, 5) lies far from the stroke at y 300, so the saved PNG keeps the pad's black
        // background.
        assertEquals(Color.BLACK, android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(5, 5));

        // A fresh pad with no strokes; No finishes it and adds no file.
        DrawActivityGlow2 b = start();
        b.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.no).performClick();
        assertTrue(b.isFinishing());
        assertEquals(1, b.getDir("gallery", 0).listFiles().length);
    }

    @Test
    public void rainbowShapesAndEraserDrawWhatTheirNamesSay() {
        DrawActivityGlow2 a = start();
        // The eraser shows before any tab is chosen.
        assertTrue(((ImageView) a.findViewById(R.id.eraser)).getDrawable() != null);
        View pad = a.findViewById(R.id.drawView);
        // Colour 2 (d_color2) stays chosen for the rainbow, shape and stamp checks below.
        choose(a, R.id.color, 2);
        int pink = a.getColor(R.color.d_color2);
        // Rainbow brush: many colours along one stroke.
        choose(a, R.id.pen, 3);
        stroke(pad, 50, 650, 100);
        Set<Integer> colours = new HashSet<>();
        Bitmap b = shot(pad);
        // Samples every 10 px from 60 to 630 along the rainbow line and needs at least five
        // distinct colours.
        for (int x = 60; x < 640; x += 10) {
            colours.add(b.getPixel(x, 100));
        }
        assertTrue(colours.size() >= 5);
        // A shape stamps its outline in the chosen colour: a circle is hollow.
        choose(a, R.id.shape, 0);
        // A stroke that starts and ends at one point stamps a single shape centred there.
        stroke(pad, 360, 360, 400);
        b = shot(pad);
        assertEquals(Color.BLACK, b.getPixel(360, 400));
        int ring = 0;
        // Scans 100 px right of the centre and keeps the last non-black pixel, which must be the
        // pink glow of the ring.
        for (int x = 360; x < 460; x++) {
            if (b.getPixel(x, 400) != Color.BLACK) ring = b.getPixel(x, 400);
        }
        assertTrue(glowOf(ring, pink));
        // A stamp prints its picture in the chosen colour along the stroke.
        choose(a, R.id.shape, 12);
        stroke(pad, 50, 650, 600);
        b = shot(pad);
        int stamped = 0;
        // Counts pink-glowing samples every 2 px across the band from y 540 to 658 around the
        // stamp line, and needs more than 200.
        for (int x = 0; x < b.getWidth(); x += 2) {
            for (int y = 540; y < 660; y += 2) {
                if (glowOf(b.getPixel(x, y), pink)) stamped++;
            }
        }
        assertTrue(stamped > 200);
        // The eraser paints black over what is drawn.
        a.findViewById(R.id.eraser).performClick();
        // The eraser retraces the rainbow line at y 100 and leaves the page black there.
        stroke(pad, 50, 650, 100);
        assertEquals(Color.BLACK, shot(pad).getPixel(350, 100));
    }

    @Test
    public void anEraserLeftOnInAnotherBookDoesNotDarkenTheGlow() {
        // Simulates an eraser left selected elsewhere. A stroke after choosing a colour must still
        // draw a bright core (every channel above 200), not black.
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_ERASER;
        DrawActivityGlow2 a = start();
        choose(a, R.id.color, 6);
        View pad = a.findViewById(R.id.drawView);
        stroke(pad, 100, 600, 300);
        int core = shot(pad).getPixel(350, 300);
        assertTrue(Color.red(core) > 200 && Color.green(core) > 200 && Color.blue(core) > 200);
        assertNotEquals(Color.BLACK, core);
    }
}
