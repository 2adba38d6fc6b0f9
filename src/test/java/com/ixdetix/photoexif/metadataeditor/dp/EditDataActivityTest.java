/*
 * Robolectric tests of the edit screen. Each one starts from the Tokyo sample photo picked into
 * AppHelper, opens a row's dialog, types values, saves, then confirms and reads the new JPEG back
 * with ExifInterface. They check that edited tags are written while untouched ones are copied, and
 * that out-of-range location values keep the dialog open with an error. They also check that a
 * photo without GPS is saved without GPS tags and that the pickers give the EXIF date format. The
 * preview opened after saving is built from the started intent to compare the before and after
 * values.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.ExifInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditDataActivityTest {
    /**
     * The Geolocation row text for Photos.source: 3000/100 seconds is 30.00, which gives 35° 40'
     * 30.00" N.
     */
    static final String TOKYO = "Latitude :35° 40' 30.00\" N\nLongitude :139° 45' 0.00\" E";
    EditDataActivity activity;

    @Before
    public void setUp() throws Exception {
        Photos.reset();
        Photos.pick(Photos.source());
        // setup runs create, start and resume, so the rows already show the picked photo's tags.
        activity = Robolectric.buildActivity(EditDataActivity.class).setup().get();
    }

    private Dialog openRow(int row) {
        activity.findViewById(row).performClick();
        // Each row click shows a new dialog, so the latest dialog is the one just opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void pressOk(String picker) {
        // Idling first lets the picker fragment's pending transaction finish, so findFragmentByTag
        // finds it. Idling afterwards runs whatever the OK press queued on the main looper.
        shadowOf(getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(picker);
        fragment.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editsSeveralFieldsAndSavesThemToANewJpeg() throws Exception {
        assertEquals("Acme", text(activity, R.id.Camera_Maker_tv));
        assertEquals(TOKYO, text(activity, R.id.Geolocation_tv));

        Dialog dialog = openRow(R.id.Camera_Maker);
        type(dialog, R.id.dialog_save_txt_message, "Zenith");
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        dialog = openRow(R.id.Flash);
        type(dialog, R.id.dialog_save_txt_message, "16");
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        dialog = openRow(R.id.Focal_Length);
        type(dialog, R.id.value_1, "4500");
        type(dialog, R.id.val_2, "1000");
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        dialog = openRow(R.id.Geolocation);
        // Only the longitude degrees and the reference change. The minutes and seconds boxes keep
        // their prefilled 45 and 0, which gives 2° 45' 0.00" W.
        type(dialog, R.id.lo_1, "2");
        type(dialog, R.id.GPS_LONGITUDE_REF, "W");
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        assertEquals("Latitude :35° 40' 30.00\" N\nLongitude :2° 45' 0.00\" W", text(activity, R.id.Geolocation_tv));
        activity.findViewById(R.id.Captured_Time).performClick();
        pressOk("Datepickerdialog");
        pressOk("Timepickerdialog");
        String captured = text(activity, R.id.date_time_tv);
        // The chosen value depends on where the pickers start, so only the yyyy:MM:dd HH:mm:ss
        // shape is checked.
        assertTrue(captured, captured.matches("\\d{4}:\\d{2}:\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // Confirming starts the save, whose AsyncTask runs inline. Idling then delivers
        // onPostExecute, which leaves the written file's path in AppHelper.img_remove_com.
        openRow(R.id.remove_btn).findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(Photos.savedFolder(), new File(AppHelper.img_remove_com).getParentFile());
        ExifInterface saved = new ExifInterface(AppHelper.img_remove_com);
        assertEquals("Zenith", saved.getAttribute(ExifInterface.TAG_MAKE));
        // Model was never edited, so X100 shows that untouched tags are carried over from the
        // source.
        assertEquals("X100", saved.getAttribute(ExifInterface.TAG_MODEL));
        assertEquals("16", saved.getAttribute(ExifInterface.TAG_FLASH));
        assertEquals("4500/1000", saved.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
        // Degrees, minutes and seconds are each written as a rational over 1.
        assertEquals("2/1,45/1,0/1", saved.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
        assertEquals("W", saved.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        assertEquals(captured, saved.getAttribute(ExifInterface.TAG_DATETIME));

        // The before column comes from the original photo and the after column from the saved
        // file.
        FinalPreviewActivity preview = Robolectric.buildActivity(FinalPreviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Acme", text(preview, R.id.Camera_Maker_tv));
        assertEquals("Zenith", text(preview, R.id.Camera_Maker_tv_after));
        assertEquals(TOKYO, text(preview, R.id.Geolocation_tv));
        assertEquals("Latitude :35° 40' 30.00\" N\nLongitude :2° 45' 0.00\" W", text(preview, R.id.Geolocation_tv_after));
    }

    @Test
    public void aDegreeOrMinuteOutOfRangeShowsItsErrorAndKeepsTheDialog() {
        Dialog dialog = openRow(R.id.Geolocation);
        // 95 is over the 90° latitude limit. The second save fixes it but puts 75 in a minutes
        // box, which is over 59.
        type(dialog, R.id.la_1, "95");
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        assertEquals(AppConstants.error_latitude_range, ((EditText) dialog.findViewById(R.id.la_1)).getError().toString());
        type(dialog, R.id.la_1, "35");
        type(dialog, R.id.lo_3, "75");
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        assertEquals(AppConstants.error_minutes_range, ((EditText) dialog.findViewById(R.id.lo_3)).getError().toString());
        assertTrue(dialog.isShowing());
        // Neither rejected save reached the row text, which still shows the original position.
        assertEquals(TOKYO, text(activity, R.id.Geolocation_tv));
    }

    @Test
    public void aPhotoWithoutGpsGetsErrorsForEmptyBoxesAndIsSavedWithoutGpsTags() throws Exception {
        // This photo has only a maker tag, so every location box opens empty, and an empty degree
        // box fails the same range check.
        Photos.pick(Photos.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.jpg"), ExifInterface.TAG_MAKE, "Acme"));
        activity = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        Dialog dialog = openRow(R.id.Geolocation);
        dialog.findViewById(R.id.dialog_save_btn_save).performClick();
        assertEquals(AppConstants.error_latitude_range, ((EditText) dialog.findViewById(R.id.la_1)).getError().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_save_btn_cancel).performClick();

        openRow(R.id.remove_btn).findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(getMainLooper()).idle();
        ExifInterface saved = new ExifInterface(AppHelper.img_remove_com);
        assertEquals("Acme", saved.getAttribute(ExifInterface.TAG_MAKE));
        // After a cancelled dialog no GPS tag is written, not even a reference or a processing
        // method.
        assertNull(saved.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        assertNull(saved.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
    }

    @Test
    public void thePickedTimeIsWrittenAsExifDateTime() {
        // The month passed in is zero-based, so 4 shows as 05; hour and minute are padded to two
        // digits.
        activity.onDateSet(null, 2024, 4, 3);
        activity.onTimeSet(null, 9, 5, 0);
        assertEquals("2024:05:03 09:05:00", text(activity, R.id.date_time_tv));
    }
}
