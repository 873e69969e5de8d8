/*
 * Seeds the history list in prefs before each test with two face scans and two body scans, then
 * checks the history and progress screens against them. History must list entries newest first
 * with a type prefix, open each entry in its own result screen, delete entries by long press until
 * the empty view shows, and open progress. Progress must count, rank and compare scans per mode,
 * face or body, and switch the headline and chart title between modes and metrics.
 */
package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryProgressTest {

    @Before
    public void saveScans() {
        // oldest first, as the result screens append them
        String history = "["
                + "{\"date\":\"01 Mar 2026\",\"rating\":\"6.0/10\",\"overall\":60,\"jawline\":55,\"symmetry\":60,\"skin\":62,\"eyes\":64},"
                + "{\"type\":\"body\",\"date\":\"Mar 2, 2026\",\"rating\":\"5.5/10\",\"overall\":55,\"frame\":50,\"shoulders\":52,\"waist\":58,\"legs\":49,\"posture\":60,\"definition\":45},"
                + "{\"date\":\"05 Mar 2026\",\"rating\":\"7.0/10\",\"overall\":70,\"jawline\":68,\"symmetry\":61,\"skin\":66,\"eyes\":65,\"advice\":\"Sleep more\"},"
                + "{\"type\":\"body\",\"date\":\"Mar 9, 2026\",\"rating\":\"6.1/10\",\"overall\":61,\"frame\":58,\"shoulders\":54,\"waist\":60,\"legs\":50,\"posture\":61,\"definition\":47}"
                + "]";
        // Entries with no type key are read as face scans, as the FACE labels below show.
        RuntimeEnvironment.getApplication().getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE)
                .edit().putString("history_list", history).apply();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsNewestFirstOpensReportsAndDeletes() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        LinearLayout list = history.findViewById(R.id.historyList);
        // All four entries are listed. The last one saved, a body scan, is on top, with its
        // overall shown as the physique score.
        assertEquals(4, list.getChildCount());
        assertEquals("BODY  Mar 9, 2026", text(list.getChildAt(0), R.id.dateText));
        assertEquals("Physique: 61/100", text(list.getChildAt(0), R.id.overallText));
        assertEquals("FACE  05 Mar 2026", text(list.getChildAt(1), R.id.dateText));

        list.getChildAt(0).performClick();
        BodyresultActivity body = Ui.next(BodyresultActivity.class);
        // A body scan opened from history shows its stored frame score, 58.
        assertEquals("58", ((TextView) body.findViewById(R.id.frameText)).getText().toString());

        list.getChildAt(1).performClick();
        ResultActivity face = Ui.next(ResultActivity.class);
        assertEquals("7.0/10", Ui.text(face, R.id.rating_text));
        assertEquals("Sleep more", Ui.text(face, R.id.advice_text));
        // A face scan opened from history shows its stored rating and advice and cannot be saved
        // again.
        assertEquals(View.GONE, face.findViewById(R.id.save_button).getVisibility());

        // the result tab opens the newest scan, a body scan, in its own screen
        ((BottomNavigationView) history.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_result);
        // The next screen started must be the body result screen showing the same frame score, 58.
        assertEquals("58", Ui.text(Ui.next(BodyresultActivity.class), R.id.frameText));

        list.getChildAt(0).performLongClick();
        // A long press deletes the row at once, so the next newest scan, a face scan, moves to the
        // top.
        assertEquals(3, list.getChildCount());
        assertEquals("FACE  05 Mar 2026", text(list.getChildAt(0), R.id.dateText));
        for (int i = 0; i < 3; i++) list.getChildAt(0).performLongClick();
        // Three more long presses on the top row empty the list and show the empty view.
        assertEquals(View.VISIBLE, history.findViewById(R.id.emptyView).getVisibility());

        history.findViewById(R.id.btnProgress).performClick();
        Ui.next(ProgressActivity.class);
    }

    @Test
    public void progressShowsStatsAndTheChosenMetricForFaceAndBody() {
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        // Runs pending main-thread work so the chart and stats are filled in before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = progress.getWindow().getDecorView();
        // Face mode counts only the two face scans. The best overall is 70, and the change is 70
        // minus 60, giving +10.
        assertEquals("2", text(root, R.id.scanCountText));
        assertEquals("70/100", text(root, R.id.bestScoreText));
        assertEquals("+10", text(root, R.id.changeText));
        // The headline is the metric with the largest gain: jawline rose from 55 to 68, a gain of
        // 13, ahead of symmetry +1, skin +4 and eyes +1.
        assertEquals("Jawline  +13 pts", text(root, R.id.headlineText));
        assertNotNull(((ImageView) progress.findViewById(R.id.chartView)).getDrawable());

        progress.findViewById(R.id.bodyTab).performClick();
        TextView second = progress.findViewById(R.id.secondTab);
        // The second tab names a metric for the current mode: Frame here, Jawline in face mode.
        assertEquals("Frame", second.getText().toString());
        // Body mode's largest gain is frame, from 50 to 58, or +8. Shoulders, waist and definition
        // gain 2 each, and legs and posture gain 1 each.
        assertEquals("Frame  +8 pts", text(root, R.id.headlineText));
        second.performClick();
        assertEquals("FRAME SCORE OVER TIME", text(root, R.id.chartTitleText));

        progress.findViewById(R.id.faceTab).performClick();
        assertEquals("Jawline", second.getText().toString());
        // Switching back to face mode puts the chart back on the overall score.
        assertEquals("OVERALL SCORE OVER TIME", text(root, R.id.chartTitleText));
    }

    @Test
    public void aModeWithOneScanShowsOnlyItsOwn() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE);
        JSONArray history = new JSONArray(prefs.getString("history_list", "[]"));
        // Index 1 is the older body scan, which leaves a single body scan and both face scans.
        history.remove(1); // the older body scan
        prefs.edit().putString("history_list", history.toString()).apply();

        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        View root = progress.getWindow().getDecorView();
        assertEquals("Jawline  +13 pts", text(root, R.id.headlineText));
        progress.findViewById(R.id.bodyTab).performClick();
        assertEquals("1", text(root, R.id.scanCountText));
        assertEquals("61/100", text(root, R.id.bestScoreText));
        // With a single body scan there is no change to report, so the headline reads Keep going,
        // and the count and best score come from that one scan.
        assertEquals("Keep going", text(root, R.id.headlineText));
    }
}
