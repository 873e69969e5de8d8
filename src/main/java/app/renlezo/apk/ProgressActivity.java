/*
 * Shows the user's scan history for either face or body scans as a count, a best score, a change
 * value, a "most improved" headline and a line chart of one score over time. Scans are read as a
 * JSON array from shared preferences and split by their "type" field, and the list for the current
 * mode is held in currentScans. loadScans fills the stat texts and the headline, then calls
 * updateChart, which copies up to eight recent values of selectedMetric into two parallel lists
 * and posts drawChart to paint them into a bitmap on the chart ImageView. Metric tabs change
 * selectedMetric and only redraw the chart, while the face/body toggle changes bodyMode and
 * reloads everything.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgressActivity extends AppCompatActivity {

    private ImageView chartView;
    private TextView scanCountText, bestScoreText, changeText, chartTitleText;
    private TextView headlineText, messageText;
    private TextView overallTab, faceTab, bodyTab, secondTab, thirdTab, fourthTab, fifthTab;
    private BottomNavigationView bottomNavigation;

    // Data
    private JSONArray faceScans = new JSONArray();
    private JSONArray bodyScans = new JSONArray();
    /**
     * Key read from each scan object for the chart and used in the chart title; updateTabs resets
     * it to "overall" when it is not one of the current mode's tab keys.
     */
    private String selectedMetric = "overall";
    /**
     * False selects face scans and face metric names, true selects body ones; only the face/body
     * toggle changes it.
     */
    private boolean bodyMode = false;
    /**
     * Parallel lists: entry i of dateLabels labels the point whose score is entry i of
     * scoreValues. updateChart refills both and drawChart reads them, so they must stay the same
     * length.
     */
    private List<String> dateLabels = new ArrayList<>();
    private List<Integer> scoreValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);

        // Views are bound first because every later step dereferences these fields, and loadScans
        // runs last so the stats and chart draw into bound views.
        bindViews();
        setupListeners();
        setupBottomNav();
        loadScans();
    }

    private void bindViews() {
        chartView       = findViewById(R.id.chartView);
        scanCountText   = findViewById(R.id.scanCountText);
        bestScoreText   = findViewById(R.id.bestScoreText);
        changeText      = findViewById(R.id.changeText);
        chartTitleText  = findViewById(R.id.chartTitleText);
        headlineText    = findViewById(R.id.headlineText);
        messageText     = findViewById(R.id.messageText);
        overallTab      = findViewById(R.id.overallTab);
        faceTab         = findViewById(R.id.faceTab);
        bodyTab         = findViewById(R.id.bodyTab);
        secondTab       = findViewById(R.id.secondTab);
        thirdTab        = findViewById(R.id.thirdTab);
        fourthTab       = findViewById(R.id.fourthTab);
        fifthTab        = findViewById(R.id.fifthTab);
        bottomNavigation = findViewById(R.id.bottomNavigation);
    }

    private void setupListeners() {
        // One listener serves all five metric tabs, and the same tab maps to a face or body key
        // depending on bodyMode; for example, the third tab picks "symmetry" in face mode and
        // "shoulders" in body mode. Only the chart is redrawn, because the stats and headline do
        // not depend on the chosen metric.
        android.view.View.OnClickListener metricTabListener = v -> {
            if      (v.getId() == R.id.overallTab)  selectedMetric = "overall";
            else if (v.getId() == R.id.secondTab)   selectedMetric = bodyMode ? "frame" : "jawline";
            else if (v.getId() == R.id.thirdTab)    selectedMetric = bodyMode ? "shoulders" : "symmetry";
            else if (v.getId() == R.id.fourthTab)   selectedMetric = bodyMode ? "waist" : "skin";
            else if (v.getId() == R.id.fifthTab)    selectedMetric = bodyMode ? "legs" : "eyes";
            updateTabs();
            updateChart();
        };

        overallTab.setOnClickListener(metricTabListener);

        // Face / Body toggle
        if (faceTab != null) {
            // Switching mode resets the metric to "overall", since a key from the other mode would
            // read as 0 from every scan through optInt.
            faceTab.setOnClickListener(v -> {
                bodyMode = false;
                selectedMetric = "overall";
                faceTab.setBackgroundTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#FFD700")));
                faceTab.setTextColor(android.graphics.Color.BLACK);
                bodyTab.setBackgroundTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#1C1C24")));
                bodyTab.setTextColor(android.graphics.Color.parseColor("#66FFFFFF"));
                // updateTabs relabels the metric tabs for this mode; loadScans reloads and splits
                // history again and then redraws the chart.
                updateTabs();
                loadScans();
            });
            bodyTab.setOnClickListener(v -> {
                bodyMode = true;
                selectedMetric = "overall";
                bodyTab.setBackgroundTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#FFD700")));
                bodyTab.setTextColor(android.graphics.Color.BLACK);
                faceTab.setBackgroundTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor("#1C1C24")));
                faceTab.setTextColor(android.graphics.Color.parseColor("#66FFFFFF"));
                updateTabs();
                loadScans();
            });
        }

        secondTab.setOnClickListener(metricTabListener);
        thirdTab.setOnClickListener(metricTabListener);
        fourthTab.setOnClickListener(metricTabListener);
        fifthTab.setOnClickListener(metricTabListener);
    }

    /**
     * Relabels the five metric tabs for the mode, falls back to "overall" when selectedMetric is
     * not among them, and then highlights the tab whose key matches by index. The loop bound comes
     * from tabs, so only the first five entries of either key array are compared.
     */
    private void updateTabs() {
        String[] faceKeys = {"overall", "jawline", "symmetry", "skin", "eyes"};
        String[] bodyKeys = {"overall", "frame", "shoulders", "waist", "legs", "posture"};
        String[] keys = bodyMode ? bodyKeys : faceKeys;

        if (bodyMode) {
            overallTab.setText("Overall");
            secondTab.setText("Frame");
            thirdTab.setText("Shoulders");
            fourthTab.setText("Waist");
            fifthTab.setText("Legs");
            // reset selectedMetric if not valid for body
            if (!selectedMetric.equals("overall") && !selectedMetric.equals("frame")
                    && !selectedMetric.equals("shoulders") && !selectedMetric.equals("waist")
                    && !selectedMetric.equals("legs")) selectedMetric = "overall";
        } else {
            overallTab.setText("Overall");
            secondTab.setText("Jawline");
            thirdTab.setText("Symmetry");
            fourthTab.setText("Skin");
            fifthTab.setText("Eyes");
            if (!selectedMetric.equals("overall") && !selectedMetric.equals("jawline")
                    && !selectedMetric.equals("symmetry") && !selectedMetric.equals("skin")
                    && !selectedMetric.equals("eyes")) selectedMetric = "overall";
        }

        android.widget.TextView[] tabs = {overallTab, secondTab, thirdTab, fourthTab, fifthTab};
        for (int i = 0; i < tabs.length; i++) {
            boolean active = keys[i].equals(selectedMetric);
            tabs[i].setTextColor(active ? android.graphics.Color.BLACK : android.graphics.Color.parseColor("#66FFFFFF"));
            tabs[i].setBackgroundTintList(android.content.res.ColorStateList.valueOf(
                    android.graphics.Color.parseColor(active ? "#FFD700" : "#0C0C10")));
        }
    }

    /**
     * After a successful load this is faceScans or bodyScans itself, not a copy; every stat, the
     * headline and the chart read from it.
     */
    private JSONArray currentScans = new JSONArray();

    /**
     * Rereads the whole stored history on every call, including each face/body toggle, and
     * rebuilds both split lists from scratch.
     */
    private void loadScans() {
        SharedPreferences prefs = getSharedPreferences("LooksMaxGenie", MODE_PRIVATE);

        // Load all scans and split by type
        faceScans = new JSONArray();
        bodyScans = new JSONArray();
        try {
            JSONArray all = new JSONArray(prefs.getString("history_list", "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                // A missing or different type counts as face; only the exact string "body" goes to
                // bodyScans.
                String type = o.optString("type", "face");
                if ("body".equals(type)) bodyScans.put(o);
                else faceScans.put(o);
            }
            currentScans = bodyMode ? bodyScans : faceScans;
        } catch (Exception e) {
            // Any parse failure leaves currentScans empty, so the "No scans yet" state shows.
            currentScans = new JSONArray();
        }

        // total counts the current mode only, so a mode with no scans shows the "No scans yet"
        // state.
        int total = currentScans.length();

        // Update stats
        scanCountText.setText(String.valueOf(total));
        if (total == 0) {
            bestScoreText.setText("--");
            changeText.setText("--");
            headlineText.setText("No scans yet");
            messageText.setText("Complete your first scan to start tracking progress here.");
            showEmptyChart();
            return;
        }

        // Best score
        int best = 0;
        // Starts at 0, so if every overall score is missing or below zero the card shows "0/100".
        // A bad entry stops the loop at that point.
        for (int i = 0; i < total; i++) {
            try { int s = currentScans.getJSONObject(i).optInt("overall", 0); if (s > best) best = s; } catch (Exception e) { break; }
        }
        bestScoreText.setText(best + "/100");

        // vs baseline
        if (currentScans.length() >= 2) {
            try {
                int first = currentScans.getJSONObject(0).optInt("overall", 0);
                int last  = currentScans.getJSONObject(currentScans.length() - 1).optInt("overall", 0);
                int diff  = last - first;
                changeText.setText((diff >= 0 ? "+" : "") + diff);
                changeText.setTextColor(android.graphics.Color.parseColor(diff >= 0 ? "#4CAF50" : "#F44336"));
            } catch (Exception e) {}
        } else { changeText.setText("--"); }

        // Most improved — first vs last scan within current mode; with fewer than 2 scans the
        // headline stays at "Keep going".
        // Starting at Integer.MIN_VALUE makes the first key always win, even when every delta
        // is negative; the headline then depends only on whether bestDelta > 0. On a tie the
        // earlier key in the array wins, so "overall" is listed last and gets picked only when
        // it strictly beats every part score. Example: jawline 60->68 and overall 70->78 both
        // give +8, and Jawline is shown.
        int bestDelta = Integer.MIN_VALUE; String bestMetric = "Overall";
        if (total >= 2) {
            String[] face = {"jawline","symmetry","skin","eyes","overall"};
            String[] faceLabel = {"Jawline","Symmetry","Skin","Eyes","Overall"};
            String[] body  = {"frame","shoulders","waist","legs","posture","definition","overall"};
            String[] bodyLabel = {"Frame","Shoulders","Waist","Legs","Posture","Definition","Overall"};
            String[] keys   = bodyMode ? body : face;
            String[] labels = bodyMode ? bodyLabel : faceLabel;
            try {
                // compare first scan to last scan in current list
                JSONObject first = currentScans.getJSONObject(0);
                JSONObject last  = currentScans.getJSONObject(total - 1);
                // A missing key reads as 0 in both scans, so a key absent from both gives a delta
                // of 0.
                for (int i = 0; i < keys.length; i++) {
                    int delta = last.optInt(keys[i], 0) - first.optInt(keys[i], 0);
                    if (delta > bestDelta) { bestDelta = delta; bestMetric = labels[i]; }
                }
            } catch (Exception e) {}
        }
        // show first->last baseline, not best scan
        if (bestDelta > 0) {
            // For example, bestDelta 8 for Jawline shows "Jawline  +8 pts", and the message uses
            // the lowercased label.
            headlineText.setText(bestMetric + "  +" + bestDelta + " pts");
            messageText.setText("Your " + bestMetric.toLowerCase() + " has improved the most since your first scan. Keep it up.");
        } else {
            headlineText.setText("Keep going");
            messageText.setText("Scan regularly — improvements will show up here over time.");
        }

        updateChart();
    }

    /**
     * Rebuilds the label and score lists from currentScans for selectedMetric and leaves the
     * drawing to drawChart, so a metric change needs no reload.
     */
    private void updateChart() {
        if (currentScans == null || currentScans.length() == 0) {
            showEmptyChart();
            return;
        }

        dateLabels.clear();
        scoreValues.clear();

        int total = currentScans.length();
        // For example, 12 scans give start 4, so indices 4 to 11 are charted; with 5 scans start
        // is 0 and all are shown.
        int start = Math.max(0, total - 8); // show last 8 scans max

        for (int i = start; i < total; i++) {
            try {
                JSONObject s = currentScans.getJSONObject(i);
                int score = s.optInt(selectedMetric, 0);
                String date = s.optString("date", "");
                // Shorten date label e.g. "11 Apr 26" -> "11 Apr"
                if (date.length() >= 6) date = date.substring(0, 6).trim();
                dateLabels.add(date);
                scoreValues.add(score);
            } catch (Exception e) { break; }
        }

        // For example, "jawline" gives the title "JAWLINE SCORE OVER TIME".
        chartTitleText.setText(selectedMetric.toUpperCase() + " SCORE OVER TIME");
        // Posting runs drawChart later on the UI thread, when the view has usually been laid out
        // and has a size. During onCreate its width and height are still 0.
        chartView.post(this::drawChart);
    }

    /**
     * Paints the chart into a new bitmap the size of the view and sets it as the image, replacing
     * the previous one. If the view still has no size, it returns and leaves the old image in
     * place.
     */
    private void drawChart() {
        int w = chartView.getWidth();
        int h = chartView.getHeight();
        if (w <= 0 || h <= 0) return;

        // Padding is in pixels: the top leaves room for score labels above dots near 100, and the
        // bottom leaves room for date labels drawn at h - 6.
        int padLeft   = 16, padRight = 16, padTop = 28, padBottom = 44;
        int n = dateLabels.size();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.parseColor("#0C0C10"));

        if (n < 2) {
            Paint txt = new Paint(Paint.ANTI_ALIAS_FLAG);
            txt.setColor(Color.parseColor("#33FFFFFF"));
            txt.setTextSize(28);
            txt.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Need at least 2 scans to show chart", w / 2f, h / 2f, txt);
            chartView.setImageBitmap(bmp);
            return;
        }

        int chartW = w - padLeft - padRight;
        int chartH = h - padTop - padBottom;

        // Grid lines
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setColor(Color.parseColor("#15FFFFFF"));
        grid.setStrokeWidth(1f);
        int[] gridLevels = {25, 50, 75, 100};
        for (int g : gridLevels) {
            // Maps a score to y: 0 sits on the baseline at padTop + chartH and 100 on padTop. With
            // h = 300, chartH is 228, so the 75 line lands at y = 28 + 228 - 171 = 85.
            float y = padTop + chartH - (g / 100f) * chartH;
            canvas.drawLine(padLeft, y, w - padRight, y, grid);
        }

        // X positions
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            // Points spread evenly across chartW, and n is at least 2 here, so n - 1 is never
            // zero. For example, w = 400 and n = 5 put point 2 at 16 + 0.5 * 368 = 200. Scores are
            // not clamped, so a value over 100 plots into the top padding.
            xs[i] = padLeft + (i / (float)(n - 1)) * chartW;
            ys[i] = padTop + chartH - (scoreValues.get(i) / 100f) * chartH;
        }

        // Fill path
        Path fillPath = new Path();
        // The fill starts and ends on the baseline, so closing the path shades the area under the
        // curve.
        fillPath.moveTo(xs[0], padTop + chartH);
        fillPath.lineTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            // Both control points sit at the horizontal midpoint, one at the previous height and
            // one at the new height. The curve therefore leaves and enters each dot level and
            // still passes through every point.
            float cx = (xs[i-1] + xs[i]) / 2f;
            fillPath.cubicTo(cx, ys[i-1], cx, ys[i], xs[i], ys[i]);
        }
        fillPath.lineTo(xs[n-1], padTop + chartH);
        fillPath.close();

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Vertical gradient from faint gold at the top of the plot to fully transparent at the
        // baseline; CLAMP keeps the end colours outside that span.
        fillPaint.setShader(new LinearGradient(0, padTop, 0, padTop + chartH,
                Color.parseColor("#33FFD700"), Color.parseColor("#00FFD700"), Shader.TileMode.CLAMP));
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(fillPath, fillPaint);

        // Line path
        Path linePath = new Path();
        // The stroke repeats the fill's curve without the baseline legs, so the gold line lies
        // along the top edge of the shaded area.
        linePath.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            float cx = (xs[i-1] + xs[i]) / 2f;
            linePath.cubicTo(cx, ys[i-1], cx, ys[i], xs[i], ys[i]);
        }

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#FFD700"));
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(linePath, linePaint);

        // Dots and labels
        Paint dotPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#FFD700"));
        Paint dotInner  = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotInner.setColor(Color.parseColor("#0C0C10"));

        Paint scoreLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
        scoreLabel.setColor(Color.parseColor("#FFD700"));
        scoreLabel.setTextSize(20f);
        scoreLabel.setFakeBoldText(true);
        scoreLabel.setTextAlign(Paint.Align.CENTER);

        Paint dateLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
        dateLabel.setColor(Color.parseColor("#44FFFFFF"));
        dateLabel.setTextSize(18f);
        dateLabel.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < n; i++) {
            // The smaller dot in the background colour, drawn over the gold one, leaves a gold
            // ring 4 pixels wide.
            canvas.drawCircle(xs[i], ys[i], 8f, dotPaint);
            canvas.drawCircle(xs[i], ys[i], 4f, dotInner);
            // Score above dot
            canvas.drawText(String.valueOf(scoreValues.get(i)), xs[i], ys[i] - 14f, scoreLabel);
            // Date below
            canvas.drawText(dateLabels.get(i), xs[i], h - 6f, dateLabel);
        }

        chartView.setImageBitmap(bmp);
    }

    /**
     * Posted like drawChart so it runs after layout. Its message differs from drawChart's
     * fewer-than-two case because here the current mode has no scans at all.
     */
    private void showEmptyChart() {
        chartView.post(() -> {
            int w = chartView.getWidth();
            int h = chartView.getHeight();
            if (w <= 0 || h <= 0) return;
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.parseColor("#0C0C10"));
            Paint txt = new Paint(Paint.ANTI_ALIAS_FLAG);
            txt.setColor(Color.parseColor("#33FFFFFF"));
            txt.setTextSize(26f);
            txt.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Scan at least twice to see your progress", w / 2f, h / 2f, txt);
            chartView.setImageBitmap(bmp);
        });
    }

    private void setupBottomNav() {
        // Bottom navigation selections are handled by ProgressNavListener, which is given this
        // activity.
        bottomNavigation.setOnNavigationItemSelectedListener(new ProgressNavListener(this));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HistoryActivity.class));
        finish();
    }
}
