/*
 * Shows downloaded ads in a list with two tabs, kids and grown-ups, each backed by its own list of
 * AdItem. On creation it first fills both lists from the cached JSON and the images saved by
 * earlier runs, then shows the kids tab. It then starts a MoreApps refresh and appends each
 * finished download to the matching list. Switching tabs builds a new adapter over that tab's list
 * and swaps the selector bars. The grownUpsShown flag tells the download callback which list to
 * push to the current adapter.
 */
package com.mimelix.coloring.games.preschool.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.tools.JsonManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends Activity implements View.OnClickListener {

    ImageView backButton, moreButton;
    ConstraintLayout kidsTab, grownUpsTab;
    View kidsSelector, grownUpsSelector;
    RecyclerView recyclerView;
    AdAdapter adapter;
    boolean grownUpsShown;
    MoreApps moreApps;

    /**
     * Raw lists of AdItem that back the adapters; download callbacks append to them after
     * creation.
     */
    ArrayList kidsAds = new ArrayList();
    ArrayList grownUpAds = new ArrayList();

    MyMediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(this);

        setContentView(R.layout.activity_more_apps);
        mediaPlayer = new MyMediaPlayer(this);
        initIds();
        // Cached items are loaded before loadKidsAds so the first adapter already holds them.
        // readJson then rewrites the cache and downloads only the images not yet saved.
        loadItemsToList();
        loadKidsAds();

        moreApps = new MoreApps(this);
        moreApps.readJson();
        // Runs once per downloaded image and puts the item in the list that matches its flag. Only
        // the visible tab's adapter is refreshed, so an item for the hidden tab appears when that
        // tab is next opened.
        moreApps.addOnItemDownloadListener(new MoreApps.OnItemDownloadListener() {
            @Override
            public void onDownload(AdItem item) {
                if (item.isForGrownUps()) {
                    grownUpAds.add(item);
                } else {
                    kidsAds.add(item);
                }
                if (grownUpsShown) {
                    adapter.refreshList(grownUpAds);
                } else {
                    adapter.refreshList(kidsAds);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    private void animateClick(View v) {
        Animation popInLow = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(popInLow);
    }

    private void initIds() {
        backButton = findViewById(R.id.back);
        kidsTab = findViewById(R.id.kids);
        grownUpsTab = findViewById(R.id.grownUps);
        moreButton = findViewById(R.id.more);
        recyclerView = findViewById(R.id.recyclerView);
        kidsSelector = findViewById(R.id.kid_sel);
        grownUpsSelector = findViewById(R.id.grown_sel);
        backButton.setOnClickListener(this);
        kidsTab.setOnClickListener(this);
        grownUpsTab.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every click gets the animation and the sound before the action for its id runs. An id
        // not listed here does nothing further.
        animateClick(v);
        mediaPlayer.playClickSound();
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.kids:
                loadKidsAds();
                break;
            case R.id.grownUps:
                loadGrownUpAds();
                break;
            case R.id.more:
                RedirectManager.moreApps(this, "MoreAppScreen");
                break;
        }
    }

    /**
     * Each tab switch creates a fresh adapter over that tab's list, which keeps the adapter field
     * pointing at the visible tab for the download callback.
     */
    private void loadKidsAds() {
        grownUpsShown = false;
        adapter = new AdAdapter(this, kidsAds);
        recyclerView.setAdapter(adapter);
        kidsSelector.setVisibility(View.VISIBLE);
        grownUpsSelector.setVisibility(View.GONE);
    }

    private void loadGrownUpAds() {
        grownUpsShown = true;
        adapter = new AdAdapter(this, grownUpAds);
        recyclerView.setAdapter(adapter);
        kidsSelector.setVisibility(View.GONE);
        grownUpsSelector.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the absolute path of a saved image in the ad directory, or null if that image has
     * not been downloaded.
     */
    private String getPicture(String filename) {
        File direactory = new ContextWrapper(this).getDir(MoreApps.ad_dir, Context.MODE_PRIVATE);
        File mypath = new File(direactory, filename);
        Log.d("MoreAppsActivity", " string " + mypath);
        if (mypath.exists()) {
            return mypath.getAbsolutePath();
        }
        return null;

    }

    /**
     * Rebuilds both lists from the cached JSON and leaves out entries whose PNG is missing. A
     * JSONException, for example from a missing key, is logged and leaves the lists holding
     * whatever was added before it.
     */
    private void loadItemsToList() {
        String data = JsonManager.getData(this, MoreApps.ad_dir, MoreApps.JSON_FILE);
        Log.d("MoreAppsActivity", "loadItemsToList: " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray(MoreApps.JSON_ARRAY_NAME);

            JSONObject temp = jsonArray.getJSONObject(0);
            // Each entry has three keys, so the key count divided by 3 gives the number of
            // entries. With name0, link0, isG0, name1, link1 and isG1, the loop reads entries 0
            // and 1.
            for (int i = 0; i < temp.length() / 3; i++) {
                String name = temp.getString(MoreApps.KEY_FILENAME + i);
                String link = temp.getString(MoreApps.KEY_LINK + i);
                String isG = temp.getString(MoreApps.KEY_ISG + i);
                Log.d("MoreAppsActivity", "folder: " + name + " link: " + link + " isG: " + isG);
                String path = getPicture(name + ".png");
                if (path != null) {
                    // Same rule as the downloader: any isG value containing 1 goes to the
                    // grown-ups list.
                    if (isG.contains("1")) {
                        grownUpAds.add(new AdItem(path, link, true));
                    } else {
                        kidsAds.add(new AdItem(path, link, false));
                    }
                }
            }
        } catch (JSONException e) {
            Log.d("MoreAppsActivity", "loadItemsToList: " + e);
        }

    }
}
