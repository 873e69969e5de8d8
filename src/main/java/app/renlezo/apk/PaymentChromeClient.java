package app.renlezo.apk;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows in-WebView progress bar during page loads */
class PaymentChromeClient extends WebChromeClient {

    /**
     * Holds the activity so its progressBar field can be toggled directly.
     */
    private final PaymentActivity activity;

    PaymentChromeClient(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Shows progress bar during page load
        activity.progressBar.setVisibility(
                newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
