/*
 * Tests the launcher. Its three plain buttons each start their screen. With permissions granted,
 * choosing a photo sends ACTION_PICK and turns the returned media uri into AppHelper's uri and
 * file path before RemoveOrEditActivity opens. Without permissions, PermissionClass's set is
 * requested instead. A refusal with no rationale offers a dialog whose yes button opens the app's
 * settings page.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    StartActivity activity;

    @Before
    public void setUp() {
        Photos.reset();
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private String clickOpens(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(MyEditingActivity.class.getName(), clickOpens(R.id.my_work));
        assertEquals(PrivacyPolicyActivity.class.getName(), clickOpens(R.id.setting_rel_privacy));
        assertEquals(LicenseActivity.class.getName(), clickOpens(R.id.setting_rel_license));
    }

    @Test
    public void withPermissionsAPickedPhotoOpensRemoveOrEdit() throws Exception {
        // With every PermissionClass permission granted to the application, HasPermission is true,
        // so the click goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionClass.permissions());
        File photo = Photos.source();

        activity.findViewById(R.id.select_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries the photo's media uri, which GetPathFromUri resolves through the
        // provider back to the absolute file path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Photos.mediaUri(photo)));

        assertEquals(Photos.mediaUri(photo), AppHelper.img_uri);
        assertEquals(photo.getAbsolutePath(), AppHelper.img_path);
        assertEquals(RemoveOrEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionsTheyAreRequested() {
        activity.findViewById(R.id.select_photo).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PermissionClass.permissions(), request.requestedPermissions);
    }

    @Test
    public void deniedWithoutRationaleOffersTheSettingsPage() {
        int denied = PackageManager.PERMISSION_DENIED;
        // There are four denied results, one per requested permission. With no rationale to show,
        // the activity falls to the settings dialog.
        activity.onRequestPermissionsResult(PermissionClass.REQUEST_CODE_STORAGE_PERMISSION, PermissionClass.permissions(), new int[]{denied, denied, denied, denied});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app through a package: uri.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }
}
