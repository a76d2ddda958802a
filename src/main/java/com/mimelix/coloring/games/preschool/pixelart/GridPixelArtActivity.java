package com.mimelix.coloring.games.preschool.pixelart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.databinding.ActivityGridPixelArtBinding;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The pixel-art pictures of one grid size, two to a row, with the easy (10 x 10) and hard
 * (15 x 15) switch. The pictures ship in assets/PixelArt/pixel_art_<size>.json.
 */
public class GridPixelArtActivity extends Activity implements View.OnClickListener {

    /** 10 for the easy pictures, 15 for the hard ones; the menu sets it before starting. */
    public static int GRID_TYPE = 10;

    private ActivityGridPixelArtBinding binding;
    private MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic music;

    /**
     * The pictures of the current GRID_TYPE, each a JSONObject of MyConstant.JSON_ARRAY_NAME's
     * array, holding "row<i>", "column<i>" and "Color<i>" for its cells. Empty if the file is
     * missing or unreadable.
     */
    static ArrayList<JSONObject> loadPictures(Context context) {
        ArrayList<JSONObject> list = new ArrayList<>();
        try (InputStream is = context.getAssets().open("PixelArt/pixel_art_" + GRID_TYPE + ".json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            JSONArray array = new JSONObject(new String(buffer, "UTF-8")).getJSONArray(MyConstant.JSON_ARRAY_NAME);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            Log.e("GridPixelArtActivity", "Unable to read the pictures", e);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGridPixelArtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaPlayer = new MyMediaPlayer(this);
        music = new MediaPlayerSoundAndMusic();
        music.instializeMusic(this, R.raw.submenu);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.back.setOnClickListener(this);
        binding.easy.setOnClickListener(this);
        binding.hard.setOnClickListener(this);
        showPictures();
    }

    /** Ticks the chosen size and lists its pictures; the adapter sizes its cells by GRID_TYPE. */
    private void showPictures() {
        binding.tickEasy.setVisibility(GRID_TYPE == 10 ? View.VISIBLE : View.INVISIBLE);
        binding.tickHard.setVisibility(GRID_TYPE == 10 ? View.INVISIBLE : View.VISIBLE);
        binding.recyclerView.setAdapter(new PixelArtAdapter(this, loadPictures(this)));
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
        mediaPlayer.playClickSound();
        if (v == binding.back) {
            finish();
        } else if (v == binding.easy || v == binding.hard) {
            int type = v == binding.easy ? 10 : 15;
            if (type != GRID_TYPE) {
                GRID_TYPE = type;
                showPictures();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        music.startMainMusic();
        // A purchase made meanwhile opens the locked pictures.
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        music.pauseMainMusic();
    }
}
