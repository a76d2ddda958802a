/*
 * Draws a square pixel-art grid and lets a touch paint or erase cells. Painted cells are Grid
 * objects (row, column, color index) kept in a list. onDraw fills each painted cell with its color
 * from MyConstant.colorArray. When PixelArtActivity.P is set, it outlines the hint cells, then
 * draws the grid lines on top. Cell size comes from integer division of the view size by the row
 * and column counts. It is worked out again whenever either count or the view size changes.
 * Touches use the shared MyConstant.selected_color and MyConstant.eraser. Lifting the finger calls
 * checkGrid on the hosting PixelArtActivity.
 */
package com.mimelix.coloring.games.preschool.pixelart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.coloring.games.preschool.MyConstant;

import java.util.ArrayList;

public class PixelDrawing extends View {
    Context context;
    /**
     * Grid cells currently painted; at most one entry per row and column, because touch handling
     * replaces rather than duplicates.
     */
    ArrayList filledCells;
    ArrayList hintCells;
    private int numColumns, numRows;
    private int cellWidth, cellHeight;
    private Paint blackPaint = new Paint();
    private Bitmap baseDesign;
    private Paint paint = new Paint();
    private Paint hintPaint = new Paint();

    public PixelDrawing(Context context, AttributeSet attrs) {
        super(context, attrs);
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        hintPaint.setStyle(Paint.Style.STROKE);
        hintPaint.setStrokeWidth(7.0f);
        setNumColumns(10);
        setNumRows(10);

        filledCells = new ArrayList<Grid>();
        hintCells = new ArrayList<Grid>();

        this.context = context;


    }

    /**
     * Before layout the width and height are 0, so cells stay 0 until onSizeChanged calls this
     * again. The integer division can leave a strip, e.g. 430 px / 15 columns gives 28 px cells
     * covering 420.
     */
    private void calculateDimensions() {
        if (numColumns < 1 || numRows < 1) {
            return;
        }

        cellWidth = getWidth() / numColumns;
        cellHeight = getHeight() / numRows;


        invalidate();
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        calculateDimensions();
    }

    public int getNumRows() {
        return numRows;
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        calculateDimensions();
    }

    /**
     * Inner lines are 1 px, while the first line of each direction and the two closing lines are 7
     * px, which frames the grid. The closing lines sit at count × cell size − 1 rather than at the
     * view edge, so the frame follows the grid when division leaves a strip.
     */
    public void initializeBaseDesign(Canvas baseCanvas) {




        for (int i = 0; i < numColumns; i++) {
            if (i == 0) {
                blackPaint.setStrokeWidth(7.0f);
            } else {
                blackPaint.setStrokeWidth(1.0f);
            }
            baseCanvas.drawLine(i * cellWidth, 0, i * cellWidth, getHeight(), blackPaint);
        }



        for (int i = 0; i < numRows; i++) {
            if (i == 0) {
                blackPaint.setStrokeWidth(7.0f);
            } else {
                blackPaint.setStrokeWidth(1.0f);
            }
            baseCanvas.drawLine(0, i * cellHeight, getWidth(), i * cellHeight, blackPaint);

        }
        blackPaint.setStrokeWidth(7.0f);
        baseCanvas.drawLine(0, getNumRows() * cellHeight -1, getWidth(), getNumRows() * cellHeight -1, blackPaint);
        baseCanvas.drawLine(getNumColumns() * cellWidth -1, 0, getNumColumns() * cellWidth -1, getHeight(), blackPaint);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clearing to white first means erased cells disappear on redraw.
        canvas.drawColor(Color.WHITE);
        if (numColumns == 0 || numRows == 0) {
            return;
        }


        for (int i = 0; i < filledCells.size(); i++) {
            paint.setColor(getResources().getColor(MyConstant.colorArray[((Grid) filledCells.get(i)).getColor()]));

            canvas.drawRect(
                    ((Grid) filledCells.get(i)).getColumn() * cellWidth,
                    ((Grid) filledCells.get(i)).getRow() * cellHeight,
                    (((Grid) filledCells.get(i)).getColumn() + 1) * cellWidth,
                    (((Grid) filledCells.get(i)).getRow() + 1) * cellHeight,
                    paint);


        }


        if (PixelArtActivity.P) {
            for (int i = 0; i < hintCells.size(); i++) {

                // Hints are drawn as 7 px outlines inset by 4 px, so they stay inside their cell
                // and do not cover the grid lines.
                hintPaint.setColor(getResources().getColor(MyConstant.colorArray[((Grid) hintCells.get(i)).getColor()]));

                canvas.drawRect(
                        (((Grid) hintCells.get(i)).getColumn() * cellWidth) + 4,
                        (((Grid) hintCells.get(i)).getRow() * cellHeight) + 4,
                        (((Grid) hintCells.get(i)).getColumn() + 1) * cellWidth - 4,
                        (((Grid) hintCells.get(i)).getRow() + 1) * cellHeight - 4,
                        hintPaint);

            }
        }


        // Drawn last so the grid lines stay visible over filled cells.
        initializeBaseDesign(canvas);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        baseDesign = null;

        // Cell sizes depend on the view size, so they must be recomputed here.
        calculateDimensions();
    }

    /**
     * Matches on row and column only; the color is ignored, so a cell in another color still
     * counts as present.
     */
    private boolean isExist(Grid grid) {
        boolean status = false;
        for (int i = 0; i < filledCells.size(); i++) {

            if (((Grid) filledCells.get(i)).getRow() == grid.getRow() && ((Grid) filledCells.get(i)).getColumn() == grid.getColumn()) {
                status = true;
                break;

            }

        }

        return status;
    }

    /**
     * Returns 0 when no cell matches, so callers must check isExist first, as both touch branches
     * do.
     */
    private int getIndex(Grid grid) {
        int index = 0;
        for (int i = 0; i < filledCells.size(); i++) {

            if (((Grid) filledCells.get(i)).getRow() == grid.getRow() && ((Grid) filledCells.get(i)).getColumn() == grid.getColumn()) {

                index = i;
                break;

            }

        }

        return index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Grid grid;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            invalidate();
        }

        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Casting truncates toward zero, e.g. x = 100 with 43 px cells gives column 2, and
                // a touch a few pixels left of the view still maps to column 0; the bounds check
                // below rejects the rest.
                int touchedCol = (int) (event.getX() / cellWidth);
                int touchedRow = (int) (event.getY() / cellHeight);
                grid = new Grid(touchedRow, touchedCol, MyConstant.selected_color);
                if (touchedRow >= 0 && touchedCol >= 0 && touchedRow < getNumRows() && touchedCol < getNumColumns()) {
                    if (MyConstant.eraser == true) {
                        if (isExist(grid)) {
                            filledCells.remove(getIndex(grid));
                        }

                    } else {
                        // Painting an already filled cell overwrites its color in place instead of
                        // adding a second entry.
                        if (!isExist(grid)) {
                            filledCells.add(grid);
                        } else {
                            Grid grid1 = new Grid(touchedRow, touchedCol, MyConstant.selected_color);
                            filledCells.set(getIndex(new Grid(touchedRow, touchedCol, MyConstant.selected_color)), grid1);
                        }
                    }

                }
                invalidate();

                Log.d("DRAW_TEST", touchedRow + " : " + touchedCol);
                break;

            // Dragging repeats the down logic for every cell crossed, so strokes paint or erase
            // continuously.
            case MotionEvent.ACTION_MOVE:
                touchedCol = (int) (event.getX() / cellWidth);
                touchedRow = (int) (event.getY() / cellHeight);
                grid = new Grid(touchedRow, touchedCol, MyConstant.selected_color);
                if (touchedRow >= 0 && touchedCol >= 0 && touchedRow < getNumRows() && touchedCol < getNumColumns()) {
                    if (MyConstant.eraser == true) {
                        if (isExist(grid)) {
                            filledCells.remove(getIndex(grid));
                        }

                    } else {
                        if (!isExist(grid)) {
                            filledCells.add(grid);
                        } else {
                            Grid grid1 = new Grid(touchedRow, touchedCol, MyConstant.selected_color);
                            filledCells.set(getIndex(new Grid(touchedRow, touchedCol, MyConstant.selected_color)), grid1);
                        }
                    }

                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:

                ((PixelArtActivity) context).checkGrid();
                break;
        }


        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    public void setPicture(ArrayList<Grid> picture){
        // Keeps the caller's list itself, so later touch edits change that list. This does not
        // redraw, but the adapter adds the view afterwards, which triggers a draw.
        this.filledCells = picture;
    }

    public void setHintPicture(ArrayList<Grid> picture){
        // Redraws right away, so a new hint shows without waiting for a touch.
        this.hintCells = picture;
        invalidate();
    }
}
