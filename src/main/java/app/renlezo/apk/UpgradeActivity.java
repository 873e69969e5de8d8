/*
 * Shows three plan buttons. Each one starts PaymentActivity for a result, passing a checkout
 * address and a plan name. When the payment screen reports success, this screen returns to the
 * home screen. A static helper, callable with any Context, rechecks a stored premium purchase on a
 * background thread by posting the saved email and reference, and it can only switch is_premium
 * off. The bottom bar is marked on the upgrade tab and hands its taps to UpgradeNavListener.
 */
package app.renlezo.apk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Lists the paid plans; a plan opens its checkout page in PaymentActivity.
 */
public class UpgradeActivity extends AppCompatActivity {

    /**
     * onActivityResult compares against this request code to tell a payment result apart from any
     * other result.
     */
    private static final int REQUEST_PAYMENT = 401;

    private static final String CHECKOUT_WEEKLY  = "https://api.example/checkout/weekly";
    private static final String CHECKOUT_MONTHLY = "https://api.example/checkout/monthly";
    private static final String CHECKOUT_YEARLY  = "https://api.example/checkout/yearly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);
        bottomNav.setSelectedItemId(R.id.nav_upgrade);
        bottomNav.setOnNavigationItemSelectedListener(new UpgradeNavListener(this));

        // Each button passes its own checkout address, plus a plan name that PaymentActivity
        // receives as an extra.
        findViewById(R.id.btn_weekly).setOnClickListener(v -> openCheckout(CHECKOUT_WEEKLY, "Weekly"));
        findViewById(R.id.btn_monthly).setOnClickListener(v -> openCheckout(CHECKOUT_MONTHLY, "Monthly"));
        findViewById(R.id.btn_yearly).setOnClickListener(v -> openCheckout(CHECKOUT_YEARLY, "Yearly"));
    }

    private void openCheckout(String url, String planName) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("authorization_url", url);
        intent.putExtra("plan_name", planName);
        // The screen is started for a result so that the OK code comes back to onActivityResult
        // below.
        startActivityForResult(intent, REQUEST_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment, or a result from another request, leaves the user on this
        // screen.
        if (requestCode != REQUEST_PAYMENT || resultCode != RESULT_OK) return;
        // Back to the home screen, which shows the new credits when it resumes.
        Intent home = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a home screen already on the stack and drops
        // the screens above it instead of stacking a new copy. finish then removes this screen as
        // well.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }

    /**
     * Asks the server in the background whether a premium purchase still holds, and clears
     * is_premium when it says no. A failed call changes nothing.
     */
    static void verifyPremiumStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        String email = prefs.getString("premium_email", "");
        // Returns without any network call unless is_premium is true and a non-empty email is
        // stored.
        if (!prefs.getBoolean("is_premium", false) || email == null || email.isEmpty()) return;
        String ref = prefs.getString("premium_ref", "");

        // The request runs off the calling thread. SharedPreferences may be edited from any
        // thread, so the captured prefs object is written here.
        new Thread(() -> {
            try {
                HttpsURLConnection conn = (HttpsURLConnection) new URL("https://api.example/verify-premium").openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("x-app-key", "YOUR_APP_KEY");
                conn.setDoOutput(true);
                // Both connect and read time out after eight seconds, so a dead network ends in
                // the catch rather than in a hung thread.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                // The body is a JSON object holding the email and the reference, with an empty
                // reference when none is stored.
                String body = new JSONObject().put("email", email).put("ref", ref == null ? "" : ref).toString();
                conn.getOutputStream().write(body.getBytes("UTF-8"));
                // Any status other than 200 ends the check and leaves premium as it was.
                if (conn.getResponseCode() != 200) return;

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                JSONObject json = new JSONObject(sb.toString());
                // Only an explicit false in the reply clears premium. A reply with true, or with
                // no is_premium key, leaves the flag alone, and nothing here ever sets it to true.
                if (json.has("is_premium") && !json.getBoolean("is_premium")) {
                    prefs.edit().putBoolean("is_premium", false).apply();
                }
            } catch (Exception ignored) {
                // keep the stored premium state
            }
        }).start();
    }
}
