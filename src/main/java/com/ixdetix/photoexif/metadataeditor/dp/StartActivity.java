/*
 * Launcher screen that sends each of its four buttons somewhere: choosing a photo goes through the
 * storage permissions, then the system picker. When the picker returns a photo, its uri and file
 * path are stored in AppHelper's shared fields and RemoveOrEditActivity opens. PermissionClass is
 * constructed with this activity in onCreate, before its static checks are used by the click and
 * the permission result. A refusal with no rationale left falls to the settings dialog. My
 * Editing, Privacy Policy and Licenses open their screens directly.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: choose a photo (after the permissions), My Editing, Privacy Policy and
 * Licenses.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and shared by all four buttons as their press feedback.
     */
    Animation push_animation;
    RelativeLayout rel_select_photo, rel_my_work, rel_privacy, rel_license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The instance is not kept; afterwards only PermissionClass's static calls are used.
        new PermissionClass(this);
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        rel_select_photo = findViewById(R.id.select_photo);
        rel_my_work = findViewById(R.id.my_work);
        rel_privacy = findViewById(R.id.setting_rel_privacy);
        rel_license = findViewById(R.id.setting_rel_license);

        rel_select_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // With permissions granted, the picker opens at once. Otherwise the answer arrives
                // in onRequestPermissionsResult, which opens the picker if the permissions were
                // granted.
                if (PermissionClass.HasPermission()) {
                    SelectPhoto();
                } else {
                    PermissionClass.RequestPermissions();
                }
            }
        });
        rel_my_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                startActivity(new Intent(StartActivity.this, MyEditingActivity.class));
            }
        });
        rel_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                startActivity(new Intent(StartActivity.this, PrivacyPolicyActivity.class));
            }
        });
        rel_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                startActivity(new Intent(StartActivity.this, LicenseActivity.class));
            }
        });
    }

    /**
     * The request code is PermissionClass.RequestPermissions'. Denied with no rationale left means
     * "don't ask again", so only the settings page can grant them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionClass.REQUEST_CODE_STORAGE_PERMISSION) {
            if (PermissionClass.HasPermission()) {
                SelectPhoto();
            } else if (!PermissionClass.checkRequestPermissionRationale()) {
                PermissionClass.openSettingDialog();
            }
        }
    }

    /**
     * ACTION_PICK on the external image collection lets the gallery return the chosen photo's
     * content uri, which pickPhotoLauncher handles.
     */
    private void SelectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhotoLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A cancelled or empty result leaves AppHelper unchanged
     * and stays on this screen.
     */
    private ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode() == Activity.RESULT_OK && o.getData() != null) {
                        // Both the uri and the path are set before the next screen starts, because
                        // the screens after it take the photo from AppHelper.
                        AppHelper.img_uri = o.getData().getData();
                        AppHelper.img_path = GetPathFromUri(AppHelper.img_uri);
                        startActivity(new Intent(StartActivity.this, RemoveOrEditActivity.class));
                    }
                }
            });

    /**
     * The photo's file path from the MediaStore data column, or "" when it has none.
     */
    private String GetPathFromUri(Uri uri) {
        String path = "";
        // Asks the provider for the single DATA column. A null cursor, an empty cursor or a null
        // value all keep the empty path.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                path = cursor.getString(0);
            }
            // Closed for every non-null cursor, whether or not a row was read.
            cursor.close();
        }
        return path;
    }
}
