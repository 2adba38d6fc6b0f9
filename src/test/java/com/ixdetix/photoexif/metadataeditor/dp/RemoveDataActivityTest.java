/*
 * Tests the remove screen on the Tokyo sample photo. Clicking a row toggles its checkbox, and
 * confirming writes a new JPEG into the saved folder without the checked tags while copying the
 * rest, then opens the final preview. It also covers a save that cannot write the file or has no
 * photo uri, which toasts and stays. An empty selection only toasts. A last test checks how the
 * rows format the zoom ratio and the location.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ExifInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RemoveDataActivityTest {
    RemoveDataActivity activity;

    @Before
    public void setUp() throws Exception {
        Photos.reset();
        Photos.pick(Photos.source());
        activity = Robolectric.buildActivity(RemoveDataActivity.class).setup().get();
    }

    @Test
    public void removesTheCheckedTagsAndKeepsTheOthers() throws Exception {
        // Maker and location stay checked. Flash is clicked twice to show that a second click
        // unchecks it, so flash must survive the save.
        activity.findViewById(R.id.Camera_Maker).performClick();
        activity.findViewById(R.id.Geolocation).performClick();
        activity.findViewById(R.id.Flash).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.Remove_Flash)).isChecked());
        activity.findViewById(R.id.Flash).performClick();
        assertFalse(((CheckBox) activity.findViewById(R.id.Remove_Flash)).isChecked());

        activity.findViewById(R.id.remove_btn).performClick();
        // The remove button only opens a confirmation; the yes button starts the save, and idling
        // delivers its result.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(Photos.savedFolder(), new File(AppHelper.img_remove_com).getParentFile());
        ExifInterface saved = new ExifInterface(AppHelper.img_remove_com);
        // The maker tag is written as an empty string rather than dropped, while the GPS tags are
        // absent altogether.
        assertEquals("", saved.getAttribute(ExifInterface.TAG_MAKE));
        assertNull(saved.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        assertNull(saved.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
        assertEquals("X100", saved.getAttribute(ExifInterface.TAG_MODEL));
        assertEquals("1", saved.getAttribute(ExifInterface.TAG_FLASH));
        assertEquals("2020:01:02 03:04:05", saved.getAttribute(ExifInterface.TAG_DATETIME));
        assertEquals(FinalPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void removeTheMaker() {
        activity.findViewById(R.id.Camera_Maker).performClick();
        activity.findViewById(R.id.remove_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aFailedSaveToastsAndStays() throws Exception {
        // A file stands where the output folder goes, so the new JPEG cannot be written.
        Photos.savedFolder().getParentFile().mkdirs();
        // The parent was created first, so createNewFile has a directory to make the blocking file
        // in.
        Photos.savedFolder().createNewFile();
        removeTheMaker();
        assertEquals("Process Failed...", ShadowToast.getTextOfLatestToast());
        // No next activity means the screen stayed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without the photo's uri there is no EXIF to copy the unchecked tags from.
        Photos.savedFolder().delete();
        // The first toast is cleared, so the check below can pass only on a new toast.
        ShadowToast.reset();
        AppHelper.img_uri = null;
        // Rebuilt, so the new screen starts with no photo uri.
        activity = Robolectric.buildActivity(RemoveDataActivity.class).setup().get();
        removeTheMaker();
        assertEquals("Process Failed...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingCheckedOnlyToasts() {
        activity.findViewById(R.id.remove_btn).performClick();
        assertEquals("No Items Selected to remove data....", ShadowToast.getTextOfLatestToast());
        // Nothing checked means no confirmation dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowsShowTheZoomRatioAndTheLongitude() {
        // The zoom tag "2" is shown as the double 2.0.
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.Zoom_Ratio_tv)).getText().toString());
        assertEquals(EditDataActivityTest.TOKYO, ((TextView) activity.findViewById(R.id.Geolocation_tv)).getText().toString());
    }
}
