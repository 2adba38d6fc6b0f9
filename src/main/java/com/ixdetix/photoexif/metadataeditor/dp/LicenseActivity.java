package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

/**
 * Shows the open-source notices from R.raw.notices as HTML in a WebView, with a loading dialog up
 * until the page finishes.
 */
public class LicenseActivity extends Activity {

    protected WebView license_web_view;
    String dialog_message = "Fetching License";
    private Dialog loading_dialog;
    private TextView loading_dialog_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_license);

        // Turns off the open ad while this screen is open. BackScreen turns it back on when the
        // screen is left.
        EUGeneralHelper.is_show_open_ad = false;
        // The dialog is shown before the WebView is set up, so it is already visible during
        // loading. MyWebViewClient.onPageFinished dismisses it, or onDestroy.
        ShowLoadingDialog(dialog_message);
        license_web_view = findViewById(R.id.license_web_view);
        license_web_view.setWebViewClient(new MyWebViewClient());
        license_web_view.clearCache(true);
        license_web_view.getSettings().setUseWideViewPort(false);
        license_web_view.getSettings().setLoadWithOverviewMode(true);
        license_web_view.getSettings().setSupportZoom(true);
        license_web_view.getSettings().setBuiltInZoomControls(true);
        GetLicenseText();
    }

    private void GetLicenseText() {
        // The two false flags leave out the full license texts and this library's own notice.
        final String licenses = getLicensesText(LicenseActivity.this, getNotices(LicenseActivity.this, R.raw.notices), false, false, getResources().getString(R.string.licenseStyle));
        // The HTML is built locally and passed as a UTF-8 string with no base URL, so the page
        // itself needs no network.
        license_web_view.loadDataWithBaseURL(null, licenses, "text/html", "utf-8", null);
    }

    /**
     * get notices.
     * @param context context
     * @param resourceId raw resource id
     * @return notices
     */
    private static Notices getNotices(final Context context, final int resourceId) {
        try {
            final Resources resources = context.getResources();
            if (!"raw".equals(resources.getResourceTypeName(resourceId))) {
                throw new IllegalStateException("not a raw resource");
            }
            return NoticesXmlParser.parse(resources.openRawResource(resourceId));
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Get the licenses as an HTML String.
     * @param context context
     * @param notices notices
     * @param showFullLicenseText if showFullLicenseText is true, it is added to the notice.
     * @param includeOwnLicense if includeOwnLicense is true, Add own library to list.
     * @param styleName style applied to the generated HTML
     * @return HTML {@link String}
     */
    private static String getLicensesText(final Context context, final Notices notices, final boolean showFullLicenseText, final boolean includeOwnLicense, final String styleName) {
        try {
            if (includeOwnLicense) {
                notices.getNotices().add(LicensesDialog.LICENSES_DIALOG_NOTICE);
            }
            return NoticesHtmlBuilder.create(context).setShowFullLicenseText(showFullLicenseText).setNotices(notices).setStyle(styleName).build();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside this WebView rather than in another app. Returning true marks the
            // load as handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is dismissed only at full progress. If onPageFinished fires below 100,
            // the dialog stays up.
            if (license_web_view.getProgress() == 100)
                DismissLoadingDialog();
        }
    }

    /**
     * Each screen keeps its own loading dialog, and onDestroy dismisses it if it is still up.
     */
    private void ShowLoadingDialog(String title) {
        loading_dialog = new Dialog(LicenseActivity.this, R.style.TransparentBackground);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.dialog_loading);
        loading_dialog_message = loading_dialog.findViewById(R.id.dialog_loading_txt_message);
        loading_dialog_message.setText(title);
        loading_dialog.show();
    }

    private void DismissLoadingDialog() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }

      @Override
    public void onBackPressed() {
         BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        // A page that never finished leaves the loading dialog up.
        DismissLoadingDialog();
        super.onDestroy();
    }

}
