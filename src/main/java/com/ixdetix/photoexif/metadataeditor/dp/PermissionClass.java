/*
 * Picks the runtime permissions to request by API level. From API 33 (TIRAMISU) it asks for media
 * images and media location, and below that for external storage read and write; both sets also
 * include coarse and fine location. The static methods request these, check that all four are
 * granted, test whether any needs a rationale, and show a dialog that leads to the app's settings
 * page. Each one reads the static activity field, which only the constructor sets. A
 * PermissionClass must therefore be constructed first, and the most recently constructed activity
 * is the one used.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionClass {

    /**
     * Null until the constructor runs. Every static method passes it to the platform calls.
     */
    public static Activity activity;

    /**
     * Used below API 33, in the same order that HasPermission checks them.
     */
    public static String[] storge_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Used from API 33. READ_MEDIA_IMAGES and ACCESS_MEDIA_LOCATION replace the storage
     * permissions there.
     */
    public static String[] storge_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Returns the shared array itself, so any change to it also changes later requests.
     */
    public static String[] permissions() {
        String p[];
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storge_permissions_33;
        } else {
            p = storge_permissions;
        }
        return p;
    }

    public PermissionClass(Activity activity) {
        PermissionClass.activity = activity;
    }

    /**
     * Exceptions are printed and swallowed. The user's answer reaches the activity's
     * onRequestPermissionsResult under REQUEST_CODE_STORAGE_PERMISSION.
     */
    public static void RequestPermissions() {
        try {
            ActivityCompat.requestPermissions(activity, permissions(), REQUEST_CODE_STORAGE_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when all four permissions for the running API level are granted. One
     * denial, such as fine location alone, makes it false.
     */
    public static boolean HasPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Request code 1 identifies this request in the activity's onRequestPermissionsResult.
     */
    static final int REQUEST_CODE_STORAGE_PERMISSION = 1;

    /**
     * Returns true if any of the four would show a rationale. Android returns false both before
     * the first request and after "don't ask again", so a false result alone does not tell those
     * two cases apart.
     */
    public static boolean checkRequestPermissionRationale() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_MEDIA_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        } else {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The dialog closes on either button. The Yes button also closes it when no settings screen
     * can be started.
     */
    public static void openSettingDialog() {

        final Dialog conform_dialog = new Dialog(activity, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_permissions);
        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // NEW_TASK lets the settings screen open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A package URI points the details screen at this app's own entry.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

}
