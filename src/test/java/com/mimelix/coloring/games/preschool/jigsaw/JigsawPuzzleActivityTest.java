/*
 * Tests the jigsaw screen and its cutter. A picture saved through CapturePhotoUtils is opened with
 * a piece count, pieces are dragged with synthetic touches, and the test checks snapping, sounds,
 * the hint, the confetti at completion and finishing. The cutter test checks that the pieces show
 * the picture at their targets and that requested counts map to the number of pieces the activity
 * builds. Sounds are read through reflection on the sound player's private soundIds and soundPool
 * fields.
 */
package com.mimelix.coloring.games.preschool.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawPuzzleActivityTest {

    /** A 400x300 picture in four coloured quarters, saved as the gallery saves it. */
    static Bitmap quarters() {
        // Each quarter is 200 x 150: red at top-left, green at top-right, blue at bottom-left and
        // yellow at bottom-right.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                b.setPixel(x, y, x < 200 ? (y < 150 ? Color.RED : Color.BLUE) : (y < 150 ? Color.GREEN : Color.YELLOW));
            }
        }
        return b;
    }

    private JigsawPuzzleActivity start(int count) {
        MyConstant.SOUND_SETTING = MyConstant.SOUND_ON;   // as the menu reads it from the settings
        // The path the helper returns is passed to the activity as the picture to cut.
        String path = CapturePhotoUtils.insertImage(RuntimeEnvironment.getApplication(), quarters(), "landscape_art_");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JigsawPuzzleActivity.class)
                .putExtra(JigsawPuzzleActivity.EXTRA_IMAGE_PATH, path)
                .putExtra(JigsawPuzzleActivity.EXTRA_PIECE_COUNT, count);
        JigsawPuzzleActivity a = Robolectric.buildActivity(JigsawPuzzleActivity.class, intent).setup().get();
        // Idling runs the layout and any placement of pieces posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static List<PuzzlePiece> pieces(JigsawPuzzleActivity a) {
        List<PuzzlePiece> list = new ArrayList<>();
        // Every child of piecesLayer is cast to PuzzlePiece, so the layer must hold nothing but
        // pieces.
        for (int i = 0; i < a.piecesLayer.getChildCount(); i++) list.add((PuzzlePiece) a.piecesLayer.getChildAt(i));
        return list;
    }

    /** A finger drag of the piece so that its top-left ends at (x, y). */
    private static void drag(PuzzlePiece p, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down event is at the piece's current position, and the move and up are at the
        // target, so the piece should move by the difference between them.
        float[][] at = {{p.getX(), p.getY()}, {x, y}, {x, y}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share one timestamp and carry no meta state.
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], at[i][0], at[i][1], 0);
            p.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static boolean played(JigsawPuzzleActivity a, int res) {
        // soundIds holds the resources the player was asked to load; a missing key means the sound
        // was never requested, so it cannot have played.
        SparseIntArray asked = ReflectionHelpers.getField(a.soundPlayer, "soundIds");
        if (asked.indexOfKey(res) < 0) return false;
        SoundPool pool = ReflectionHelpers.getField(a.soundPlayer, "soundPool");
        // The load is reported as complete before the shadow pool is asked whether the resource
        // was played.
        shadowOf(pool).notifyResourceLoaded(res, true);
        return shadowOf(pool).wasResourcePlayed(res);
    }

    @Test
    public void pieceSnapsNearItsPlaceOnlyAndTheLastOneCompletesThePuzzle() throws InterruptedException {
        JigsawPuzzleActivity a = start(9);
        List<PuzzlePiece> pieces = pieces(a);
        assertEquals(9, pieces.size());
        assertEquals(70, a.boardView.getImageAlpha());          // hint: the picture faintly

        PuzzlePiece first = pieces.get(0);
        // Dropping the piece half a board away from its target is too far to snap, so it stays
        // movable and silent.
        drag(first, first.targetX + a.boardView.getWidth() / 2f, first.targetY + a.boardView.getHeight() / 2f);
        assertTrue(first.canMove);
        assertFalse(played(a, R.raw.click));

        // Being 10 px off on each axis is close enough: the piece locks, with canMove false, and
        // the click sounds.
        drag(first, first.targetX + 10, first.targetY - 10);
        assertFalse(first.canMove);
        assertTrue(played(a, R.raw.click));
        // After 200 ms the piece must have settled exactly on targetX, within half a pixel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(first.targetX, first.getX(), 0.5f);

        a.hintButton.performClick();
        // The hint button hides the faint picture by setting its alpha to 0.
        assertEquals(0, a.boardView.getImageAlpha());

        // The remaining eight pieces are dropped exactly on their targets, and the last of them
        // completes the puzzle.
        for (PuzzlePiece p : pieces.subList(1, 9)) drag(p, p.targetX, p.targetY);
        assertEquals(View.VISIBLE, a.confettiView.getVisibility());
        assertTrue(played(a, R.raw.clap));
        // Lottie reads the confetti on its own thread, then plays it on the main looper
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Once the puzzle is done the board shows the picture fully opaque again.
        assertEquals(255, a.boardView.getImageAlpha());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cutterTilesTheBoardAndCountFollowsTheChoice() {
        Bitmap picture = quarters();
        // A 3 by 4 cut of the quarters picture gives 12 pieces.
        ArrayList<PuzzlePiece> cut = PuzzleCutter.cutPieces(RuntimeEnvironment.getApplication(), picture, 3, 4);
        assertEquals(12, cut.size());
        for (PuzzlePiece p : cut) {
            // the middle of each cell, at its place on the board, is the picture's pixel there
            Bitmap b = ((android.graphics.drawable.BitmapDrawable) p.getDrawable()).getBitmap();
            int cx = p.pieceWidth / 2, cy = p.pieceHeight / 2;
            // Each piece's middle pixel must equal the picture's pixel at targetX + cx and targetY
            // + cy, so targets are in the picture's own coordinates.
            assertEquals(picture.getPixel((int) p.targetX + cx, (int) p.targetY + cy), b.getPixel(cx, cy));
            // The piece's bitmap width must equal its pieceWidth.
            assertEquals(b.getWidth(), p.pieceWidth);
        }
        // rim corners stay outside the piece (transparent margin)
        Bitmap corner = ((android.graphics.drawable.BitmapDrawable) cut.get(0).getDrawable()).getBitmap();
        // Pixel (1, 1) of the first piece is fully transparent.
        assertEquals(0, Color.alpha(corner.getPixel(1, 1)));

        assertEquals(12, pieces(start(12)).size());
        assertEquals(16, pieces(start(16)).size());
        // A request for 7 pieces, a count not otherwise used here, gives 9 pieces.
        assertEquals(9, pieces(start(7)).size());

        // With a picture path that does not exist, create alone should finish the activity.
        JigsawPuzzleActivity missing = Robolectric.buildActivity(JigsawPuzzleActivity.class,
                new Intent().putExtra(JigsawPuzzleActivity.EXTRA_IMAGE_PATH, "/no/such.png")).create().get();
        assertTrue(missing.isFinishing());
    }
}
