/*
 * Drives the body scan through its screens under Robolectric, against the Stub server started once
 * for the class. Each flow picks a photo on the upload screen, taps analyze, waits for the
 * analyzing screen to finish and then reads the result screen. The tests check that a scan costs
 * one credit and that the new count reaches the server for a premium user. They also cover the
 * score colours and saving to history, the error states for a one-colour image and for a failed
 * server call, and that having no credits leads to the upgrade screen.
 */
package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BodyScanTest {

    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    /**
     * The tests set credits and premium in these UserPrefs before each flow.
     */
    private final SharedPreferences user =
            RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);


    /** Upload screen with a photo picked: what a user sees before tapping analyze. */
    private static BodyuploadActivity upload(byte[] photo) {
        BodyuploadActivity upload = Robolectric.buildActivity(BodyuploadActivity.class).setup().get();
        Ui.pick(upload, upload.findViewById(R.id.uploadContainer), photo);
        // The analyze button becomes enabled only after a photo is picked, and this is checked
        // before any test taps it.
        assertTrue(upload.findViewById(R.id.analyzeButton).isEnabled());
        return upload;
    }

    private static BodyresultActivity analyze(byte[] photo) {
        BodyuploadActivity upload = upload(photo);
        upload.findViewById(R.id.analyzeButton).performClick();
        BodyanalyzingActivity analyzing = Ui.next(BodyanalyzingActivity.class);
        // Waits until the analyzing screen finishes itself before taking the result screen it
        // started.
        Ui.until(analyzing::isFinishing);
        return Ui.next(BodyresultActivity.class);
    }

    @Test
    public void bodyScanShowsColouredScoresAndSavesToHistory() throws Exception {
        user.edit().putInt("user_credits", 3).putBoolean("is_premium", true)
                .putString("premium_email", "body@test.example").apply();
        BodyuploadActivity toggle = Robolectric.buildActivity(BodyuploadActivity.class).setup().get();
        // Tapping the female button stores the choice under body_gender straight away, before any
        // photo is chosen.
        toggle.findViewById(R.id.femaleButton).performClick();
        assertEquals("female", user.getString("body_gender", ""));

        BodyresultActivity result = analyze(Ui.photo(4));
        // Three credits less one for this scan. The stored premium email lets the count be synced,
        // and the wait below checks that it was.
        assertEquals(2, user.getInt("user_credits", 0));
        Ui.until(() -> Stub.syncedCredits("body@test.example") == 2);

        assertTrue(Ui.text(result, R.id.ratingText).matches("\\d\\.\\d/10"));
        assertTrue(Ui.text(result, R.id.bodyTypeText).matches("HOURGLASS|PEAR|RECTANGLE|INVERTED TRIANGLE"));
        assertFalse(Ui.text(result, R.id.adviceText).isEmpty());
        assertEquals(View.VISIBLE, result.findViewById(R.id.bodyImage).getVisibility());
        for (int id : new int[] {R.id.frameText, R.id.shouldersText, R.id.waistText, R.id.legsText, R.id.postureText, R.id.definitionText}) {
            TextView score = result.findViewById(id);
            int value = Integer.parseInt(score.getText().toString());
            // Colour bands are gold for 70 and up, grey for 50 to 69 and red below 50, so a score
            // of 69 must be grey and a score of 70 gold.
            int colour = Color.parseColor(value >= 70 ? "#FFD700" : value >= 50 ? "#AAAAAA" : "#F44336");
            assertEquals(colour, score.getCurrentTextColor());
        }

        result.findViewById(R.id.saveButton).performClick();
        assertEquals("Body scan saved to history.", Ui.toast());
        // A second tap must not add another entry, so the history holds exactly one entry after
        // two taps.
        result.findViewById(R.id.saveButton).performClick();
        assertEquals("Already saved.", Ui.toast());
        JSONArray history = new JSONArray(result.getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE)
                .getString("history_list", "[]"));
        assertEquals(1, history.length());
        JSONObject entry = history.getJSONObject(0);
        assertEquals("body", entry.getString("type"));
        // The frame score saved in the entry must match the one shown on screen.
        assertEquals(Ui.text(result, R.id.frameText), String.valueOf(entry.getInt("frame")));
    }

    @Test
    public void notABodyAndServerErrorShowTheErrorState() throws Exception {
        user.edit().putInt("user_credits", 5).apply();
        // A one-colour image is rejected as not a body: the rating shows an exclamation mark and
        // the save button is hidden.
        BodyresultActivity notABody = analyze(Ui.flat());
        assertEquals("!", Ui.text(notABody, R.id.ratingText));
        assertEquals("Please upload a real full body photo for this feature.", Ui.text(notABody, R.id.strengthsText));
        assertEquals(View.GONE, notABody.findViewById(R.id.saveButton).getVisibility());

        // Makes the stub fail its next body analysis call, so this scan takes the connection error
        // path.
        Stub.failNext("/analyze/body");
        BodyresultActivity failed = analyze(Ui.photo(5));
        assertTrue(Ui.text(failed, R.id.strengthsText).startsWith("We had trouble connecting"));
        assertEquals(View.GONE, failed.findViewById(R.id.saveButton).getVisibility());
    }

    @Test
    public void bodyScanWithoutCreditsOpensUpgrade() {
        user.edit().putInt("user_credits", 0).apply();
        // With zero credits, the tap shows a toast and opens the upgrade screen instead of
        // analysing, and the count stays at zero.
        upload(Ui.photo(3)).findViewById(R.id.analyzeButton).performClick();

        assertEquals("No credits left. Upgrade to continue.", Ui.toast());
        Ui.next(UpgradeActivity.class);
        assertEquals(0, user.getInt("user_credits", -1));
    }
}
