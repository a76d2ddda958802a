package com.mimelix.coloring.games.preschool.halfColoring;

import android.graphics.Color;

import java.util.ArrayDeque;

/**
 * Scanline flood fill for HalfColoringPage, the sibling of colorByNumber.ColorFiller with a second
 * array: the region is found in refPixels, the unpainted picture, and painted into pixels. Pixel
 * (x, y) sits at index y * width + x in both.
 */
public class ColorFiller {
    private final int[] pixels;
    private final int[] refPixels;
    private final int width;
    private final int height;
    private int fillColor;
    private final int[] targetColor = new int[3];
    private int[] tolerance = {0, 0, 0};

    public ColorFiller(int targetColor, int fillColor, int[] pixels, int[] refPixels, int width, int height) {
        this.pixels = pixels;
        this.refPixels = refPixels;
        this.width = width;
        this.height = height;
        this.fillColor = fillColor;
        setTargetColor(targetColor);
    }

    private void setTargetColor(int color) {
        targetColor[0] = Color.red(color);
        targetColor[1] = Color.green(color);
        targetColor[2] = Color.blue(color);
    }

    public void setTolerance(int tol) {
        this.tolerance = new int[]{tol, tol, tol};
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    // Every RGB channel of the unpainted pixel within tolerance of the target; alpha is ignored.
    private boolean matches(int i) {
        int p = refPixels[i];
        return Math.abs(Color.red(p) - targetColor[0]) <= tolerance[0]
                && Math.abs(Color.green(p) - targetColor[1]) <= tolerance[1]
                && Math.abs(Color.blue(p) - targetColor[2]) <= tolerance[2];
    }

    /**
     * As in the sibling, the target is the seed's colour, here read from the unpainted picture, so
     * a region filled before is found again with its first bounds. Seeds outside the picture are
     * ignored.
     */
    public void floodFill(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        setTargetColor(refPixels[y * width + x]);
        boolean[] visited = new boolean[width * height];
        ArrayDeque<int[]> spans = new ArrayDeque<>();
        spans.add(fillSpan(x, y, visited));
        while (!spans.isEmpty()) {
            int[] span = spans.poll();
            for (int row = span[2] - 1; row <= span[2] + 1; row += 2) {
                if (row < 0 || row >= height) continue;
                for (int i = span[0]; i <= span[1]; i++) {
                    int idx = row * width + i;
                    if (!visited[idx] && matches(idx)) {
                        spans.add(fillSpan(i, row, visited));
                    }
                }
            }
        }
    }

    // Paints the run through (x, y) and returns it as {left, right, y}.
    private int[] fillSpan(int x, int y, boolean[] visited) {
        int row = y * width;
        int left = x;
        while (left > 0 && !visited[row + left - 1] && matches(row + left - 1)) left--;
        int right = x;
        while (right < width - 1 && !visited[row + right + 1] && matches(row + right + 1)) right++;
        for (int i = left; i <= right; i++) {
            pixels[row + i] = fillColor;
            visited[row + i] = true;
        }
        return new int[]{left, right, y};
    }
}
