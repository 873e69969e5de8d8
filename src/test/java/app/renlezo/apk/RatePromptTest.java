package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    private final Activity screen = Robolectric.buildActivity(TipscardActivity.class).setup().get();

    private int credits() {
        return screen.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("user_credits", 0);
    }

    @Test
    public void firstOpenRateAddsFiveCreditsAndMarksRated() {
        assertTrue(RatePromptHelper.maybeShowRatingPrompt(screen));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.tvRateCta)).getText().toString().contains("5 free credits"));

        sheet.findViewById(R.id.btnRateNow).performClick();

        assertEquals(5, credits());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=app.renlezo.apk", store.getDataString());
        assertFalse(sheet.isShowing());
        assertTrue(screen.getSharedPreferences("RatePrefs", Context.MODE_PRIVATE).getBoolean("user_has_rated", false));
        RatePromptHelper.incrementAppOpenCount(screen);
        assertFalse(RatePromptHelper.maybeShowRatingPrompt(screen));
    }

    @Test
    public void laterShowsOncePerOpenAndALaterOpenGivesThree() {
        assertTrue(RatePromptHelper.maybeShowRatingPrompt(screen));
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tvRateLater).performClick();
        assertFalse(first.isShowing());
        assertFalse(RatePromptHelper.maybeShowRatingPrompt(screen));

        RatePromptHelper.incrementAppOpenCount(screen);
        assertTrue(RatePromptHelper.maybeShowRatingPrompt(screen));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateNow).performClick();
        assertEquals(3, credits());
    }
}
