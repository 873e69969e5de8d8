package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private static final String CHECKOUT = "https://checkout.example/pay/weekly";

    private PaymentActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("authorization_url", CHECKOUT)
                .putExtra("plan_name", "Weekly");
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** Navigates the page to url the way the WebView does: through its WebViewClient. */
    private static boolean navigate(PaymentActivity screen, String url) {
        WebView web = screen.findViewById(R.id.webview);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    @Test
    public void successLinkMakesTheUserPremium() {
        PaymentActivity screen = open();
        assertEquals(CHECKOUT, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Weekly", ((TextView) screen.findViewById(R.id.planname)).getText().toString());

        assertTrue(navigate(screen, "renlezo://payment_success?email=a@b.c&plan=Weekly&credits=20&ref=R1"));

        SharedPreferences prefs = screen.getSharedPreferences("UserPrefs", Activity.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("is_premium", false));
        assertEquals(20, prefs.getInt("user_credits", 0));
        assertEquals("a@b.c", prefs.getString("premium_email", ""));
        assertEquals("R1", prefs.getString("premium_ref", ""));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void failedLinkCancelTextAndBackCancel() {
        PaymentActivity failed = open();
        assertTrue(navigate(failed, "renlezo://payment_failed"));
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());

        PaymentActivity cancelled = open();
        cancelled.findViewById(R.id.canceltxt).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(!cancelled.getSharedPreferences("UserPrefs", Activity.MODE_PRIVATE).getBoolean("is_premium", false));

        PaymentActivity back = open();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void otherPagesLoadInTheWebView() {
        assertTrue(!navigate(open(), "https://checkout.example/pay/step2"));
    }

    @Test
    public void startWithoutUrlFinishes() {
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
