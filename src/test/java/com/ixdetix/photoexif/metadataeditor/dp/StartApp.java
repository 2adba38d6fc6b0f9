/*
 * Starts the app's launcher activity under Robolectric and writes every text on its first screen
 * to standard output. start() registers the media provider and finds the launcher activity through
 * the package manager. It then builds that activity through its full lifecycle and passes the
 * window's decor view to print, which walks the view tree depth first.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.MediaProviderStub;

/**
 * The start command (README), not a test: Robolectric is the host. It registers the media
 * provider stand-in, starts the manifest's launcher activity and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Registered before any activity is built, so queries made while the launcher screen is
        // created reach a provider under authority "media".
        Robolectric.setupContentProvider(MediaProviderStub.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match only; if the manifest declares no launcher activity for this
        // package, get(0) throws IndexOutOfBoundsException.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the layout is inflated and attached
        // before it is printed.
        Activity activity = Robolectric.buildActivity(start, main).setup().get();
        System.out.println("Started " + start.getName() + ":");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Pre-order walk: a TextView's text is printed before any children, and children are visited
     * in index order; an empty text prints just the indent.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
