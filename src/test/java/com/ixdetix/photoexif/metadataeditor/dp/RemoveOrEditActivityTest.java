/*
 * Tests the screen between picking and editing. With a picked photo, it shows the image, and its
 * two buttons open the edit screen and the remove screen. With AppHelper reset to no photo, each
 * button only shows its toast and opens nothing.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveOrEditActivityTest {

    @Before
    public void setUp() {
        Photos.reset();
    }

    @Test
    public void showsThePhotoAndOpensEditOrRemove() throws Exception {
        Photos.pick(Photos.source());
        RemoveOrEditActivity activity = Robolectric.buildActivity(RemoveOrEditActivity.class).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.select_Img)).getDrawable();
        // 64 is the width Photos.jpeg draws, so the shown bitmap is the picked file at full size.
        assertEquals(64, shown.getBitmap().getWidth());

        activity.findViewById(R.id.Edit_Exif_Data).performClick();
        assertEquals(EditDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen keeps the remove click's intent apart from the edit click's.
        activity = Robolectric.buildActivity(RemoveOrEditActivity.class).setup().get();
        activity.findViewById(R.id.Remove_Exif_Data).performClick();
        assertEquals(RemoveDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPhotoEachButtonOnlyToasts() {
        RemoveOrEditActivity activity = Robolectric.buildActivity(RemoveOrEditActivity.class).setup().get();
        activity.findViewById(R.id.Edit_Exif_Data).performClick();
        assertEquals("Unable to edit this image Data..! try another image.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.Remove_Exif_Data).performClick();
        assertEquals("Unable to Remove this image Data..! try another image.", ShadowToast.getTextOfLatestToast());
        // Neither toasting click started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
