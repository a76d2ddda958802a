/*
 * Holds an int array and five ImageViews, fixed at construction, and on each click passes them
 * with the clicked view to RateUsManager.setOneStar. The class keeps no state of its own and adds
 * no logic, so all click behavior lives in that static method.
 */
package com.mimelix.coloring.games.preschool;

import android.view.View;
import android.widget.ImageView;

public final class RateUsClickListener implements View.OnClickListener {
    /**
     * Holds the caller's array reference rather than a copy, so changes the caller makes later are
     * seen on the next click.
     */
    public final int[] colorIds;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;

    public RateUsClickListener(int[] colorIds, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage) {
        this.colorIds = colorIds;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }

    @Override
    public final void onClick(View v) {
        RateUsManager.setOneStar(colorIds, firstImage, secondImage, thirdImage, fourthImage, fifthImage, v);
    }
}
