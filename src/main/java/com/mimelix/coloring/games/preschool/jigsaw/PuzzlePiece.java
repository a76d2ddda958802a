package com.mimelix.coloring.games.preschool.jigsaw;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One cut-out jigsaw piece: the image cropped to the piece's border silhouette, on a
 * transparent backing bitmap that is {@link #margin} px larger on every side - tabs
 * may protrude beyond the cell and need that room.
 *
 * <p>Position convention: {@code getX()}/{@code getY()} are the backing bitmap's top-left
 * in tray coordinates. The piece is solved once its top-left coincides with
 * (targetX, targetY).</p>
 */
public class PuzzlePiece extends AppCompatImageView {

    /** Top-left of this piece (incl. margin) on the board, board-local px. */
    public float targetX, targetY;

    /** Transparent px added around the cell on every side. */
    public int margin;

    /** Backing bitmap size in px (cell size + 2 * margin). */
    public int pieceWidth, pieceHeight;

    /** false once placed - locked pieces stop reacting to touches. */
    public boolean canMove = true;

    /**
     * Only the code constructor exists, so pieces cannot be inflated from XML. PuzzleCutter fills
     * the size, margin and target fields right after construction.
     */
    public PuzzlePiece(Context context) {
        super(context);
    }
}
