/*
 * Moves a bitmap upward in a repeating loop. Each update first places the rectangle on the current
 * centre and then shifts the centre, and draw paints into that rectangle, so the picture trails
 * the position by one update.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

public class Hint {
    Paint paint = new Paint();
    Bitmap bitmap;
    float height;
    float width;
    float posX;
    float posY;
    int counter;
    boolean active = true;
    RectF rect = new RectF();


    public Hint(Bitmap image, float height, float width, float posX, float posY) {
        this.bitmap = image;
        this.height = height;
        this.width = width;

        this.posX = posX;
        this.posY = posY;
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, null, this.rect, this.paint);
    }



    public void update() {
        rect.set(posX - (width / 2), posY - (height / 2), posX + (width / 2), posY + (height / 2));

        counter++;

        // After 100 updates that each subtract 5 px, the 101st adds 101 * 5 = 505 and then
        // subtracts 5, which puts posY back where it started. The hint climbs 500 px and snaps
        // back every 101 updates.
        if(counter > 100){
            posY = posY + (counter * 5);
            counter = 0;
        }

        posY = posY - 5;

        Log.d("HINT_CHECK", "update: "+counter);

    }

}
