/*
 * Flood-fills a connected region of similar color in a bitmap, using a solid color or a tiled
 * pattern. Pixels are held in the shared arrays MyConstant.pixels, which receives the paint, and
 * MyConstant.expPixels, an untouched copy used for color tests. floodFill takes the target color
 * from the seed pixel, and fillSpan paints a horizontal run and queues it. The main loop scans the
 * rows above and below each queued run for matching unvisited pixels and starts new spans there.
 * The result stays in MyConstant.pixels; the image bitmap itself is not written by the fill.
 */
package com.mimelix.coloring.games.preschool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public class QueueLinearFloodFiller {
    /**
     * The bitmap whose pixels are in patternPixels, so the pattern is read again only when a
     * different bitmap is selected.
     */
    private Bitmap cachedPattern;
    protected Bitmap image = null;
    private int patternHeight;
    private int patternWidth;
    /**
     * Holds FloodFillRange runs that are painted but whose neighbouring rows are not yet scanned.
     */
    protected Queue queue;
    private int[] patternPixels;

    protected int fillColor = 0;
    protected int height = 0;
    protected int width = 0;
    /**
     * Inclusive allowed distance per channel, in red, green, blue order.
     */
    protected int[] tolerance = {0, 0, 0};
    protected boolean[] visited;
    //visited flags for checking pixels in fillSpan()
    protected int[] targetColor = {0, 0, 0};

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

    private void loadPixels() {
        int size = this.width * this.height;
        // The arrays are reallocated only when the image size changes; both then get the same
        // pixels, and expPixels keeps the original colors so matching is unaffected by painting.
        if (MyConstant.pixels == null || MyConstant.pixels.length != size) {
            MyConstant.pixels = new int[size];
        }
        if (MyConstant.expPixels == null || MyConstant.expPixels.length != size) {
            MyConstant.expPixels = new int[size];
        }
        this.image.getPixels(MyConstant.pixels, 0, this.width, 0, 0, this.width, this.height);
        this.image.getPixels(MyConstant.expPixels, 0, this.width, 0, 0, this.width, this.height);
    }

    /**
     * Paints one pixel with the fill color, or with the tiled pattern when one is set.
     */
    private void paintPixel(int idx, int x, int y) {
        int[] pp = this.patternPixels;
        if (pp != null) {
            // The pattern repeats on a PP_WIDTH by PP_HEIGHT grid; where the pattern bitmap is
            // smaller than a cell, such as a 64-pixel-wide pattern at wx 70, the pixel falls back
            // to fillColor.
            int wx = x % MyConstant.PP_WIDTH;
            int hy = y % MyConstant.PP_HEIGHT;
            if (wx < this.patternWidth && hy < this.patternHeight) {
                MyConstant.pixels[idx] = pp[hy * this.patternWidth + wx];
                return;
            }
        }
        MyConstant.pixels[idx] = this.fillColor;
    }

    /**
     * Checks whether the pixel at offset lies within the tolerance of the target color.
     */
    protected boolean matchesTarget(int offset) {
        // Alpha is ignored; only red, green and blue are compared. For example, target red 200
        // with tolerance 10 accepts 190 to 210.
        int expPixel = MyConstant.expPixels[offset];
        int r = (expPixel >>> 16) & 0xff;
        int g = (expPixel >>> 8) & 0xff;
        int b = (expPixel) & 0xff;

        return r >= this.targetColor[0] - this.tolerance[0] &&
                r <= this.targetColor[0] + this.tolerance[0] &&
                g >= this.targetColor[1] - this.tolerance[1] &&
                g <= this.targetColor[1] + this.tolerance[1] &&
                b >= this.targetColor[2] - this.tolerance[2] &&
                b <= this.targetColor[2] + this.tolerance[2];
    }

    /**
     * Starts at the given y, x coordinates and extends the area filling
     * left and right.
     */
    protected void fillSpan(int x, int y) {
        // Precondition: (x, y) lies inside the image; the start pixel is painted without a match
        // test, so callers must check it first.
        int width_y = width * y;                     // cache multiplication
        int left = x;

        // Fill row from x to the left; the start pixel is always painted
        while (true) {
            int offset = width_y + left;
            paintPixel(offset, left, y);
            visited[offset] = true;
            int next = left - 1;
            if (next < 0 || visited[width_y + next] || !matchesTarget(width_y + next)) {
                break;
            }
            left = next;
        }

        // Fill row right from x
        int right;
        for (right = x + 1; right < width; right++) {
            int offset = width_y + right;
            if (visited[offset] || !matchesTarget(offset)) {
                break;
            }
            paintPixel(offset, right, y);
            visited[offset] = true;
        }
        // The loop exits one past the last painted pixel; if nothing to the right matched, right
        // ends equal to x.
        right--;
        queue.offer(new FloodFillRange(left, right, y));
    }

    protected void prepareFill() {
        // Sized from MyConstant.pixels, so that array must already match width times height.
        int size = MyConstant.pixels.length;
        if (this.visited == null || this.visited.length != size) {
            this.visited = new boolean[size];
        } else {
            // Visited flags are cleared on every fill, so each call starts fresh.
            Arrays.fill(this.visited, false);
        }
        this.queue = new ArrayDeque();

        Bitmap srcBmp = MyConstant.selectedPatternBitmap;
        // Fill type 0, or no usable pattern bitmap, means a solid fillColor fill.
        if (MyConstant.TYPE_FILL == 0 || srcBmp == null || srcBmp.isRecycled()) {
            this.patternPixels = null;
            this.cachedPattern = null;
            return;
        }
        if (srcBmp != this.cachedPattern) {
            this.patternWidth = srcBmp.getWidth();
            this.patternHeight = srcBmp.getHeight();
            this.patternPixels = new int[this.patternWidth * this.patternHeight];
            srcBmp.getPixels(this.patternPixels, 0, this.patternWidth,
                    0, 0, this.patternWidth, this.patternHeight);
            this.cachedPattern = srcBmp;
        }
    }

    public void copyImage(Bitmap copyFrom) {
        this.width = copyFrom.getWidth();
        this.height = copyFrom.getHeight();
        Bitmap.Config config = Bitmap.Config.RGB_565;
        // Copying into RGB_565 drops alpha and reduces color depth, so matching works on the
        // rounded colors.
        this.image = Bitmap.createBitmap(this.width, this.height, config);
        new Canvas(this.image).drawBitmap(copyFrom, 0.0f, 0.0f, null);
        loadPixels();
    }

    public void floodFill(int startX, int startY) {
        int startPixel;
        // A seed outside the image does nothing.
        if (startX >= 0 && startY >= 0 && startX < this.width && startY < this.height) {
            prepareFill();
            startPixel = MyConstant.expPixels[(this.width * startY) + startX];
            // The target comes from the seed pixel and replaces any value set by setTargetColor.
            this.targetColor[0] = (startPixel >> 16) & 255;
            this.targetColor[1] = (startPixel >> 8) & 255;
            this.targetColor[2] = startPixel & 255;
            fillSpan(startX, startY);
            while (true) {
                if (!this.queue.isEmpty()) {
                    FloodFillRange range = (FloodFillRange) this.queue.remove();
                    int downPxIdx = (this.width * (range.y + 1)) + range.startX;
                    // On the top row this index is negative, but range.y > 0 is tested first and
                    // the array is never read there; the bottom row is guarded the same way.
                    int upPxIdx = (this.width * (range.y - 1)) + range.startX;
                    int i = range.startX;
                    while (i <= range.endX) {
                        if (range.y > 0 && !this.visited[upPxIdx] && matchesTarget(upPxIdx)) {
                            // The new span marks its pixels visited, so later values of i inside
                            // it are skipped.
                            fillSpan(i, range.y - 1);
                        }
                        if (range.y < this.height - 1 && !this.visited[downPxIdx] && matchesTarget(downPxIdx)) {
                            fillSpan(i, range.y + 1);
                        }
                        i++;
                        downPxIdx++;
                        upPxIdx++;
                    }
                } else {
                    return;
                }
            }
        }
    }

    public QueueLinearFloodFiller(Bitmap bitmap) {
        // Works on a copy, so the caller's bitmap is not drawn into.
        copyImage(bitmap);
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public Bitmap getImage() {
        return this.image;
    }

    /**
     * Returns the live array, so changing it changes later matching.
     */
    public int[] getTolerance() {
        return this.tolerance;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setTargetColor(int targetColor) {
        this.targetColor[0] = Color.red(targetColor);
        this.targetColor[1] = Color.green(targetColor);
        this.targetColor[2] = Color.blue(targetColor);
    }

    /**
     * Uses the given bitmap directly, without copying.
     */
    public void useImage(Bitmap img) {
        this.width = img.getWidth();
        this.height = img.getHeight();
        this.image = img;
        loadPixels();
    }

    public void setTolerance(int tolerance) {
        this.tolerance = new int[]{tolerance, tolerance, tolerance};
    }

    public void setTolerance(int tolerance[]) {
        // The caller's array is kept by reference, so later edits to it affect matching.
        this.tolerance = tolerance;
    }

    public QueueLinearFloodFiller(int targetColor, int fillColor) {
        // Takes its size from the drawing dimensions and loads no image; floodFill then relies on
        // the shared pixel arrays already matching this size.
        this.width = MyConstant.drawWidth;
        this.height = MyConstant.drawHeight;

        this.setFillColor(fillColor);
        this.setTargetColor(targetColor);
    }
}
