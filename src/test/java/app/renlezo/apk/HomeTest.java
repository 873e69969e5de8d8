package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    private final SharedPreferences user =
            RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);

    /** A user past onboarding, on the home screen. */
    private MainActivity home() {
        user.edit().putBoolean("is_premium", true).apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsOnboardingThenHomeWithCredits() {
        // finish() in onCreate skips the rest of the start, as on a device
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(launcher.isFinishing());

        OnboardingActivity onboarding = Ui.next(OnboardingActivity.class);
        assertEquals(5, ((LinearLayout) onboarding.findViewById(R.id.featuresContainer)).getChildCount());
        onboarding.findViewById(R.id.getStartedBtn).performClick();

        MainActivity home = Ui.next(MainActivity.class);
        assertFalse(home.isFinishing());
        assertEquals("3 Credits", ((TextView) home.findViewById(R.id.comp_text)).getText().toString());
    }

    /** Home as a user past onboarding who is not premium sees it. */
    private MainActivity freeHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from_onboarding", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String credits(MainActivity home) {
        return ((TextView) home.findViewById(R.id.comp_text)).getText().toString();
    }

    @Test
    public void dailyCreditsComeFromTheServerForANewDevice() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // used up today: only the server's allowance can bring the credits back
        user.edit().putInt("user_credits", 0).putString("last_date", today).apply();
        MainActivity home = freeHome();
        Ui.until(() -> credits(home).equals("3 Credits"));
        assertFalse(user.getString("device_id", "").isEmpty());
    }

    @Test
    public void dailyCreditsResetLocallyWhenTheServerFails() throws Exception {
        Stub.failNext("/free-credits");
        user.edit().putInt("user_credits", 0).putString("last_date", "2000-01-01").apply();
        MainActivity home = freeHome();
        Ui.until(() -> credits(home).equals("3 Credits"));
        assertFalse(user.getString("last_date", "").equals("2000-01-01"));
    }

    @Test
    public void premiumCheckClearsAnUnpaidEmailAndKeepsAPaidOne() throws Exception {
        Stub.markPaid("paid@test.example");
        user.edit().putBoolean("is_premium", true).putString("premium_email", "paid@test.example").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(1500);
        assertTrue(user.getBoolean("is_premium", false));

        user.edit().putString("premium_email", "unpaid@test.example").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.until(() -> !user.getBoolean("is_premium", true));
    }

    @Test
    public void scanButtonOpensGenderWithCreditsAndUpgradeWithout() {
        MainActivity home = home();
        home.findViewById(R.id.scanbtn).performClick();
        Ui.next(GenderActivity.class);

        user.edit().putInt("user_credits", 0).apply();
        home = home();
        home.findViewById(R.id.scanbtn).performClick();
        assertEquals("No credits left! Upgrade for more.", Ui.toast());
        Ui.next(UpgradeActivity.class);
    }

    @Test
    public void backTwiceLeavesHome() {
        MainActivity home = home();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Press back again to exit", Ui.toast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void resultTabWithNoScansSaysSo() {
        MainActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_result);
        assertTrue(Ui.toast().startsWith("No scans yet."));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void upgradePlanOpensCheckout() {
        MainActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_upgrade);
        UpgradeActivity upgrade = Ui.next(UpgradeActivity.class);
        upgrade.findViewById(R.id.btn_monthly).performClick();

        Intent checkout = shadowOf(upgrade).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("Monthly", checkout.getStringExtra("plan_name"));
        assertTrue(checkout.getStringExtra("authorization_url").startsWith("https://"));

        shadowOf(upgrade).receiveResult(checkout, Activity.RESULT_OK, new Intent());
        assertTrue(upgrade.isFinishing());
        Ui.next(MainActivity.class);
    }
}
