/*
 * Shows a checkout page in a WebView, loaded from the authorization_url extra, and reports the
 * outcome to the calling screen through setResult. The WebView client, chrome client and
 * JavaScript bridge are each given this activity, and handleUrl is package-visible for them. A
 * success URL stores premium status and credits in UserPrefs and finishes with RESULT_OK. A
 * failure URL, the cancel text, or back with no page history finishes with RESULT_CANCELED.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentActivity extends AppCompatActivity {
    private TextView cancelText;
    ProgressBar progressBar;
    private TextView planNameText;
    private TextView titleText;
    private WebView webView;

    private void setupWebView() {
        WebSettings ws = webView.getSettings();
        // JavaScript and DOM storage are enabled for the checkout page. The bridge object becomes
        // visible to page scripts as window.AndroidBridge.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);

        webView.setWebChromeClient(new PaymentChromeClient(this));
        webView.addJavascriptInterface(new PaymentJsBridge(this), "AndroidBridge");
        webView.setWebViewClient(new PaymentWebViewClient(this));
    }

    /**
     * Returns true when the URL is a payment result that was handled here.
     */
    final boolean handleUrl(String url) {
        // Matching is by prefix, so query parameters after the scheme and path are allowed. Any
        // other URL returns false, meaning this method did not consume it.
        if (url == null) return false;
        if (url.startsWith("renlezo://payment_success")) {
            handlePaymentSuccess(url);
            return true;
        }
        if (url.startsWith("renlezo://payment_failed")) {
            cancelPayment();
            return true;
        }
        return false;
    }

    private void cancelPayment() {
        Toast.makeText(this, "Payment was not completed. Try again.", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void handlePaymentSuccess(String url) {
        try {
            Uri uri = Uri.parse(url);
            String email   = uri.getQueryParameter("email");
            String plan    = uri.getQueryParameter("plan");
            String credits = uri.getQueryParameter("credits");
            String ref     = uri.getQueryParameter("ref");
            // When credits is absent, 50 is used; credits=120 stores 120. A non-numeric value
            // throws before anything is saved and takes the catch branch.
            int creditCount = credits != null ? Integer.parseInt(credits) : 50;

            // user_credits is overwritten rather than added to, so credits left from the free tier
            // are replaced.
            getSharedPreferences("UserPrefs", MODE_PRIVATE).edit()
                    .putBoolean("is_premium", true)
                    .putString("premium_plan", plan)
                    .putString("premium_email", email)
                    .putString("premium_ref", ref)
                    .putInt("user_credits", creditCount)
                    .apply();

            Toast.makeText(this, "You're now premium! " + creditCount + " scans unlocked.", Toast.LENGTH_LONG).show();

            // The caller receives the success flag, the credit count and the plan in the result
            // extras.
            Intent result = new Intent();
            result.putExtra("payment_success", true);
            result.putExtra("credits", creditCount);
            result.putExtra("plan", plan);
            setResult(RESULT_OK, result);
            finish();

        } catch (Exception e) {
            // Even on this path the result is RESULT_OK, but with no extras and no saved
            // preferences.
            Toast.makeText(this, "Payment done! Restart the app if credits don't update.", Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks through the WebView's own page history and cancels only when none is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Toast.makeText(this, "Payment cancelled.", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_page);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressbar);
        cancelText = findViewById(R.id.canceltxt);
        planNameText = findViewById(R.id.planname);
        titleText = findViewById(R.id.title);

        String url      = getIntent().getStringExtra("authorization_url");
        String planName = getIntent().getStringExtra("plan_name");
        if (planName != null) planNameText.setText(planName);

        cancelText.setOnClickListener(v -> {
            Toast.makeText(this, "Payment cancelled.", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        });

        setupWebView();
        // setupWebView has already run, but a missing or empty URL closes the screen without
        // setting a result, which the caller receives as RESULT_CANCELED.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, "Could not open checkout. Try again.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
