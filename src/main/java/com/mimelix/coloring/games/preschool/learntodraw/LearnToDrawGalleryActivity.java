/*
 * Shows a two-column grid of drawing pictures, each held as an XML resource ID, and opens
 * LearnToDrawActivity with the chosen ID when a cell is tapped. onCreate runs three setup steps in
 * order: views and listeners, then sound players, then the list and its adapter. A short tap on
 * the mute, YouTube or more-apps button only shows a hint, and the real action runs on a long
 * press. Background music follows the shared MyConstant.MUSIC_SETTING, which is paused in onPause
 * and restarted in onStart.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

import android.app.Activity;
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
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.MoreAppsActivity;
import com.mimelix.coloring.games.preschool.tools.HideNavigation;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;

import java.io.Serializable;
import java.util.ArrayList;

public class LearnToDrawGalleryActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

  ImageView galleryButton,muteButton,youtubeButton,moreAppsButton,backButton; // Buttons used
  RecyclerView recyclerView = null;
  ImageAdapter adapter = null;
  SharedPreference preferences; // SharedPreferences
  MyMediaPlayer mediaPlayer; // Sound
  MediaPlayerSoundAndMusic musicPlayer;
  // ArrayList for pictures
  ArrayList pictures = new ArrayList();

  private void initIds(){
    // initialising all variables
    backButton = (ImageView) findViewById(R.id.back);
    muteButton = (ImageView) findViewById(R.id.mute);
    youtubeButton = (ImageView) findViewById(R.id.youtube);
    galleryButton = (ImageView) findViewById(R.id.gallery);
    moreAppsButton = (ImageView) findViewById(R.id.btnMoreApps);
    recyclerView = findViewById(R.id.recyclerView);

    // Short clicks on every button go to onClick, while only mute, YouTube and more-apps also get
    // long clicks, handled in onLongClick.
    backButton.setOnClickListener(this);
    muteButton.setOnClickListener(this);
    youtubeButton.setOnClickListener(this);
    galleryButton.setOnClickListener(this);
    moreAppsButton.setOnClickListener(this);

    muteButton.setOnLongClickListener(this);
    youtubeButton.setOnLongClickListener(this);
    moreAppsButton.setOnLongClickListener(this);

    recyclerView.setHasFixedSize(true);
    // Two cells per row.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

    // Resets a static flag shared across screens each time this screen is created.
    MyConstant.fromLearnToDraw = false;
  }

  private void initialiseMusic(){
    // mediaPlayer plays short effects such as clicks, and musicPlayer owns the looping background
    // track; onStart and onPause use musicPlayer, so it must exist before they run.
    mediaPlayer = new MyMediaPlayer(this);
    musicPlayer = new MediaPlayerSoundAndMusic();
    musicPlayer.instializeMusic(LearnToDrawGalleryActivity.this, R.raw.abcd);
  }

  private void loadList(){
    // Insertion order is display order, so the grid starts with the cupcake and ends with the
    // mushroom.
    pictures.add(R.xml.svg_cupcake);
    pictures.add(R.xml.svg_pineapple);
    pictures.add(R.xml.svg_whale);
    pictures.add(R.xml.svg_christmas_tree);
    pictures.add(R.xml.svg_bird);
    pictures.add(R.xml.svg_candy);
    pictures.add(R.xml.svg_cat);
    pictures.add(R.xml.svg_cow);
    pictures.add(R.xml.svg_duck_2);
    pictures.add(R.xml.svg_duck);
    pictures.add(R.xml.svg_fish);
    pictures.add(R.xml.svg_flower);
    pictures.add(R.xml.svg_fox);
    pictures.add(R.xml.svg_frog);
    pictures.add(R.xml.svg_icecream_1);
    pictures.add(R.xml.svg_icecream_2);
    pictures.add(R.xml.svg_icecream_3);
    pictures.add(R.xml.svg_pumpkin);
    pictures.add(R.xml.svg_panda);
    pictures.add(R.xml.svg_pig);
    pictures.add(R.xml.svg_koala_bear);
    pictures.add(R.xml.svg_ladybug);
    pictures.add(R.xml.svg_lollipop);
    pictures.add(R.xml.svg_owl);
    pictures.add(R.xml.svg_rabbit);
    pictures.add(R.xml.svg_rocket);
    pictures.add(R.xml.svg_tiger);
    pictures.add(R.xml.svg_unicorn);
    pictures.add(R.xml.svg_vehicle_1);
    pictures.add(R.xml.svg_vehicle_2);
    pictures.add(R.xml.svg_sheep);
    pictures.add(R.xml.svg_strawberry);
    pictures.add(R.xml.svg_sun);
    pictures.add(R.xml.svg_mushroom);

    // Needs recyclerView from initIds, which is why onCreate calls initIds first.
    adapter = new ImageAdapter(LearnToDrawGalleryActivity.this, pictures);
    recyclerView.setAdapter(adapter);
    adapter.addOnItemClickListener(new ImageAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        mediaPlayer.playClickSound();
        Intent intent = new Intent(LearnToDrawGalleryActivity.this, LearnToDrawActivity.class);
        // The cast works because each element is a boxed Integer resource ID, so
        // LearnToDrawActivity reads it from the "PICTURE" extra.
        intent.putExtra("PICTURE", (Serializable) pictures.get(position));
        startActivity(intent);
      }

      @Override
      public void onLockItemClicked() {
          // A locked picture only plays the refusal sound and opens nothing.
          mediaPlayer.playSound(R.raw.no);
      }
    });
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result refreshes the grid, and the null check covers a result that arrives
    // before loadList has set the adapter.
    if (resultCode == Activity.RESULT_OK) {
      if(adapter != null)
        adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onBackPressed() {
    // Closes this screen directly instead of calling the default back handling.
    finish();
  }

  @Override
  public void onClick(View v) {
    // Every button click plays the click sound before the switch, even for buttons that then only
    // show a hint.
    mediaPlayer.playClickSound();
    switch (v.getId()) {
      case R.id.back:
        onBackPressed();
        break;

      case R.id.gallery:
        startActivity(new Intent(LearnToDrawGalleryActivity.this, GalleryActivity.class));
        break;

      case R.id.mute:
      case R.id.youtube:
      case R.id.btnMoreApps:
        // These three act only on a long press, so a short tap just tells the user to hold the
        // button.
        Toast.makeText(LearnToDrawGalleryActivity.this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_learn_to_draw_gallery);
    preferences = new SharedPreference("pref_name", "pref_key");
    initIds();
    initialiseMusic();
    loadList();
  }

  @Override
  public boolean onLongClick(View v) {
    // Each case here consumes the event by returning true, so Android does not also fire the
    // short-click hint after the long press.
    switch (v.getId()) {
      case R.id.mute:

        // Flips the global music setting, saves it so it survives restarts, and pauses or starts
        // the track to match.
        if (MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON) {
          muteButton.setImageResource(R.drawable.music);
          MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
          preferences.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
          musicPlayer.pauseMainMusic();
        } else {
          muteButton.setImageResource(R.drawable.music);
          MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
          preferences.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
          musicPlayer.startMainMusic();
        }
        break;

      case R.id.youtube:
        RedirectManager.openYoutube(this);
        break;

      case R.id.btnMoreApps:
        mediaPlayer.playSound(R.raw.click);
        startActivity(new Intent(LearnToDrawGalleryActivity.this, MoreAppsActivity.class));
        break;

    }

    return true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Music stops whenever the screen loses focus, and onStart restarts it only if the setting
    // allows.
    musicPlayer.pauseMainMusic();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume because the system can show the navigation bar again while the screen
    // is away.
    HideNavigation.hideBackButtonBar(LearnToDrawGalleryActivity.this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (MyConstant.MUSIC_SETTING)
      musicPlayer.startMainMusic();
  }

}
