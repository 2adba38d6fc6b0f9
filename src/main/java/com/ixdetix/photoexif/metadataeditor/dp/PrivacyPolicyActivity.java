/*
 * Shows a remotely hosted privacy policy page in a WebView, with a loading dialog covering it
 * until the page finishes. MyWebViewClient keeps followed links inside the same WebView and
 * dismisses the dialog when loading reaches 100 percent. Otherwise onDestroy dismisses it. The
 * open-ad flag is turned off while this screen is shown and turned back on by BackScreen.
 */
package com.ixdetix.photoexif.metadataeditor.dp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PrivacyPolicyActivity extends Activity {

    protected WebView privacy_web_view;
    /**
     * Text shown in the loading dialog.
     */
    String dialog_message = "Fetching Privacy & Policy";
    private Dialog loading_dialog;
    private TextView loading_dialog_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_privacy_policy);

        // Turned back on in BackScreen when the user leaves.
        EUGeneralHelper.is_show_open_ad = false;
        // Shown before the WebView is set up, so the dialog is already visible when the load
        // begins.
        ShowLoadingDialog(dialog_message);
        privacy_web_view = findViewById(R.id.privacy_web_view);
        privacy_web_view.setWebViewClient(new MyWebViewClient());
        privacy_web_view.clearCache(true);
        // With wide viewport and overview mode both on, the page is laid out at its own width and
        // zoomed out to fit the screen.
        privacy_web_view.getSettings().setUseWideViewPort(true);
        privacy_web_view.getSettings().setLoadWithOverviewMode(true);
        privacy_web_view.getSettings().setSupportZoom(true);
        privacy_web_view.getSettings().setBuiltInZoomControls(true);
        privacy_web_view.loadUrl("http://policy.example/app/privacy_policy.html");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            // onPageFinished can run before the load is complete. The dialog is dismissed only
            // when the progress reads 100; otherwise it waits for a later call or onDestroy.
            if (privacy_web_view.getProgress() == 100)
                DismissLoadingDialog();
        }
    }

    /**
     * Each call builds a new dialog and replaces the field, so DismissLoadingDialog reaches only
     * the latest one.
     */
    private void ShowLoadingDialog(String title) {
        loading_dialog = new Dialog(PrivacyPolicyActivity.this, R.style.TransparentBackground);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.dialog_loading);
        loading_dialog_message = loading_dialog.findViewById(R.id.dialog_loading_txt_message);
        loading_dialog_message.setText(title);
        loading_dialog.show();
    }

    /**
     * The null and isShowing checks let both onPageFinished and onDestroy call this without
     * dismissing the dialog twice.
     */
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
