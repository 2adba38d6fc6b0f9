/*
 * Shows the image whose Uri is in AppHelper.img_uri and offers two actions: edit its EXIF data or
 * remove it. Each action opens its own activity and finishes this one. The image is decoded once
 * in onCreate into bm. If bm is still null, both buttons only show a toast. A banner is requested
 * on every resume, and back presses go through the interstitial manager.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdetix.photoexif.metadataeditor.dp.appads.AdNetworkClass;
import com.ixdetix.photoexif.metadataeditor.dp.appads.MyInterstitialAdsManager;

import java.io.IOException;
import java.io.InputStream;

public class RemoveOrEditActivity extends AppCompatActivity {
    LinearLayout lin_edit_exif_data;
    LinearLayout lin_remove_exif_data;
    ImageView img_select_image;
    /**
     * Stays null if no Uri is set, the stream cannot be opened, or the bytes do not decode as an
     * image.
     */
    Bitmap bm;
    Animation push_animation;
    ImageView back_btn;
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_or_edit);
        LoadInterstitialAd();
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        back_btn = findViewById(R.id.back_btn);
        img_select_image= findViewById(R.id.select_Img);
        lin_remove_exif_data = findViewById(R.id.Remove_Exif_Data);
        lin_edit_exif_data = findViewById(R.id.Edit_Exif_Data);
        try {
            // An IOException, including a file that cannot be found, is caught so the screen still
            // opens with no picture, and both actions then refuse.
            if (AppHelper.img_uri!=null){
                InputStream imageStream = getContentResolver().openInputStream(AppHelper.img_uri);
                bm= BitmapFactory.decodeStream(imageStream);
                imageStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When decoding failed, the ImageView keeps whatever its layout gives it.
        if (bm!=null) img_select_image.setImageBitmap(bm);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });
        lin_edit_exif_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is not passed to the next screen. It only shows that the Uri decoded.
                if (bm != null) {
                    EditDataScreen();
                }
                else{
                    Toast.makeText(RemoveOrEditActivity.this, "Unable to edit this image Data..! try another image.", Toast.LENGTH_SHORT).show();
                }



            }
        });

        lin_remove_exif_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same check as editing, so an image that cannot be decoded blocks both
                // actions.
                if (bm != null) {
                    RemoveDataScreen();
                }
                else {
                    Toast.makeText(RemoveOrEditActivity.this, "Unable to Remove this image Data..! try another image.", Toast.LENGTH_SHORT).show();
                }



            }
        });
    }

    /**
     * The banner is requested again each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd(){
        AdNetworkClass.ShowBannerAd(this,findViewById(R.id.ad_layout));
    }

    /**
     * A successful ad closes the screen through BackScreen, and a failed one does nothing.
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
     * The super call finishes the activity whichever branch runs, with the transition animation
     * turned off.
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

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
    /**
     * Finishing here removes this screen from the back stack, so Back from the editor skips it.
     */
    private void EditDataScreen(){
        Intent intent_screen = new Intent(this, EditDataActivity.class);
        startActivity(intent_screen);
        finish();
    }
    /**
     * Like EditDataScreen, this screen closes as the remover opens.
     */
    private void RemoveDataScreen(){
        Intent intent_screen = new Intent(this, RemoveDataActivity.class);
        startActivity(intent_screen);
        finish();
    }
}
