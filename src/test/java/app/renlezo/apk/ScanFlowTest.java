package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {

    private final SharedPreferences user =
            RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void faceScanWithoutServerEndsInTheErrorText() {
        user.edit().putInt("user_credits", 2).apply();
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        gender.findViewById(R.id.femaleCard).performClick();

        UploadfrontActivity upload = Ui.next(UploadfrontActivity.class);
        assertEquals("female", user.getString("selected_gender", ""));
        upload.findViewById(R.id.btn_analyze).performClick();
        assertEquals("Please upload a front photo first.", Ui.toast());

        Ui.pick(upload, upload.findViewById(R.id.btn_gallery), Ui.photo(1));
        Ui.pick(upload, upload.findViewById(R.id.btn_gallery_side), Ui.photo(2));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.img_preview_side).getVisibility());
        upload.findViewById(R.id.btn_analyze).performClick();

        AnalyzingActivity analyzing = Ui.next(AnalyzingActivity.class);
        SharedPreferences temp = analyzing.getSharedPreferences("TempData", Context.MODE_PRIVATE);
        assertFalse(temp.getString("front_img", "").isEmpty());
        assertFalse(temp.getString("side_img", "").isEmpty());
        assertEquals("female", analyzing.getIntent().getStringExtra("selected_gender"));
        assertEquals(1, user.getInt("user_credits", 0));

        Ui.until(() -> analyzing.analyzeButton.getVisibility() == View.VISIBLE);
        assertEquals("Analysis failed.", analyzing.statusText.getText().toString());
        analyzing.analyzeButton.performClick();

        ResultActivity result = Ui.next(ResultActivity.class);
        assertEquals("Something went wrong", text(result, R.id.rating_text));
        assertTrue(text(result, R.id.advice_text).startsWith("We had trouble connecting"));
        assertEquals(View.GONE, result.findViewById(R.id.save_button).getVisibility());
    }

    @Test
    public void bodyScanWithoutCreditsOpensUpgrade() {
        user.edit().putInt("user_credits", 0).apply();
        BodyuploadActivity upload = Robolectric.buildActivity(BodyuploadActivity.class).setup().get();
        Ui.pick(upload, upload.findViewById(R.id.uploadContainer), Ui.photo(3));
        assertTrue(upload.findViewById(R.id.analyzeButton).isEnabled());

        upload.findViewById(R.id.analyzeButton).performClick();

        assertEquals("No credits left. Upgrade to continue.", Ui.toast());
        Ui.next(UpgradeActivity.class);
        assertEquals(0, user.getInt("user_credits", -1));
    }
}
