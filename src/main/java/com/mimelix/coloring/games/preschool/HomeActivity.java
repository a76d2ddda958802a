/*
 * Home menu screen that wires each game button to open a different activity. onCreate inflates the
 * view binding, builds one MyMediaPlayer, then openGame attaches the click listeners; the binding
 * must exist before openGame runs because every listener is registered through it. Most handlers
 * follow the same sequence: a pop animation on the tapped view, a click sound, an optional write
 * to a static selector field, then startActivity. Because those selectors are static fields, a
 * value persists across screens until another button overwrites it, so handlers set it immediately
 * before launching.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.mimelix.coloring.games.preschool.colorByNumber.CBNGridActivity;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBook;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBookGlow;
import com.mimelix.coloring.games.preschool.databinding.ActivityHomeBinding;
import com.mimelix.coloring.games.preschool.doodleCreator.DoodleCreatorActivity;
import com.mimelix.coloring.games.preschool.glowDoodle.DrawActivityGlow2;
import com.mimelix.coloring.games.preschool.graph.GraphGridActivity;
import com.mimelix.coloring.games.preschool.halfColoring.HCGridActivity;
import com.mimelix.coloring.games.preschool.imageEditor.ImageEditorActivity;
import com.mimelix.coloring.games.preschool.mandala.MandalaActivity;
import com.mimelix.coloring.games.preschool.monsterSplash.MonsterSplashActivity;
import com.mimelix.coloring.games.preschool.pixelart.GridPixelArtActivity;
import com.mimelix.coloring.games.preschool.pojo.scratchColoring.ScratchColoringActivity;

public class HomeActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and shared by every button handler for its click sound; it is null
     * until then, so it must be assigned before any listener can fire.
     */
    MyMediaPlayer mediaPlayer;
    private ActivityHomeBinding binding;

    /**
     * Loads the pop_in_low animation afresh on each call and starts it on the tapped view;
     * startAnimation returns at once, so the screen launch that follows is not delayed by it.
     */
    private void animateClick(View v) {
        Animation animationPop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low);
        v.startAnimation(animationPop);
    }

    /**
     * Registers one listener per menu button; a view holds a single click listener, so calling
     * this again would only replace each listener rather than stacking them.
     */
    private void openGame() {
        binding.btnColoringBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                // Value 0 in the shared static selector goes with GridActivityColoringBook here;
                // the same activity is also opened with 6 and 15 by other buttons, so the selector
                // is what tells those entries apart.
                MyConstant.COlORING_BOOK_ID = 0;
                startActivity(new Intent(HomeActivity.this, GridActivityColoringBook.class));
            }
        });
        binding.btnColorGiftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one plays no pop animation before launching; it
                // stores -1 in the selector before ScratchColoringActivity starts.
                mediaPlayer.playClickSound();
//              Scratch Coloring
                MyConstant.COlORING_BOOK_ID = -1;
                startActivity(new Intent(HomeActivity.this, ScratchColoringActivity.class));
            }
        });
        binding.btnColByNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                // No selector is written here, so whatever value the last button left in the
                // static field is still present when this screen opens.
                startActivity(new Intent(HomeActivity.this, CBNGridActivity.class));
            }
        });
        binding.btnHalfMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                startActivity(new Intent(HomeActivity.this, HCGridActivity.class));
            }
        });
        binding.btnGlow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                // Four buttons store 8 before launching: this glow grid, DrawActivityGlow2,
                // MandalaActivity and DoodleCreatorActivity.
                MyConstant.COlORING_BOOK_ID = 8;
                startActivity(new Intent(HomeActivity.this, GridActivityColoringBookGlow.class));
            }
        });
        binding.btnGlow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = 8;
                startActivity(new Intent(HomeActivity.this, DrawActivityGlow2.class));
            }
        });
        binding.btnGlow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = 8;
                startActivity(new Intent(HomeActivity.this, MandalaActivity.class));
            }
        });
        binding.btnGlow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = 8;
                startActivity(new Intent(HomeActivity.this, DoodleCreatorActivity.class));
            }
        });
        binding.btnHalfColoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                // Stores 16 before opening GraphGridActivity.
                MyConstant.COlORING_BOOK_ID = 16;
                startActivity(new Intent(HomeActivity.this, GraphGridActivity.class));
            }
        });
        binding.btnLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();

                MyConstant.COlORING_BOOK_ID = 6;
                startActivity(new Intent(HomeActivity.this, GridActivityColoringBook.class));
            }
        });
        binding.btnMeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();

                MyConstant.COlORING_BOOK_ID = 15;
                startActivity(new Intent(HomeActivity.this, GridActivityColoringBook.class));
            }
        });
        binding.btnBalloon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                animateClick(v);
                mediaPlayer.playClickSound();

                // 100 goes with Balloon_n_RocketActivity; the monster and draw-gallery buttons
                // below both use 101.
                MyConstant.COlORING_BOOK_ID = 100;
                startActivity(new Intent(HomeActivity.this, Balloon_n_RocketActivity.class));
            }
        });
        binding.btnMonster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                animateClick(v);

                mediaPlayer.playClickSound();

                MyConstant.COlORING_BOOK_ID = 101;
                startActivity(new Intent(HomeActivity.this, MonsterSplashActivity.class));
            }
        });
        binding.btnRocket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                animateClick(v);
                mediaPlayer.playClickSound();

                MyConstant.COlORING_BOOK_ID = 101;
                // The target is named by its fully qualified class string instead of a class
                // literal, so nothing checks it at compile time; if no such activity is declared
                // for this package, startActivity throws ActivityNotFoundException and nothing
                // here catches it.
                Intent i = new Intent();
                i.setClassName(
                        getPackageName(),
                        "com.mimelix.coloring.games.preschool.learntodraw.LearnToDrawGalleryActivity"
                );
                startActivity(i);
            }
        });
        binding.btnPicEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                startActivity(new Intent(HomeActivity.this, ImageEditorActivity.class));
            }
        });
        binding.btnPixelArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                // Pixel art uses its own static GRID_TYPE rather than the shared selector, set to
                // 10 before launch; the intent is built from the application context, which only
                // supplies the package for the component.
                GridPixelArtActivity.GRID_TYPE = 10;
                startActivity(new Intent(getApplicationContext(), GridPixelArtActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the binding and setting it as content must come before openGame, which
        // dereferences binding for every button.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaPlayer = new MyMediaPlayer(HomeActivity.this);
        openGame();
    }
}
