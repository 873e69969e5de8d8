package app.renlezo.apk;

import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge injected into the WebView.
 * The injected page script calls: AndroidBridge.onDeepLink("renlezo://...")
 * */
class PaymentJsBridge {

    private final PaymentActivity activity;

    PaymentJsBridge(PaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from the web page to pass a deep-link URL directly;
     * handled on the UI thread.
     */
    @JavascriptInterface
    public void onDeepLink(final String url) {
        // WebView calls JavascriptInterface methods on a background thread, so handleUrl is posted
        // to the main thread. Its return value is dropped here.
        activity.runOnUiThread(() -> activity.handleUrl(url));
    }
}
