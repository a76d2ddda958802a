/*
 * Shows a two-column grid of drawing pictures, each identified by an XML resource id, and opens
 * the drawing screen for the one that is tapped. onCreate runs a fixed order: it sets the layout,
 * then initIds binds views and listeners, initialiseMusic creates the sound players, and loadList
 * fills the list and attaches the adapter. Click handlers therefore rely on mediaPlayer existing
 * before any tap. Short taps on the mute, YouTube and more-apps buttons only show a hint, and
 * their actions run on long press. Background music follows the shared MyConstant.MUSIC_SETTING
 * flag, which the mute long press flips and saves.
 */
package com.mimelix.coloring.games.preschool.learn_to_draw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.GalleryActivity;
import com.mimelix.coloring.games.preschool.LearnDraw.R;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.MoreAppsActivity;
import com.mimelix.coloring.games.preschool.tools.HideNavigation;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;

public class LearnToDrawGalleryActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    ImageView backButton;
    ImageView muteButton;
    ImageView youtubeButton;
    ImageView galleryButton;
    ImageView moreAppsButton;
    RecyclerView recyclerView;
    ImageAdapter imageAdapter;
    SharedPreference sharedPreference;
    MyMediaPlayer mediaPlayer;
    MediaPlayerSoundAndMusic musicPlayer;

    /**
     * Holds resource ids in display order. The adapter and the item click both index into this
     * same list, so a grid position maps straight to an id.
     */
    ArrayList<Integer> pictureIds = new ArrayList<>();

    /**
     * Must run after setContentView, because findViewById would otherwise return null and the
     * listener calls would throw.
     */
    private void initIds() {
        backButton = (ImageView) findViewById(R.id.back);
        muteButton = (ImageView) findViewById(R.id.mute);
        youtubeButton = (ImageView) findViewById(R.id.youtube);
        galleryButton = (ImageView) findViewById(R.id.gallery);
        moreAppsButton = (ImageView) findViewById(R.id.btnMoreApps);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        backButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);

        // Only these three get long-press handling. Back and gallery act on a normal tap.
        muteButton.setOnLongClickListener(this);
        youtubeButton.setOnLongClickListener(this);
        moreAppsButton.setOnLongClickListener(this);

        recyclerView.setHasFixedSize(true);
        // Uses two columns, so the 34 pictures fill 17 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        MyConstant.fromLearnToDraw = false;
    }

    private void initialiseMusic() {
        mediaPlayer = new MyMediaPlayer(this);
        musicPlayer = new MediaPlayerSoundAndMusic();
        // The music track comes from the base package's resources, while the layout and pictures
        // come from this module's R.
        musicPlayer.instializeMusic(this, com.mimelix.coloring.games.preschool.R.raw.abcd);
    }

    /**
     * Appends to the field without clearing it, so it should run once per activity instance, from
     * onCreate.
     */
    private void loadList() {
        pictureIds.add(R.xml.svg_cupcake);
        pictureIds.add(R.xml.svg_pineapple);
        pictureIds.add(R.xml.svg_whale);
        pictureIds.add(R.xml.svg_christmas_tree);
        pictureIds.add(R.xml.svg_bird);
        pictureIds.add(R.xml.svg_candy);
        pictureIds.add(R.xml.svg_cat);
        pictureIds.add(R.xml.svg_cow);
        pictureIds.add(R.xml.svg_duck_2);
        pictureIds.add(R.xml.svg_duck);
        pictureIds.add(R.xml.svg_fish);
        pictureIds.add(R.xml.svg_flower);
        pictureIds.add(R.xml.svg_fox);
        pictureIds.add(R.xml.svg_frog);
        pictureIds.add(R.xml.svg_icecream_1);
        pictureIds.add(R.xml.svg_icecream_2);
        pictureIds.add(R.xml.svg_icecream_3);
        pictureIds.add(R.xml.svg_pumpkin);
        pictureIds.add(R.xml.svg_panda);
        pictureIds.add(R.xml.svg_pig);
        pictureIds.add(R.xml.svg_koala_bear);
        pictureIds.add(R.xml.svg_ladybug);
        pictureIds.add(R.xml.svg_lollipop);
        pictureIds.add(R.xml.svg_owl);
        pictureIds.add(R.xml.svg_rabbit);
        pictureIds.add(R.xml.svg_rocket);
        pictureIds.add(R.xml.svg_tiger);
        pictureIds.add(R.xml.svg_unicorn);
        pictureIds.add(R.xml.svg_vehicle_1);
        pictureIds.add(R.xml.svg_vehicle_2);
        pictureIds.add(R.xml.svg_sheep);
        pictureIds.add(R.xml.svg_strawberry);
        pictureIds.add(R.xml.svg_sun);
        pictureIds.add(R.xml.svg_mushroom);

        imageAdapter = new ImageAdapter(this, pictureIds);
        recyclerView.setAdapter(imageAdapter);

        // position is the adapter position. For example, tapping the third cell gives position 2
        // and sends R.xml.svg_whale under the "PICTURE" key.
        imageAdapter.addOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mediaPlayer.playClickSound();
                Intent intent = new Intent(LearnToDrawGalleryActivity.this, LearnToDrawActivity.class);
                intent.putExtra("PICTURE", pictureIds.get(position));
                startActivity(intent);

            }

            // The adapter calls this for items it treats as locked, and here it only plays a
            // refusal sound.
            @Override
            public void onLockItemClicked() {
                mediaPlayer.playSound(com.mimelix.coloring.games.preschool.R.raw.no);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs split support so this activity can reach code and resources from an on-demand
        // module. It runs in attachBaseContext so that happens before any resources are used.
        SplitCompat.install(this);
    }

    @Override
    public void onClick(View view) {
        // Every tap plays the click sound first, including taps that only show the long-press
        // hint.
        mediaPlayer.playClickSound();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.gallery:
                startActivity(new Intent(LearnToDrawGalleryActivity.this, GalleryActivity.class));
                break;
            case R.id.youtube:
            case R.id.btnMoreApps:
            case R.id.mute:
                Toast.makeText(this, getString(com.mimelix.coloring.games.preschool.R.string.longpress), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_to_draw_gallery);
        sharedPreference = new SharedPreference("pref_name", "pref_key");
        initIds();
        initialiseMusic();
        loadList();
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true at the end marks each long press as consumed, so no short click follows
        // it.
        switch (view.getId()) {
            case R.id.btnMoreApps:
                mediaPlayer.playSound(com.mimelix.coloring.games.preschool.R.raw.click);
                startActivity(new Intent(LearnToDrawGalleryActivity.this, MoreAppsActivity.class));
                break;
            case R.id.youtube:
                RedirectManager.openYoutube(this);
                break;
            case R.id.mute:
                // Flips between on and off. The new value goes into the shared constant for this
                // process, is persisted through sharedPreference so it survives a restart, and is
                // applied to the player at once.
                if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
                    muteButton.setImageResource(com.mimelix.coloring.games.preschool.R.drawable.music);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
                    sharedPreference.saveSettingMusic(this, MyConstant.MUSIC_OFF);
                    musicPlayer.pauseMainMusic();
                } else {
                    muteButton.setImageResource(com.mimelix.coloring.games.preschool.R.drawable.music);
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
                    sharedPreference.saveSettingMusic(this, MyConstant.MUSIC_ON);
                    musicPlayer.startMainMusic();
                }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the default back handling.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music stops whenever the screen leaves the foreground, including when the drawing screen
        // opens on top.
        musicPlayer.pauseMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume so the system bars are hidden again after returning from another
        // screen.
        HideNavigation.hideBackButtonBar(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts music only when the shared setting allows it, pairing with the pause in
        // onPause.
        if (MyConstant.MUSIC_SETTING)
            musicPlayer.startMainMusic();
    }
}
