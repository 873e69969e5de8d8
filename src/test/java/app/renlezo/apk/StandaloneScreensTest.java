package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandaloneScreensTest {

    @Test
    public void standaloneScreensShowTheirLayouts() {
        TipscardActivity tips = Robolectric.buildActivity(TipscardActivity.class).setup().get();
        assertNotNull(tips.findViewById(R.id.glow_card));
        assertEquals("Tip of the day", ((TextView) tips.findViewById(R.id.tip_title)).getText().toString());

        DialogRateActivity rate = Robolectric.buildActivity(DialogRateActivity.class).setup().get();
        assertNotNull((LinearLayout) rate.findViewById(R.id.buttonContainer));
        assertEquals("Rate", ((Button) rate.findViewById(R.id.rateButton)).getText().toString());

        ItemHistoryActivity item = Robolectric.buildActivity(ItemHistoryActivity.class).setup().get();
        assertNotNull((TextView) item.findViewById(R.id.ratingText));
        assertNotNull((TextView) item.findViewById(R.id.dateText));
    }
}
