/*
 * Checks the before and after comparison screen under Robolectric, using the Stub server. The
 * helper picks both photos and asserts that the compare button stays disabled until both are
 * chosen and while the request runs. It then waits for the button to be enabled again, taken as
 * the sign that the reply has been handled. One test reads the ratings, verdict and per-metric
 * rows; the other feeds a one-colour image and expects the error toast with no result cards.
 */
package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    private static CompareActivity compare(byte[] before, byte[] after) {
        CompareActivity screen = Robolectric.buildActivity(CompareActivity.class).setup().get();
        View button = screen.findViewById(R.id.compareButton);
        assertFalse(button.isEnabled());
        Ui.pick(screen, screen.findViewById(R.id.beforeCard), before);
        assertFalse(button.isEnabled());
        Ui.pick(screen, screen.findViewById(R.id.afterCard), after);
        assertTrue(button.isEnabled());
        button.performClick();
        // The button is disabled during the request, and the wait below ends when it comes back
        // on.
        assertFalse(button.isEnabled());
        Ui.until(button::isEnabled);
        return screen;
    }


    @Test
    public void comparingTwoPhotosShowsRatingsVerdictAndRows() {
        CompareActivity screen = compare(Ui.photo(1), Ui.photo(6));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resultsCard).getVisibility());
        assertTrue(Ui.text(screen, R.id.beforeRating).matches("\\d\\.\\d/10"));
        assertFalse(Ui.text(screen, R.id.verdictText).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nextFocusCard).getVisibility());
        for (int id : new int[] {R.id.compareOverallText, R.id.jawlineText, R.id.symmetryText, R.id.skinText, R.id.eyesText}) {
            String row = Ui.text(screen, id);
            // Each row reads as before, arrow, after and a signed change in brackets. For 62 -> 70
            // (+8) the split gives 62, 70 and +8, and 70 minus 62 must equal 8.
            assertTrue(row, row.matches("(\\d+) -> (\\d+)  \\(([+-]\\d+)\\)"));
            String[] parts = row.split(" -> |  \\(|\\)");
            assertEquals(Integer.parseInt(parts[1]) - Integer.parseInt(parts[0]), Integer.parseInt(parts[2].replace("+", "")));
        }
    }

    @Test
    public void aOneColourPictureShowsTheErrorMessage() {
        // The one-colour image goes in the before slot while the after slot gets a real photo; the
        // error still covers both slots.
        CompareActivity screen = compare(Ui.flat(), Ui.photo(2));
        assertEquals("Please upload real photos of your face for both slots.", Ui.toast());
        assertEquals(View.GONE, screen.findViewById(R.id.resultsCard).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.beforeResultCard).getVisibility());
    }
}
