/*
 * Coloring screen for a single landscape picture, built on DrawActivity's setup methods. The
 * picture's drawable id comes from the EXTRA_PICTURE intent extra and is decoded into
 * MyConstant.selectedImageFromBitmap. Whether that worked is stored in
 * MyConstant.fromGridActivityColoringBook before initialize runs. Views, the color picker, the top
 * ad and the first set of fill colors are then wired up, and LandscapeDrawActivity2 is named as
 * the next screen.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.util.List;

public class LandscapeDrawActivity extends DrawActivity {

    private static final String TAG = "LandscapeDrawActivity";
    public static final String EXTRA_PICTURE = "landscape_picture";

    /**
     * Returns false when the extra is missing (read as 0) or the resource fails to decode, leaving
     * the shared bitmap untouched. Setting inScaled to false keeps the bitmap at its stored pixel
     * size instead of scaling it to screen density.
     */
    private boolean setUpSelectedPicture() {
        int pictureRes = getIntent().getIntExtra(EXTRA_PICTURE, 0);
        if (pictureRes == 0) {
            Log.e(TAG, "setUpSelectedPicture: no picture passed");
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), pictureRes, options);
        if (bitmap == null) {
            Log.e(TAG, "setUpSelectedPicture: failed to decode " + pictureRes);
            return false;
        }
        MyConstant.selectedImageFromBitmap = bitmap;
        return true;
    }

    @Override
    protected Class getNextActivityClass() {
        return LandscapeDrawActivity2.class;
    }

    @Override
    protected String getImageTitle() {
        return "landscape_art_";
    }

    @Override
    protected void returnToGallery() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyLocale().setUpLocale(this);
        setContentView(R.layout.activity_landscape_draw);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // setting up relationship between activity and draw activity
        drawActivity = this;
        // Shared state is set before initialize runs.
        MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_LANDSCAPE;

        MyConstant.fromLearnToDraw = false;
        // The decode result becomes the flag, so a missing or undecodable picture leaves it false.
        MyConstant.fromGridActivityColoringBook = setUpSelectedPicture();

        initialize();

        initializeOnSizeChangedValue();

        initializeMediaPlayer();

        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnLoad() {

            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnClose() {

            }
        }, MyConstant.ISGG);

        findByViewIds();
        setUpColorPicker();
        setAd(adViewTopLayout);

        // Fill-type 0 data fills the bottom color bar, then the default color is set, then the
        // same data is refreshed.
        List<Data> dataArrayList = getFillTypeData(0);
        setBottomColorLayout(dataArrayList);
        setDefaultColor();
        refreshData(dataArrayList);

    }


    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        // A positive buy choice hides the top ad each time the screen resumes.
        if (SharedPreference.getBuyChoise(this) > 0) {
            adViewTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Called each time the window gains focus.
            RateUsManager.maybeShowRateDialog(this);
        }
    }


}
