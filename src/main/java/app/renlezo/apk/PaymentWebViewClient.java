package app.renlezo.apk;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Handles WebView navigation.
 * Injects a JS hook for deep links, tracks page progress, and intercepts deep-link URLs
 * (renlezo://payment_success / payment_failed).
 */
class PaymentWebViewClient extends WebViewClient {

    private final PaymentActivity activity;

    PaymentWebViewClient(PaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * Called for every navigation — intercepts deep links before WebView tries to open them.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the URL string is used, so method and headers of the request play no part.
        String url = request.getUrl().toString();
        return activity.handleUrl(url);
        // returns true  = WebView must NOT navigate (we handled it)
        // returns false = WebView may navigate normally
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hides the bar on page finish even if the chrome client last showed it.
        activity.progressBar.setVisibility(android.view.View.GONE);

        // Forward JS assignments of renlezo:// URLs to window.location through the bridge
        view.evaluateJavascript(
                "(function() {" +
                        "  var orig = window.location.__defineSetter__;" +
                        "  Object.defineProperty(window, 'location', {" +
                        "    set: function(url) {" +
                        "      if (typeof url === 'string' && url.startsWith('renlezo://')) {" +
                        "        if (window.AndroidBridge) AndroidBridge.onDeepLink(url);" +
                        "      }" +
                        "    }" +
                        "  });" +
                        "})();", null);

        // If the page itself navigated to a deep link via JS (e.g. window.location = "renlezo://payment_success")
        // intercept it here too as a safety net
        if (url != null && (url.startsWith("renlezo://payment_success")
                || url.startsWith("renlezo://payment_failed"))) {
            activity.handleUrl(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Shows the bar at page start. The chrome client and onPageFinished hide it again.
        activity.progressBar.setVisibility(android.view.View.VISIBLE);
    }
}
