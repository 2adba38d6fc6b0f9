/*
 * Host stand-in, not the app's code: Robolectric's WebView renders nothing and its getProgress()
 * stays 0. This shadow keeps the rest of Robolectric's WebView and lets the caller that drives the
 * page load report its progress.
 */
package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowWebViewProgress extends ShadowWebView {
    private int progress;

    @Implementation
    protected int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
