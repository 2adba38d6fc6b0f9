/*
 * Robolectric tests of ViewArtActivity: its display of a saved photo's path and EXIF fields,
 * sharing, deleting after confirmation, and the home button. setUp resets Photos and takes
 * saved.jpeg in Photos.savedFolder() from Photos.source. It then points the static
 * AppHelper.img_path at that file before building the activity. Each test therefore gets a newly
 * built activity over that file.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewArtActivityTest {
    File saved;
    ViewArtActivity activity;

    @Before
    public void setUp() throws Exception {
        Photos.reset();
        saved = Photos.source(new File(Photos.savedFolder(), "saved.jpeg"));
        // img_path must be set before buildActivity; showsThePhotoWithItsExif expects the activity
        // to display exactly this path.
        AppHelper.img_path = saved.getAbsolutePath();
        activity = Robolectric.buildActivity(ViewArtActivity.class).setup().get();
    }

    /**
     * Casts without checking, so an id that is missing or not a TextView in the layout fails here
     * rather than in an assertion.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePhotoWithItsExif() {
        assertEquals(saved.getAbsolutePath(), text(R.id.path_tv));
        assertEquals("Acme", text(R.id.Camera_Maker_tv));
        assertEquals("2.0", text(R.id.Zoom_Ratio_tv));
        // Uses EditDataActivityTest.TOKYO, so both test classes expect the same geolocation text.
        assertEquals(EditDataActivityTest.TOKYO, text(R.id.Geolocation_tv));
    }

    @Test
    public void shareOffersTheFileThroughTheFileProvider() {
        // The device's map from file extensions to types.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpeg", "image/jpeg");
        // Only the jpeg mapping is needed for the type assertion below, since the shared file ends
        // in .jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        activity.findViewById(R.id.view_rel_share).performClick();
        // The click starts a chooser; the actual send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The stream must be a content uri from the app's file provider; a file uri would fail the
        // scheme check first.
        assertEquals(activity.getPackageName() + ".provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/saved.jpeg"));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndCloses() {
        activity.findViewById(R.id.view_rel_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete Image", ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).getText().toString());
        // The file must still exist while the dialog is open, so the removal happens only on the
        // yes button.
        assertTrue(saved.exists());
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(saved.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeClosesMyEditingAndItself() {
        // MyEditingActivity is built first and left open, so home is expected to finish that
        // activity as well as this one.
        MyEditingActivity myEditing = Robolectric.buildActivity(MyEditingActivity.class).setup().get();
        activity.findViewById(R.id.view_rel_home).performClick();
        assertTrue(myEditing.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
