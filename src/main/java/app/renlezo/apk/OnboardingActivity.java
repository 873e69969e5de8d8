/*
 * One-time intro screen that builds a stack of feature cards in code from a fixed table. Its
 * button saves onboarding_done, then opens MainActivity with from_onboarding set to true, which is
 * the flag that stops MainActivity from sending the user back here. finish() takes this screen off
 * the back stack, so back from the home screen does not return to it.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OnboardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_page);
        showFeatures();

        findViewById(R.id.getStartedBtn).setOnClickListener(v -> {
            getSharedPreferences("UserPrefs", MODE_PRIVATE)
                    .edit().putBoolean("onboarding_done", true).apply();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from_onboarding", true);
            startActivity(intent);
            finish();
        });
    }

    private void showFeatures() {
        LinearLayout container = findViewById(R.id.featuresContainer);
        // Each row holds a glyph, an accent colour in #RRGGBB form, a title and a description; the
        // loop reads them by index 0 to 3.
        String[][] features = {
            {"\u25c8", "#FFD700", "Face Scan & Rating",
                "Upload a front and side photo. Get your looksmax score with a full breakdown of jawline, symmetry, skin, eyes and more."},
            {"\u25b2", "#4CAF50", "Full Body Analysis",
                "Upload a full body photo. Get your physique scored on frame, shoulders, waist, legs and posture."},
            {"\u21c4", "#5B9BD5", "Before vs After Compare",
                "Upload two photos and see exactly what changed. Find your biggest win and what to focus on next."},
            {"\u2191", "#F44336", "Progress Tracking",
                "Scan regularly and watch your scores move on a chart. See which metrics improved the most since day one."},
            {"\u2605", "#FFD700", "Your Personal Routine",
                "Every scan ends with a personalised routine \u2014 skincare, workouts, diet and home remedies built around what you need."}
        };

        // Density turns dp into pixels, and the int casts truncate; at density 2.0, 18 dp becomes
        // 36 px.
        float dp = getResources().getDisplayMetrics().density;

        for (String[] f : features) {
            String icon = f[0];
            String accent = f[1];
            String title = f[2];
            String desc = f[3];

            // Card
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.HORIZONTAL);
            card.setGravity(Gravity.CENTER_VERTICAL);
            card.setPadding((int) (18 * dp), (int) (18 * dp), (int) (18 * dp), (int) (18 * dp));
            // If setting the background throws, the exception is ignored and the card is still
            // added without that background.
            try { card.setBackgroundResource(R.drawable.glass_card); } catch (Exception e) {}

            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(0, 0, 0, (int) (10 * dp));
            card.setLayoutParams(cardParams);

            // Icon box
            LinearLayout iconBox = new LinearLayout(this);
            iconBox.setGravity(Gravity.CENTER);
            // The icon sits in a 52 dp square with 16 dp of space before the text.
            int iconSize = (int) (52 * dp);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMargins(0, 0, (int) (16 * dp), 0);
            iconBox.setLayoutParams(iconParams);
            try { iconBox.setBackgroundResource(R.drawable.bg_plan_card); } catch (Exception e) {}
            try {
                // Keeps the accent's RGB and swaps its alpha for 0x1A (26 of 255, about 10%),
                // giving a faint wash of the accent. For example, #FFD700 becomes 0x1AFFD700.
                int bgColor = Color.parseColor(accent);
                iconBox.setBackgroundTintList(ColorStateList.valueOf(
                        (bgColor & 0x00FFFFFF) | 0x1A000000));
            } catch (Exception e) {}

            TextView iconText = new TextView(this);
            iconText.setText(icon);
            // The glyph uses the full-opacity accent, while its box gets only the faint tint.
            iconText.setTextColor(Color.parseColor(accent));
            iconText.setTextSize(22f);
            iconText.setGravity(Gravity.CENTER);
            iconBox.addView(iconText);

            // Text block
            LinearLayout textBlock = new LinearLayout(this);
            textBlock.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 gives the text block all the width left beside the icon
            // box, so long descriptions wrap rather than push the card wider.
            LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            textBlock.setLayoutParams(blockParams);

            TextView titleTv = new TextView(this);
            titleTv.setText(title);
            titleTv.setTextColor(Color.WHITE);
            titleTv.setTextSize(15f);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(0, 0, 0, (int) (5 * dp));
            titleTv.setLayoutParams(titleParams);

            TextView descTv = new TextView(this);
            descTv.setText(desc);
            // An alpha of 0x55 (85 of 255, about 33%) makes the description a dim white under the
            // bold title.
            descTv.setTextColor(Color.parseColor("#55FFFFFF"));
            descTv.setTextSize(12f);
            // Line height is multiplied by 1.5 with no extra spacing added.
            descTv.setLineSpacing(0, 1.5f);

            textBlock.addView(titleTv);
            textBlock.addView(descTv);

            card.addView(iconBox);
            card.addView(textBlock);
            // Cards are added to the container in table order.
            container.addView(card);
        }
    }
}
