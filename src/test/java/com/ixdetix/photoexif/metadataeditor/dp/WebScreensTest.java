/*
 * Robolectric tests of the license and privacy policy screens. Each test builds the activity and
 * checks what its WebView was given to load. It then calls loadsAndCloses, which drives the page
 * load by hand, because Robolectric renders nothing. That helper sets progress through
 * ShadowWebViewProgress and calls the registered WebViewClient's onPageFinished itself. It also
 * checks that the static EUGeneralHelper.is_show_open_ad is false while the screen is open and
 * true after back.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;

import host.ShadowWebViewProgress;

/** LicenseActivity and PrivacyPolicyActivity: loading dialog, page, back. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** The loading dialog shows message until the page finishes at full progress; back closes. */
    private static void loadsAndCloses(Activity activity, WebView web, String message) {
        // The latest dialog is the one shown during setup, so nothing else may open a dialog
        // before this call.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(message, ((TextView) loading.findViewById(R.id.dialog_loading_txt_message)).getText().toString());
        assertFalse(EUGeneralHelper.is_show_open_ad);

        ShadowWebViewProgress page = Shadow.extract(web);
        // At 50 the finished callback must leave the dialog showing; only a finish at progress 100
        // dismisses it.
        page.setProgress(50);
        page.getWebViewClient().onPageFinished(web, "page");
        assertTrue(loading.isShowing());
        page.setProgress(100);
        page.getWebViewClient().onPageFinished(web, "page");
        assertFalse(loading.isShowing());

        // Back must both set is_show_open_ad again and finish the activity.
        activity.onBackPressed();
        assertTrue(EUGeneralHelper.is_show_open_ad);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void licenseShowsTheNoticesOfEachLibrary() {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.license_web_view);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        for (String library : new String[]{"AndroidX AppCompat", "AndroidX RecyclerView", "MaterialDateTimePicker", "LicensesDialog"}) {
            // The library name is the assertion message, so a failure names the notice that is
            // absent.
            assertTrue(library, html.contains(library));
        }
        assertTrue(html.contains("Licensed under the Apache License, Version 2.0"));
        // The loaded HTML must also embed the licenseStyle string resource.
        assertTrue(html.contains(activity.getString(R.string.licenseStyle)));
        loadsAndCloses(activity, web, "Fetching License");
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.privacy_web_view);
        // Unlike the license page, the policy is loaded by URL rather than as inline data.
        assertEquals("http://policy.example/app/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        loadsAndCloses(activity, web, "Fetching Privacy & Policy");
    }
}
