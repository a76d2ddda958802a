/*
 * Flood-fills a region of a row-major ARGB pixel array with one color, using a queue of horizontal
 * scanline runs. A fill starts at one pixel and takes that pixel's RGB as the target. It then
 * replaces every 4-connected pixel whose red, green and blue each lie within tolerance of that
 * target. The pixels are either read from a bitmap or handed in by the caller, and floodFill
 * writes into that same array, so a caller that passed its own array sees the result there.
 * Visited flags and the queue are rebuilt by each floodFill call.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.Queue;

public class ColorFiller {
    protected Bitmap image = null;
    protected int fillColor;
    /**
     * Red, green and blue of the color being replaced; floodFill overwrites these with the start
     * pixel's channels.
     */
    protected int[] targetColor = {0, 0, 0};
    /**
     * Allowed distance per channel, inclusive on both sides: a target red of 255 with tolerance 60
     * accepts red from 195 through 255.
     */
    protected int[] tolerance = {0, 0, 0};


    protected int width;

    protected int height;

    /**
     * One flag per pixel, with the same y * width + x indexing as pixels; a set flag keeps a pixel
     * from being filled or queued twice.
     */
    protected boolean[] visited;

    /**
     * FIFO of FloodFillRange runs that are already filled but whose neighbouring rows still need
     * scanning.
     */
    protected Queue rangeQueue;
    /**
     * Row-major pixels, width values per row; the fill writes fillColor straight into this array.
     */
    int[] pixels;

    /**
     * A filled run on row y, covering startX through endX, both inclusive.
     */
    protected class FloodFillRange {
        public int startX;
        public int endX;
        public int y;

        public FloodFillRange(int startX, int endX, int y) {
            this.startX = startX;
            this.endX = endX;
            this.y = y;
        }
    }

    /**
     * Compares the pixel at a flat index against targetColor with alpha ignored; an index past the
     * end of the array counts as no match.
     */
    protected boolean matchesTarget(int position) {
        if (position >= this.pixels.length) {
            return false;
        }
        int pixel = this.pixels[position];
        int redValue = Color.red(pixel);
        int greenValue = Color.green(pixel);
        int blueValue = Color.blue(pixel);
        return (redValue >= this.targetColor[0] - this.tolerance[0]) && (redValue <= this.targetColor[0] + this.tolerance[0]) &&
                (greenValue >= this.targetColor[1] - this.tolerance[1]) && (greenValue <= this.targetColor[1] + this.tolerance[1]) &&
                (blueValue >= this.targetColor[2] - this.tolerance[2]) && (blueValue <= this.targetColor[2] + this.tolerance[2]);
    }

    // Fills the horizontal run through (west, y) and queues it so the rows above and below get checked.
    protected void fillScanline(int west, int y) {
        // Walks left from the start pixel, filling as it goes, and stops at column 0, at a visited
        // pixel or at a non-matching one; i ends as the leftmost filled x.
        int start = y * this.width + west;
        int i = west;
        for (; true; start--) {
            this.pixels[start] = this.fillColor;
            this.visited[start] = true;
            if (i - 1 < 0 || this.visited[start - 1] || !this.matchesTarget(start - 1)) {
                break;
            }
            --i;
        }
        // Then walks right from the same pixel to the last column or a blocker, so a run found
        // from x 5 that spreads over 3..7 queues (3, 7, y).
        int east = west;
        start = y * this.width + west;
        for (; true; start++) {
            this.pixels[start] = this.fillColor;
            this.visited[start] = true;
            if (east + 1 >= this.width || this.visited[start + 1] || !this.matchesTarget(start + 1)) {
                break;
            }
            ++east;
        }
        FloodFillRange range = new FloodFillRange(i, east, y);

        this.rangeQueue.offer(range);
    }

    /**
     * Allocates fresh visited flags and an empty queue sized to the current pixel array; does
     * nothing when no pixels are set.
     */
    protected void initBuffers() {
        if (this.pixels != null) {
            int size = this.pixels.length;
            this.visited = new boolean[size];
            this.rangeQueue = new LinkedList();
        }
    }

    /**
     * Works on a copy of the bitmap; see copyImage.
     */
    public ColorFiller(Bitmap image) {
        copyImage(image);
    }

    /**
     * Uses the caller's pixel array directly, so fills show up in it; width and height must
     * describe that array's row layout.
     */
    public ColorFiller(int targetColor, int fillColor, int[] pixels, int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;

        setFillColor(fillColor);
        setTargetColor(targetColor);
    }


    /**
     * Draws the source into a new RGB_565 bitmap of the same size and reads that copy's pixels, so
     * a fill does not change the source bitmap.
     */
    public void copyImage(Bitmap image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.image = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(this.image);
        canvas.drawBitmap(image, 0.0f, 0.0f, null);
        this.pixels = new int[this.width * this.height];
        this.image.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Fills the start run, then repeatedly takes a queued run and, for each x in it, starts a new
     * run above or below at any unvisited matching pixel. Because fillScanline marks its whole run
     * visited, later x positions over the same run are skipped.
     */
    public void floodFill(int x, int y) {

        System.err.println("boook:: floodFill");
        // Visited flags are reset before each fill; otherwise pixels from an earlier fill would
        // block this one.
        initBuffers();
        // The target is taken from the start pixel, replacing any color given to setTargetColor.
        int startColor = this.pixels[y * this.width + x];
        this.targetColor[0] = Color.red(startColor);
        this.targetColor[1] = Color.green(startColor);
        this.targetColor[2] = Color.blue(startColor);
        fillScanline(x, y);
        while (this.rangeQueue.size() > 0) {
            FloodFillRange range = (FloodFillRange) this.rangeQueue.remove();
            int upY = range.y - 1;
            int downY = range.y + 1;
            // Flat indexes of the pixels directly above and below startX; both advance by one per
            // step of i.
            int upIdx = upY * this.width + range.startX;
            int downIdx = downY * this.width + range.startX;
            for (int i = range.startX; i <= range.endX; i++) {
                try {
                    // The length check and range.y > 0 come before the array read, so row 0 never
                    // looks above itself and its negative upIdx is never read.
                    if ((upIdx < this.visited.length) &&
                            (range.y > 0) && (!this.visited[upIdx]) && (matchesTarget(upIdx))) {
                        fillScanline(i, upY);
                    }
                    upIdx++;

                    // range.y < height - 1 keeps the last row from looking below itself.
                    if ((downIdx < this.visited.length) &&
                            (range.y < this.height - 1) && (!this.visited[downIdx]) && (matchesTarget(downIdx))) {
                        fillScanline(i, downY);
                    }
                    downIdx++;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public int[] getTolerance() {
        return this.tolerance;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    /**
     * Only RGB is kept; the alpha of color is dropped.
     */
    public void setTargetColor(int color) {
        this.targetColor[0] = Color.red(color);
        this.targetColor[1] = Color.green(color);
        this.targetColor[2] = Color.blue(color);
    }

    /**
     * Stores the given array itself, so later changes to that array change the tolerance.
     */
    public void setTolerance(int[] tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * Unlike copyImage, keeps the given bitmap as image and reads its pixels as they are.
     */
    public void useImage(Bitmap image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.image = image;
        this.pixels = new int[this.width * this.height];
        image.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    public void setTolerance(int tol) {
        System.err.println("boook:: setTolerance");
        this.tolerance = new int[]{tol, tol, tol};
    }
}
