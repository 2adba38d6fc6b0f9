/*
 * Lists the files in the app's folder under the public Pictures directory as a three-column grid,
 * and opens a viewer when one is tapped. Each onResume starts a new GetMyStoriesTask. Its
 * onPreExecute shows the progress layout, doInBackground fills array_stories through searchFiles,
 * and onPostExecute builds the grid or shows the empty text. The tap handler reads the same list,
 * so a tapped position always indexes the paths the adapter was built from. Back presses go
 * through the interstitial manager, whose success callback closes the screen through BackScreen.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetix.photoexif.metadataeditor.dp.adapters.MyArtsAdapter;
import com.ixdetix.photoexif.metadataeditor.dp.appads.AdNetworkClass;
import com.ixdetix.photoexif.metadataeditor.dp.appads.MyInterstitialAdsManager;
import com.ixdetix.photoexif.metadataeditor.dp.utils.RecyclerItemClickListener;

import java.io.File;
import java.util.ArrayList;

public class MyEditingActivity extends AppCompatActivity {
    Animation push_animation;
    /**
     * Points at the most recently set up instance, or is null after that instance is destroyed.
     */
    public static Activity my_arts_activity;

    ImageView edit_img_back;
    RecyclerView folderRecyclerView;
    MyArtsAdapter folderAdapter;
    TextView txt_empty_view;
    LinearLayout progress_layout;
    /**
     * Set once in SetView. The folder may not exist yet, which the background task checks before
     * scanning.
     */
    File destination;
    /**
     * Index of the last tapped grid item. Nothing in this class reads it back.
     */
    int position;

    /**
     * Holds the full path of each plain file found. It is filled on the background thread, then
     * read on the main thread by onPostExecute and the tap handler.
     */
    private ArrayList<String> array_stories = new ArrayList<String>();

    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_my_editing);

        // This static reference is overwritten each time a MyEditingActivity is set up, and
        // cleared when that one is destroyed.
        my_arts_activity = MyEditingActivity.this;
        LoadInterstitialAd();
        push_animation = AnimationUtils.loadAnimation(MyEditingActivity.this, R.anim.view_push);

        edit_img_back = findViewById(R.id.edit_img_back);
        edit_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });
        // Resolves to Pictures/<camera_nm> on shared storage. The result is a path only, and
        // nothing here creates the folder.
        destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.camera_nm));
        txt_empty_view = findViewById(R.id.txt_empty_view);
        progress_layout = findViewById(R.id.lin_progress);
        folderRecyclerView = findViewById(R.id.saved_rv_categories);
        // Stays hidden until a scan finishes with no files.
        txt_empty_view.setVisibility(View.GONE);

        folderRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(MyEditingActivity.this, folderRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    view.startAnimation(push_animation);
                    // Qualified with the class name because the listener's parameter has the same
                    // name as the field.
                    MyEditingActivity.this.position = position;
                    // The chosen path is handed over through the static AppHelper.img_path, not as
                    // an Intent extra. If get throws, the catch discards the exception and the tap
                    // does nothing.
                    AppHelper.img_path = array_stories.get(position);
                    ViewArtScreen();
                } catch (Exception e) {
                    e.toString();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Rebuilds array_stories from the top level of the folder only, skipping subdirectories and
     * not recursing. For example, a.jpg, b.jpg and sub/ give two paths. If listFiles returns null,
     * because the path is not a directory or cannot be read, the list is left empty.
     */
    public void searchFiles(File destination) {
        if (array_stories.size() > 0) {
            array_stories.clear();
        }

        File listFile[] = destination.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (!listFile[i].isDirectory()) {
                    array_stories.add(listFile[i].getPath());
                }
            }
        }
    }

    /**
     * Rescanning on every resume makes files added or deleted while the screen was away show up on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new task object is created each time because an AsyncTask instance can be executed
        // only once.
        new GetMyStoriesTask().execute();

        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    /**
     * The success callback closes this screen. The failure callback does nothing, so closing then
     * depends on the rest of onBackPressed.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {

            }
        };
    }

    /**
     * With a manager present, the ad is asked for first. The super call then finishes the activity
     * in either branch, with the transition animation turned off.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets is_show_open_ad back to true before closing without an animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance's reference is kept.
        if (my_arts_activity == this) my_arts_activity = null;
    }

    /**
     * Sets AppHelper.is_come_from_folder before opening the viewer. FLAG_ACTIVITY_CLEAR_TOP brings
     * an existing ViewArtActivity in this task to the front, closing any activities above it,
     * instead of stacking a second one.
     */
    public void ViewArtScreen() {
        AppHelper.is_come_from_folder = true;
        Intent i = new Intent(this, ViewArtActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    private class GetMyStoriesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // The grid stays hidden while the folder is read, so a list that is being rebuilt is
            // never shown.
            progress_layout.setVisibility(View.VISIBLE);
            folderRecyclerView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the folder does not exist, searchFiles is skipped and the list is emptied.
            if (destination.exists()) {

                searchFiles(destination);
            } else {
                array_stories.clear();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progress_layout.setVisibility(View.GONE);
            folderRecyclerView.setHasFixedSize(true);
            // A fresh three-column layout manager and adapter are attached on every run, replacing
            // those from the previous resume.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(MyEditingActivity.this, 3);
            folderRecyclerView.setHasFixedSize(true);
            folderRecyclerView.setLayoutManager(mLayoutManager);
            // The file count decides which view is shown. Zero files shows the empty text and
            // keeps the grid hidden.
            if (array_stories.size() > 0) {
                txt_empty_view.setVisibility(View.GONE);
                folderRecyclerView.setVisibility(View.VISIBLE);
                folderAdapter = new MyArtsAdapter(MyEditingActivity.this, array_stories);
                folderRecyclerView.setAdapter(folderAdapter);
            } else {
                txt_empty_view.setVisibility(View.VISIBLE);
                folderRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
