package com.mimelix.coloring.games.preschool.jigsaw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;
import java.util.Random;

/**
 * Cuts a single picture into classic jigsaw pieces with interlocking tabs and blanks,
 * so the pieces read as a puzzle, not a grid.
 *
 * <p>Every piece bitmap carries {@code margin} transparent pixels on each side because
 * a tab is allowed to stick out {@code 0.22 * smaller cell side} beyond the cell - the
 * margin keeps that protruding tongue inside the bitmap.</p>
 *
 * <p>One shared edge data drives both sides, so tab and blank always fit each other by
 * construction: the top of a cell is the inverse of the bottom above it, the left the
 * inverse of the right beside it.</p>
 */
final class PuzzleCutter {

    /** Tab size as a fraction of the smaller cell side. */
    private static final float TAB_RATIO = 0.22f;

    /** Extra margin px so the outline stroke, centered on the path, is not clipped. */

    private static final int OUTLINE_ROOM = 4;

    /**
     * Edge outline as fractions (u along the edge, v perpendicular offset scaled by the
     * tab size): a start point followed by four cubic segments of three points each.
     */
    private static final float[][] TAB = {
            {0.36f, 0f}, {0.40f, 0.02f}, {0.44f, 0.20f}, {0.41f, 0.38f}, {0.36f, 0.60f},
            {0.30f, 1f}, {0.50f, 1f}, {0.70f, 1f},
            {0.64f, 0.60f}, {0.59f, 0.38f}, {0.56f, 0.20f}, {0.60f, 0.02f}, {0.64f, 0f}
    };

    /**
     * Static helpers only, never instantiated.
     */
    private PuzzleCutter() {}

    /**
     * Cuts a rows x cols grid and returns the pieces, unshuffled, each carrying its
     * target spot ({@link PuzzlePiece#targetX}/{@link PuzzlePiece#targetY}) in board
     * coordinates. Shared edges inside the grid always interlock; the four rim edges
     * are flat.
     */
    static ArrayList cutPieces(Context context, Bitmap picture, int rows, int cols) {
        Random random = new Random();
        // Cell sizes stay fractional. Rounding each edge, not each width, makes cells tile without
        // gaps. Example: 1000 px over 3 columns gives lefts 0, 333, 667 and widths 333, 334, 333.
        float pieceWidth = (float) picture.getWidth() / cols;
        float pieceHeight = (float) picture.getHeight() / rows;
        // Example: a 300x200 cell gives tab = 44 and margin = 44 + 4 = 48 px.
        float tab = Math.min(pieceWidth, pieceHeight) * TAB_RATIO;
        int margin = (int) Math.ceil(tab) + OUTLINE_ROOM;

        // Edge shapes, decided once for the seams shared between two pieces: +1 bulges out,
        // -1 sinks in, and the shared side flips sign between that seam's two pieces.
        int[][] horizontal = new int[Math.max(rows - 1, 0)][cols];
        int[][] vertical = new int[rows][Math.max(cols - 1, 0)];
        for (int[] seam : horizontal) {
            for (int i = 0; i < seam.length; i++) seam[i] = random.nextBoolean() ? 1 : -1;
        }
        for (int[] seam : vertical) {
            for (int i = 0; i < seam.length; i++) seam[i] = random.nextBoolean() ? 1 : -1;
        }

        // Shared paints: the filled shape masks the photo (SRC_IN), then a translucent
        // white halo and a thin dark outline trace the piece's edge.
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint photo = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        photo.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Paint halo = new Paint(Paint.ANTI_ALIAS_FLAG);
        halo.setStyle(Paint.Style.STROKE);
        halo.setStrokeWidth(5f);
        halo.setColor(0x99FFFFFF);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setStyle(Paint.Style.STROKE);
        ink.setStrokeWidth(2f);
        ink.setStrokeJoin(Paint.Join.ROUND);
        ink.setColor(0x80000000);

        ArrayList pieces = new ArrayList(rows * cols);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int left = Math.round(col * pieceWidth);
                int top = Math.round(row * pieceHeight);
                int width = Math.round((col + 1) * pieceWidth) - left;
                int height = Math.round((row + 1) * pieceHeight) - top;

                // A seam value is the bulge of the upper or left piece. The piece on the other
                // side takes its negation, so a tab always meets a blank.
                Path shape = piecePath(margin, margin, width, height, tab,
                        row == 0 ? 0 : -horizontal[row - 1][col],           // top
                        row == rows - 1 ? 0 : horizontal[row][col],         // bottom
                        col == cols - 1 ? 0 : vertical[row][col],           // right
                        col == 0 ? 0 : -vertical[row][col - 1]);            // left

                Bitmap backing = Bitmap.createBitmap(width + 2 * margin, height + 2 * margin,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(backing);
                // Draw the filled shape first: SRC_IN then keeps picture pixels only where this
                // shape has alpha.
                canvas.drawPath(shape, fill);                                           // shape
                // Shifted so the cell's (left, top) in the picture lands at (margin, margin) in
                // the backing.
                canvas.drawBitmap(picture, margin - left, margin - top, photo);         // picture, clipped
                canvas.drawPath(shape, halo);                                           // crisp edges
                canvas.drawPath(shape, ink);

                PuzzlePiece piece = new PuzzlePiece(context);
                piece.setImageBitmap(backing);
                piece.pieceWidth = backing.getWidth();
                piece.pieceHeight = backing.getHeight();
                piece.margin = margin;
                // The target is the backing's top-left, so subtracting the margin puts the cell
                // content exactly over its board spot.
                piece.targetX = left - margin;
                piece.targetY = top - margin;
                pieces.add(piece);
            }
        }

        return pieces;
    }

    /** Border path of one piece at (ox, oy). Directions: 0 flat, +1 bulges out, -1 sinks in. */
    private static Path piecePath(float ox, float oy, int width, int height, float tab,
                                  int top, int bottom, int right, int left) {
        Path path = new Path();
        path.moveTo(ox, oy);
        edge(path, ox, oy, ox + width, oy, 0f, -1f, tab * top);                                  // top: left->right
        edge(path, ox + width, oy, ox + width, oy + height, 1f, 0f, tab * right);                // right: down
        edge(path, ox + width, oy + height, ox, oy + height, 0f, 1f, tab * bottom);              // bottom: right->left
        edge(path, ox, oy + height, ox, oy, -1f, 0f, tab * left);                                // left: up
        path.close();
        return path;
    }

    /**
     * Draws one edge from (x1, y1) to (x2, y2). A non-zero amount adds a tab offset
     * along (nx, ny), built from {@link #TAB} as one line and four cubic segments.
     */
    private static void edge(Path path, float x1, float y1, float x2, float y2, float nx, float ny, float amount) {
        // Zero amount draws a flat rim edge as one straight line.
        if (amount != 0) {
            // TAB has 13 points: one start point plus 4 cubics of 3 points each. Its u values
            // mirror around 0.5, so the tab looks the same when neighbours trace a seam in
            // opposite directions.
            float[] pts = new float[TAB.length * 2];
            for (int i = 0; i < TAB.length; i++) {
                float u = TAB[i][0];
                float offset = amount * TAB[i][1];
                // The normals passed in point outward from the piece, so a positive amount bulges
                // out and a negative one sinks in.
                pts[2 * i] = x1 + (x2 - x1) * u + nx * offset;
                pts[2 * i + 1] = y1 + (y2 - y1) * u + ny * offset;
            }
            path.lineTo(pts[0], pts[1]);
            // Skip the start point (index 0-1). Each cubic then uses 6 floats.
            for (int i = 2; i < pts.length; i += 6) {
                path.cubicTo(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], pts[i + 4], pts[i + 5]);
            }
        }
        path.lineTo(x2, y2);
    }
}
