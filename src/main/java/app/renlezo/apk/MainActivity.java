/*
 * Home screen that sends non-premium users to onboarding, then wires the scan, compare and body
 * buttons plus bottom navigation, and tracks a daily free scan-credit balance in the "UserPrefs"
 * preferences. On creation it starts a background POST that asks a remote endpoint for today's
 * remaining credits, keyed by a persisted device ID and the local date. The answer is written back
 * on the UI thread. If the call fails or returns a status other than 200, a local reset to 3
 * credits runs, at most once per date. The label is reread from preferences on every resume, so
 * credit changes made on other screens show when the user comes back.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the value last read by updateCreditsLabel and is package-private, unlike the view
     * fields.
     */
    int credits;

    private LinearLayout layout;
    private LinearLayout contentLayout;
    private BottomNavigationView bottomNav;
    private TextView titleText;
    private LinearLayout footerLayout;
    private TextView creditsText;
    private ImageView logoImage;
    private Button scanButton;

    private SharedPreferences prefs;

    /**
     * ActivityHelper gets the first chance at handling back; the default behaviour runs only when
     * it returns false.
     */
    @Override
    public void onBackPressed() { if (!ActivityHelper.handleBack(this)) super.onBackPressed(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        ActivityHelper.setup(this);
        UpgradeActivity.verifyPremiumStatus(this);

        // Non-premium users go through onboarding unless they just came from it
        if (!getIntent().getBooleanExtra("from_onboarding", false)
                && !getSharedPreferences("UserPrefs", MODE_PRIVATE).getBoolean("is_premium", false)) {
            // finish() plus return inside onCreate skips initViews and setupListeners, and Android
            // then destroys the activity without calling onResume, so the unset bottomNav is never
            // touched. Onboarding sets from_onboarding when it relaunches this screen, which
            // prevents a redirect loop.
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            return;
        }

        initViews(savedInstanceState);
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep Home tab highlighted
        bottomNav.setSelectedItemId(R.id.nav_home);
        updateCreditsLabel();
    }

    private void initViews(Bundle bundle) {
        layout = findViewById(R.id.mainlayout);
        contentLayout = findViewById(R.id.main_main1);
        bottomNav = findViewById(R.id.bottomNav);
        titleText = findViewById(R.id.txt_title);
        footerLayout = findViewById(R.id.footer);
        creditsText = findViewById(R.id.comp_text);
        logoImage = findViewById(R.id.imageView5);
        scanButton = findViewById(R.id.scanbtn);

        // prefs must be set here, before setupListeners, because fetchFreeCredits and
        // updateCreditsLabel both read it.
        prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE);
    }

    private void setupListeners() {
        // The request runs in the background, so the next line shows the stored balance right away
        // and the label is refreshed again when the request settles.
        fetchFreeCredits();
        updateCreditsLabel();

        Button compareButton = findViewById(R.id.comparebtn);
        // The compare and body buttons are null-checked and attach only if the layout has them;
        // scanButton and bottomNav are used without a check.
        if (compareButton != null) {
            compareButton.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, CompareActivity.class)));
        }

        Button bodyButton = findViewById(R.id.bodyanalyzebtn);
        if (bodyButton != null) {
            bodyButton.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, BodyuploadActivity.class)));
        }
        
        scanButton.setOnClickListener(new MainScanClickListener(this));
        bottomNav.setOnNavigationItemSelectedListener(new MainNavListener(this));
    }

    /**
     * Before any date has been stored, last is "", so the first call always grants 3 credits.
     * After that, a matching last_date leaves credits alone, so repeated failures on one day do
     * not refill the balance.
     */
    private void resetDailyCredits(String today) {
        String last = prefs.getString("last_date", "");
        if (!today.equals(last)) {
            prefs.edit()
                 .putInt("user_credits", 3)
                 .putString("last_date", today)
                 .apply();
            updateCreditsLabel();
        }
    }

    private void fetchFreeCredits() {
        // Premium users get no request and no reset; their user_credits value stays whatever the
        // payment flow stored.
        if (prefs.getBoolean("is_premium", false)) return; // premium users skip the daily free credits
        // The same yyyy-MM-dd string is sent to the server and stored as last_date, so both paths
        // compare dates in one format.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Calendar.getInstance().getTime());

        // Build or restore device ID
        String deviceId = prefs.getString("device_id", "");
        if (deviceId.isEmpty()) {
            try {
                deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = "lmg_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                }
            } catch (Exception e) {
                deviceId = "lmg_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
            prefs.edit().putString("device_id", deviceId).apply();
        }

        final String finalDeviceId = deviceId;
        new Thread(() -> {
            try {
                // Connecting and reading are each capped at 8000 ms, so an unreachable server
                // falls back to the local reset instead of waiting indefinitely.
                HttpsURLConnection conn = (HttpsURLConnection) new URL("https://api.example/free-credits").openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("x-app-key", "YOUR_APP_KEY");
                conn.setDoOutput(true);
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                String body = "{\"device_id\":\"" + finalDeviceId + "\",\"date\":\"" + today + "\"}";
                conn.getOutputStream().write(body.getBytes("UTF-8"));

                int code = conn.getResponseCode();
                if (code == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) sb.append(line);
                    JSONObject json = new JSONObject(sb.toString());
                    // A 200 response without credits_remaining is treated as 3. A body that is not
                    // valid JSON throws and takes the catch path below.
                    int remaining = json.optInt("credits_remaining", 3);
                    // Writing preferences and the label is posted to the UI thread because
                    // creditsText is a view that cannot be touched from this worker thread.
                    runOnUiThread(() -> {
                        prefs.edit().putInt("user_credits", remaining).putString("last_date", today).apply();
                        updateCreditsLabel();
                    });
                } else {
                    // Fall back to a local daily reset
                    runOnUiThread(() -> resetDailyCredits(today));
                }
            } catch (Exception e) {
                runOnUiThread(() -> resetDailyCredits(today));
            }
        }).start();
    }

    private void updateCreditsLabel() {
        // Returns 3 when user_credits has never been stored.
        credits = prefs.getInt("user_credits", 3);
        creditsText.setText(credits + " Credits");
    }
}
