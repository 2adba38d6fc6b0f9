/*
 * Tests the saved-photos screen. With JPEGs in the app's Pictures folder, it shows a three-column
 * grid of thumbnails, and a tap opens the viewer with the tapped file's path in AppHelper. With no
 * files, it shows the empty text instead. The files are written before the screen is built so that
 * its listing finds them.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyEditingActivityTest {

    @Before
    public void setUp() {
        Photos.reset();
    }

    private MyEditingActivity open() {
        MyEditingActivity activity = Robolectric.buildActivity(MyEditingActivity.class).setup().get();
        // Idling lets the listing's results posted to the main looper fill the grid before the
        // checks.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * A down and an up 10 ms apart at the item's centre make a single tap, well under the
     * long-press timeout. RecyclerItemClickListener turns that tap into onItemClick.
     */
    private static void tap(RecyclerView grid, View item) {
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listsTheSavedPhotosAndATapOpensOne() throws Exception {
        Photos.jpeg(new File(Photos.savedFolder(), "1.jpeg"));
        Photos.jpeg(new File(Photos.savedFolder(), "2.jpeg"));
        MyEditingActivity activity = open();

        RecyclerView grid = activity.findViewById(R.id.saved_rv_categories);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_empty_view).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // A non-null drawable shows that the row's file was decoded into a thumbnail.
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.iv_image)).getDrawable());

        tap(grid, grid.getChildAt(1));
        // Compared with the folder's second listed file, which is the entry bound to the second
        // child.
        assertEquals(Photos.savedFolder().listFiles()[1].getPath(), AppHelper.img_path);
        assertTrue(AppHelper.is_come_from_folder);
        // The flag is set together with the path before the viewer starts.
        assertEquals(ViewArtActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoSavedPhotosShowsTheEmptyView() {
        MyEditingActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.saved_rv_categories).getVisibility());
    }
}
