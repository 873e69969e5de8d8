/*
 * Walks the face scan under Robolectric with the Stub server: gender card, photo picker, analyzing
 * screen, then result screen. One test covers the missing-photo guard, what the picker stores in
 * TempData and UserPrefs, the credit charge and its sync, the scores, the order of the advice
 * cards, the annotated overlay and saving to history. The other test covers the error texts for a
 * one-colour picture and for a failed server call, with saving hidden in both cases.
 */
package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FaceScanTest {

    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    private final SharedPreferences user =
            RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);


    /** Gender card, photos, analyze button: the screens a user taps through to the analysis. */
    private static AnalyzingActivity scan(byte[] front, byte[] side) {
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        gender.findViewById(R.id.femaleCard).performClick();
        UploadfrontActivity upload = Ui.next(UploadfrontActivity.class);
        Ui.pick(upload, upload.findViewById(R.id.btn_gallery), front);
        if (side != null) Ui.pick(upload, upload.findViewById(R.id.btn_gallery_side), side);
        upload.findViewById(R.id.btn_analyze).performClick();
        return Ui.next(AnalyzingActivity.class);
    }

    private static ResultActivity result(AnalyzingActivity analyzing) {
        // The results button on the analyzing screen appears once either a reply or an error has
        // come back, so waiting on it covers both paths.
        Ui.until(() -> analyzing.analyzeButton.getVisibility() == View.VISIBLE);
        analyzing.analyzeButton.performClick();
        return Ui.next(ResultActivity.class);
    }

    @Test
    public void faceScanShowsScoresAdviceAndOverlayAndSavesToHistory() throws Exception {
        user.edit().putInt("user_credits", 2).putBoolean("is_premium", true)
                .putString("premium_email", "face@test.example").apply();

        UploadfrontActivity empty = Robolectric.buildActivity(UploadfrontActivity.class).setup().get();
        empty.findViewById(R.id.btn_analyze).performClick();
        assertEquals("Please upload a front photo first.", Ui.toast());
        // With no photo, nothing is started; only the toast appears.
        assertNull(shadowOf(empty).getNextStartedActivity());

        AnalyzingActivity analyzing = scan(Ui.photo(1), Ui.photo(2));
        SharedPreferences temp = analyzing.getSharedPreferences("TempData", Context.MODE_PRIVATE);
        assertFalse(temp.getString("front_img", "").isEmpty());
        assertFalse(temp.getString("side_img", "").isEmpty());
        // Tapping the female card passes the gender on, and the upload screen saves it to
        // UserPrefs.
        assertEquals("female", user.getString("selected_gender", ""));
        // Two credits less one for this scan, and the premium email lets the new count be synced.
        assertEquals(1, user.getInt("user_credits", 0));
        Ui.until(() -> Stub.syncedCredits("face@test.example") == 1);

        ResultActivity result = result(analyzing);
        String rating = Ui.text(result, R.id.rating_text);
        assertTrue(rating, rating.matches("\\d\\.\\d/10"));
        int overall = ((ProgressBar) result.findViewById(R.id.overall_bar)).getProgress();
        // The overall bar's progress and the text must agree, so a progress of 74 must read
        // 74/100.
        assertEquals(overall + "/100", Ui.text(result, R.id.overall_text));
        assertTrue(Ui.text(result, R.id.percentile_text).contains("percentile"));
        assertFalse(Ui.text(result, R.id.routine_text).isEmpty());

        // advice cards: three, weakest score first
        String[] names = {"JAWLINE", "SYMMETRY", "SKIN", "EYES"};
        int[] bars = {R.id.jawline_bar, R.id.symmetry_bar, R.id.skin_bar, R.id.eyes_bar};
        // Finds the lowest of the four bars. Only a strictly smaller value replaces the current
        // one, so ties keep the earlier metric, whose name must head the first card.
        int weakest = 0;
        for (int i = 1; i < 4; i++) {
            if (((ProgressBar) result.findViewById(bars[i])).getProgress()
                    < ((ProgressBar) result.findViewById(bars[weakest])).getProgress()) weakest = i;
        }
        LinearLayout cards = result.findViewById(R.id.tags_container);
        assertEquals(3, cards.getChildCount());
        assertEquals(names[weakest], ((TextView) ((LinearLayout) cards.getChildAt(0)).getChildAt(0)).getText().toString());

        Ui.until(() -> result.findViewById(R.id.result_annotated_image).getVisibility() == View.VISIBLE);
        // A dialog must be showing once the annotated image is visible.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Button save = result.findViewById(R.id.save_button);
        save.performClick();
        JSONArray history = new JSONArray(result.getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE)
                .getString("history_list", "[]"));
        assertEquals(1, history.length());
        assertEquals(overall, history.getJSONObject(0).getInt("overall"));
        assertEquals(rating, history.getJSONObject(0).getString("rating"));
        // After saving, the button is disabled, and the history holds one entry whose overall and
        // rating match the screen.
        assertFalse(save.isEnabled());
    }

    @Test
    public void oneColourPictureAndServerErrorShowTheErrorText() throws Exception {
        // A front photo alone is enough to run the scan; a one-colour picture gets the
        // not-a-real-photo text.
        ResultActivity notAFace = result(scan(Ui.flat(), null));
        assertEquals("Hmm, that did not work", Ui.text(notAFace, R.id.rating_text));
        assertTrue(Ui.text(notAFace, R.id.advice_text).startsWith("That image does not look like a real photo"));
        assertEquals(View.GONE, notAFace.findViewById(R.id.save_button).getVisibility());

        // The stub fails its next face analysis call, so this scan shows the connection error.
        Stub.failNext("/analyze/face");
        ResultActivity failed = result(scan(Ui.photo(3), null));
        assertEquals("Something went wrong", Ui.text(failed, R.id.rating_text));
        assertTrue(Ui.text(failed, R.id.advice_text).startsWith("We had trouble connecting"));
        assertEquals(View.GONE, failed.findViewById(R.id.save_button).getVisibility());
    }
}
