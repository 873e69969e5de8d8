/*
 * Shows one face-rating result in one of two flows, picked by intent extras. In a fresh scan, a
 * chat-completion style JSON reply is parsed and the photo is read as Base64 from the "TempData"
 * preferences. In a history view, the fields arrive as "h_" extras and the thumbnail is read from
 * internal storage by filename. Both flows fill the same instance fields and pass them to shared
 * display helpers: score bars, text sections, advice cards and a percentile estimate. Saving
 * appends those fields to a JSON array in the "LooksMaxGenie" preferences and writes a JPEG
 * thumbnail whose filename is stored with the entry. Views must be bound before either flow runs,
 * and the overlay depends on tags set during parsing.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultActivity extends AppCompatActivity {

    // views that show up on screen
    private ImageView frontImage;
    /**
     * Stays hidden unless the background overlay render returns a bitmap, so history views, which
     * never render an overlay, do not show it.
     */
    private ImageView annotatedImage;
    private TextView ratingText;
    private ProgressBar overallBar, jawlineBar, symmetryBar, skinBar, eyesBar;
    private TextView overallText, jawlineText, symmetryText, skinText, eyesText;
    private TextView strengthsText, improvementsText, adviceText, routineText;
    private Button saveButton, progressButton, compareButton;
    private LinearLayout tagsContainer;
    private View percentileFill;
    private TextView percentileText, percentileDescription;
    private BottomNavigationView bottomNav;

    // raw JSON string from the API
    private String aiData;

    // true if we came here from history instead of a fresh scan
    private boolean fromHistory = false;

    // all the result fields - filled either from API or from history intent
    private String dateString = "";
    /**
     * These text fields and the scores below are shared by both flows and are what saveToHistory
     * writes out, so they must be filled before the save button is used.
     */
    private String ratingValue = "";
    private String adviceValue = "";
    private String strengthsValue = "";
    private String routineValue = "";
    private String improvementsValue = "";
    /**
     * Stays null when the reply has no "feature_tags" object or when viewing from history, and
     * loadOverlay returns early on null.
     */
    private JSONObject featureTags = null;

    /**
     * Each score defaults to 0 when missing, and setScoreBar labels it out of 100.
     */
    private int jawlineScore = 0, symmetryScore = 0, skinScore = 0, eyesScore = 0, overallScore = 0;

    // approximation of the error function - used for normal distribution
    private double approximateErf(double x) {
        // Maps |x| into t between 0 and 1, where t is 1 at x = 0 and shrinks toward 0 as |x|
        // grows.
        double t = 1.0 / (1.0 + 0.3275911 * Math.abs(x));
        // Computes erf for |x| as one minus a polynomial in t times exp(-x²). At x = 0 the
        // coefficients sum to about 1, so y comes out near 0, as erf(0) should.
        double y = 1.0 - (((((1.061405429 * t - 1.453152027) * t) + 1.421413741) * t - 0.284496736) * t + 0.254829592) * t * Math.exp(-x * x);
        // erf is an odd function, so a negative input reuses the positive result with its sign
        // flipped.
        return x >= 0 ? y : -y;
    }

    // scale the bitmap down to fit within the given width so we don't waste memory
    private Bitmap scaleBitmapToWidth(Bitmap source, int maxWidth) {
        // Returns the same bitmap object, not a copy, when it is already narrow enough.
        if (source.getWidth() <= maxWidth) return source;
        float ratio = (float) maxWidth / source.getWidth();
        // Height keeps the aspect ratio. For example, 1800x2400 with maxWidth 900 gives ratio 0.5
        // and a 900x1200 result.
        return Bitmap.createScaledBitmap(source, maxWidth, (int)(source.getHeight() * ratio), true);
    }

    //find all the views in the layout
    private void bindViews() {
        // Every helper below reads these fields, so this must run right after setContentView and
        // before any data is loaded.
        frontImage = findViewById(R.id.result_front_image);
        annotatedImage = findViewById(R.id.result_annotated_image);
        ratingText = findViewById(R.id.rating_text);

        overallBar = findViewById(R.id.overall_bar);
        jawlineBar = findViewById(R.id.jawline_bar);
        symmetryBar = findViewById(R.id.symmetry_bar);
        skinBar = findViewById(R.id.skin_bar);
        eyesBar = findViewById(R.id.eyes_bar);

        overallText = findViewById(R.id.overall_text);
        jawlineText = findViewById(R.id.jawline_text);
        symmetryText = findViewById(R.id.symmetry_text);
        skinText = findViewById(R.id.skin_text);
        eyesText = findViewById(R.id.eyes_text);

        strengthsText = findViewById(R.id.strengths_text);
        improvementsText = findViewById(R.id.improvements_text);
        adviceText = findViewById(R.id.advice_text);
        routineText = findViewById(R.id.routine_text);

        saveButton = findViewById(R.id.save_button);
        bottomNav = findViewById(R.id.bottom_navigation);
        tagsContainer = findViewById(R.id.tags_container);

        percentileFill = findViewById(R.id.percentile_fill);
        percentileText = findViewById(R.id.percentile_text);
        percentileDescription = findViewById(R.id.percentile_description);

        progressButton = findViewById(R.id.progress_button);
        compareButton = findViewById(R.id.compare_button);
    }

    // figure out the users percentile based on their overall score
    // uses a normal distribution centered on 55 - just a rough estimate
    private void showPercentile(int overallScore) {
        // Lets layouts without the percentile views skip this section instead of failing.
        if (percentileText == null || percentileFill == null) return;

        double mean = 55.0, standardDeviation = 15.0;
        // The z-score is turned into a normal cumulative probability with the erf approximation.
        // For example, overall 70 gives z = 1.0, a probability of about 0.841 and a percentile of
        // 84, which falls in the "Above average" band because it is below 85.
        double zScore = (overallScore - mean) / standardDeviation;
        double cumulativeProbability = 0.5 * (1.0 + approximateErf(zScore / Math.sqrt(2.0)));
        int percentile = (int) Math.round(cumulativeProbability * 100.0);
        // Clamps to 1..99. A score of 0 gives z about -3.67 and a probability that rounds to 0, so
        // it shows as 1.
        if (percentile < 1) percentile = 1;
        if (percentile > 99) percentile = 99;

        String label;
        if (percentile >= 85) label = "Top tier. Genuinely strong features.";
        else if (percentile >= 65) label = "Above average. Solid features with real room to grow.";
        else if (percentile >= 45) label = "Right around average. Small consistent improvements move you up fast.";
        else if (percentile >= 25) label = "Below average on the looksmax scale right now - but this is very improvable.";
        else label = "A lot of room to grow. Almost everything here is workable with consistency.";

        // The lambda below needs an effectively final copy, because percentile is reassigned by
        // the clamps.
        int finalPercent = percentile;
        percentileText.setText(finalPercent + " percentile on the looksmax scale");
        percentileDescription.setText(label + " This is based on standard looksmax rating distribution, not other users data.");

        // wait for the layout to measure before setting the bar width
        percentileFill.post(() -> {
            // The parent track has no width until layout runs, so posting defers this read until
            // after measurement.
            int trackWidth = ((View) percentileFill.getParent()).getWidth();
            ViewGroup.LayoutParams params = percentileFill.getLayoutParams();
            // The fill is sized as a share of the track. For example, 84 percent of a 300 px track
            // gives 252 px.
            params.width = (int)(trackWidth * finalPercent / 100.0);
            percentileFill.setLayoutParams(params);
        });
    }

    // build the advice cards dynamically from the feature scores
    private void showTags(int jawline, int symmetry, int skin, int eyes) {
        if (tagsContainer == null) return;
        // Clearing first keeps repeated calls from stacking duplicate cards.
        tagsContainer.removeAllViews();

        List<AdviceItem> items = AdviceFactory.getTopAdvice(jawline, symmetry, skin, eyes);

        // Sizes are given in dp and converted to pixels by screen density. At density 2.0 the card
        // is 520 px wide.
        int cardWidth = (int)(260 * getResources().getDisplayMetrics().density);
        int padding = (int)(16 * getResources().getDisplayMetrics().density);
        int barWidth = (int)(28 * getResources().getDisplayMetrics().density);
        int barHeight = (int)(2 * getResources().getDisplayMetrics().density);
        int margin = (int)(12 * getResources().getDisplayMetrics().density);

        for (AdviceItem item : items) {
            // card container
            LinearLayout card = new LinearLayout(this);
            // The right margin spaces the cards apart in the container.
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(0, 0, margin, 0);
            card.setLayoutParams(cardParams);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(padding, padding, padding, padding);
            card.setBackgroundResource(R.drawable.card_background);

            // label
            TextView tag = new TextView(this);
            tag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tag.setText(item.label.toUpperCase());
            // The alpha-prefixed color makes the label a faint translucent white.
            tag.setTextColor(Color.parseColor("#44FFFFFF"));
            tag.setTextSize(9f);
            tag.setPadding(0, 0, 0, (int)(10 * getResources().getDisplayMetrics().density));
            card.addView(tag);

            // coloured line
            View line = new View(this);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(barWidth, barHeight);
            lineParams.setMargins(0, 0, 0, margin);
            line.setLayoutParams(lineParams);
            // The item's color string is parsed at runtime and tints the short accent line.
            line.setBackgroundColor(Color.parseColor(item.color));
            card.addView(line);

            // title
            TextView title = new TextView(this);
            title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            title.setText(item.title);
            title.setTextColor(Color.WHITE);
            title.setTextSize(15f);
            title.setTypeface(null, Typeface.BOLD);
            title.setPadding(0, 0, 0, (int)(10 * getResources().getDisplayMetrics().density));
            card.addView(title);

            // advice
            TextView text = new TextView(this);
            text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            text.setText(item.body);
            text.setTextColor(Color.parseColor("#66FFFFFF"));
            text.setTextSize(12f);
            text.setLineSpacing(0, 1.5f);
            card.addView(text);

            tagsContainer.addView(card);
        }
    }

    //fill in a progress bar and its label
    private void setScoreBar(ProgressBar bar, TextView label, int score) {
        // The same score drives both the bar fill and its "n/100" label.
        bar.setProgress(score);
        label.setText(score + "/100");
    }

    // scale the front image down to 300x300 and save it as jpeg to internal storage
    private void saveFrontImage(String filename) {
        try {
            // load the original image from prefs
            SharedPreferences prefs = getSharedPreferences("TempData", MODE_PRIVATE);
            // Reads the same "front_img" key as loadFrontImageFromPrefs and loadOverlay. An absent
            // key returns early and writes no file.
            String b64 = prefs.getString("front_img", "");
            if (b64.isEmpty()) return;

            byte[] bytes = Base64.decode(b64, Base64.NO_WRAP);
            Bitmap original = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (original == null) return;

            // resize to 300x300 for storage
            Bitmap thumbnail = Bitmap.createScaledBitmap(original, 300, 300, true);

            // write to internal storage
            FileOutputStream out = openFileOutput(filename, MODE_PRIVATE);
            // JPEG quality 60 keeps stored thumbnails small.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.close();
        } catch (Exception ignored) {}
    }

    //push everything to the screen
    private void showResults(String rating,
                             int jawline,
                             int symmetry,
                             int skin,
                             int eyes,
                             int overall,
                             String strengths,
                             String improvements,
                             String advice,
                             String routine) {

        ratingText.setText(rating);

        setScoreBar(overallBar, overallText, overall);
        setScoreBar(jawlineBar, jawlineText, jawline);
        setScoreBar(symmetryBar, symmetryText, symmetry);
        setScoreBar(skinBar, skinText, skin);
        setScoreBar(eyesBar, eyesText, eyes);

        // show a dash if one of the fields is blank instead of an empty space
        strengthsText.setText(strengths.isEmpty() ? "—" : strengths);
        improvementsText.setText(improvements.isEmpty() ? "—" : improvements);
        adviceText.setText(advice.isEmpty() ? "—" : advice);
        routineText.setText(routine.isEmpty() ? "—" : routine);
    }


    private void setupNavigation() {
        // Marks the history tab as selected while this screen is shown. Taps are handed to
        // ResultNavListener with this activity.
        bottomNav.setSelectedItemId(R.id.nav_history);

        bottomNav.setOnNavigationItemSelectedListener(new ResultNavListener(this));
    }

    // load a saved scan image from internal storage by filename
    private void loadSavedImage(String filename) {
        // A history entry without an image key hides the photo view rather than leaving an empty
        // frame.
        if (filename == null || filename.isEmpty()) {
            frontImage.setVisibility(View.GONE);
            return;
        }
        try {
            FileInputStream fis = openFileInput(filename);
            Bitmap bmp = BitmapFactory.decodeStream(fis);
            fis.close();
            if (bmp != null) {
                frontImage.setImageBitmap(bmp);
                frontImage.setVisibility(View.VISIBLE);
                // hide the placeholder text if there is one
                View placeholder = findViewById(R.id.no_image_placeholder);
                // Looked up lazily and null-checked, so layouts without a placeholder still work.
                if (placeholder != null) placeholder.setVisibility(View.GONE);
            } else {
                frontImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            frontImage.setVisibility(View.GONE);
        }
    }

    // load the front image from the base64 string stored in prefs - used for fresh scans
    private void loadFrontImageFromPrefs() {
        try {
            SharedPreferences prefs = getSharedPreferences("TempData", MODE_PRIVATE);
            // Shows the same Base64 photo the scan stored, without resizing it.
            String b64 = prefs.getString("front_img", "");
            if (b64.isEmpty()) return;

            byte[] bytes = Base64.decode(b64, Base64.NO_WRAP);
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bmp != null) {
                frontImage.setImageBitmap(bmp);
                frontImage.setVisibility(View.VISIBLE);
                // Unlike loadSavedImage, this assumes the placeholder view exists.
                findViewById(R.id.no_image_placeholder).setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            frontImage.setVisibility(View.GONE);
        }
    }

    // parse the raw JSON string from the API and fill all the fields
    private void parseAiResponse() {
        try {
            // The reply is expected to have a choices array whose first item holds message.content
            // with the model's own JSON as text.
            JSONObject response = new JSONObject(aiData);

            // check for errors reported by the API
            if (response.has("error")) {
                ratingText.setText("Something went wrong");
                adviceText.setText("We had trouble connecting to the AI. Check your internet and try scanning again.");
                saveButton.setVisibility(View.GONE);
                return;
            }

            // extract the actual message content from the response
            String content = response.getJSONArray("choices").getJSONObject(0)
                    .getJSONObject("message").getString("content").trim();

            // strip markdown code fences if the model added them
            if (content.startsWith("```json")) content = content.substring(7);
            if (content.startsWith("```")) content = content.substring(3);
            if (content.endsWith("```")) content = content.substring(0, content.length() - 3);
            content = content.trim();

            JSONObject ai = new JSONObject(content);

            // check for invalid image errors
            if (ai.has("error_type")) {
                String errorDesc = ai.optString("error_message",
                        "Something was off with that image. Please upload a clear real photo of your face and try again.");
                ratingText.setText("Hmm, that did not work");
                adviceText.setText(errorDesc);
                strengthsText.setText("—");
                improvementsText.setText("—");
                routineText.setText("—");
                saveButton.setVisibility(View.GONE);
                return;
            }

            // pull all the fields out into the instance variables
            ratingValue = ai.optString("rating", "N/A");
            jawlineScore = ai.optInt("jawline", 0);
            symmetryScore = ai.optInt("symmetry", 0);
            skinScore = ai.optInt("skin", 0);
            eyesScore = ai.optInt("eyes", 0);
            overallScore = ai.optInt("overall", 0);
            featureTags = ai.optJSONObject("feature_tags");
            strengthsValue = ai.optString("strengths", "");
            improvementsValue = ai.optString("improvements", "");
            adviceValue = ai.optString("advice", "No advice provided");
            routineValue = ai.optString("routine", "");

            // stamp with today's date for history
            dateString = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());

            // update the screen
            showResults(ratingValue, jawlineScore, symmetryScore, skinScore, eyesScore,
                    overallScore, strengthsValue, improvementsValue, adviceValue, routineValue);
            // The advice cards and percentile use the scores just parsed, so they must run after
            // the fields are filled.
            showTags(jawlineScore, symmetryScore, skinScore, eyesScore);
            showPercentile(overallScore);
            RatePromptHelper.maybeShowRatingPrompt(this);

        } catch (Exception e) {
            // Catches malformed JSON at either level, a missing choices path or any display
            // failure, and hides saving so a broken result cannot be stored.
            ratingText.setText("Something went wrong");
            adviceText.setText("We could not read the results properly. Please try scanning again.");
            saveButton.setVisibility(View.GONE);
        }
    }

    // we came here from history, just read everything out of the intent and display it
    private void loadFromHistory() {
        Intent intent = getIntent();

        // read all the fields from the intent
        dateString = intent.getStringExtra("h_date");
        ratingValue = intent.getStringExtra("h_rating");
        adviceValue = intent.getStringExtra("h_advice");
        strengthsValue = intent.getStringExtra("h_strengths");
        routineValue = intent.getStringExtra("h_routine");
        improvementsValue = intent.getStringExtra("h_improvements");
        if (improvementsValue == null) improvementsValue = "";

        // fall back to 0 if any of the scores are missing
        jawlineScore = intent.getIntExtra("h_jawline", 0);
        symmetryScore = intent.getIntExtra("h_symmetry", 0);
        skinScore = intent.getIntExtra("h_skin", 0);
        eyesScore = intent.getIntExtra("h_eyes", 0);
        overallScore = intent.getIntExtra("h_overall", 0);

        // show everything on screen
        showResults(ratingValue, jawlineScore, symmetryScore, skinScore, eyesScore,
                overallScore, strengthsValue, improvementsValue, adviceValue, routineValue);
        // featureTags is never set in this flow, so no overlay is drawn for history entries.
        showTags(jawlineScore, symmetryScore, skinScore, eyesScore);
        showPercentile(overallScore);

        // load the saved image by its filename key
        String imgKey = intent.getStringExtra("h_img_key");
        loadSavedImage(imgKey);
    }

    // save the current result to history with all score fields
    private void saveToHistory() {
        SharedPreferences prefs = getSharedPreferences("LooksMaxGenie", MODE_PRIVATE);

        try {
            // Starts from an empty array when nothing has been saved yet. The new entry is
            // appended to the end, so older entries come first.
            String raw = prefs.getString("history_list", "[]");
            JSONArray history = new JSONArray(raw);

            // save the front image to internal storage under a unique name
            String imgKey = "scan_" + System.currentTimeMillis() + ".jpg";
            saveFrontImage(imgKey);

            JSONObject entry = new JSONObject();
            entry.put("date", dateString);
            entry.put("rating", ratingValue);
            entry.put("advice", adviceValue);
            entry.put("strengths", strengthsValue);
            entry.put("improvements", improvementsValue);
            entry.put("routine", routineValue);

            //score breakdown
            entry.put("jawline", jawlineScore);
            entry.put("symmetry", symmetryScore);
            entry.put("skin", skinScore);
            entry.put("eyes", eyesScore);
            entry.put("overall", overallScore);

            // store the filename key so we can find the image later
            entry.put("img_key", imgKey);

            history.put(entry);

            // apply writes the whole array back as one string asynchronously, replacing the
            // previous list.
            prefs.edit().putString("history_list", history.toString()).apply();

            Toast.makeText(this, "Saved!", Toast.LENGTH_SHORT).show();
            // Disabling the button prevents a second, duplicate entry. onSaveInstanceState reads
            // this disabled state as the saved flag.
            saveButton.setEnabled(false);
            saveButton.setText("Saved");
        } catch (Exception e) {
            // On failure the button stays enabled so the user can retry. The image file may
            // already have been written by then.
            Toast.makeText(this, "Save failed.", Toast.LENGTH_SHORT).show();
        }
    }

    // draw the feature tags over the photo - runs on a background thread
    private void loadOverlay() {
        // bail out early if there is nothing to draw on or no data to draw
        if (annotatedImage == null || featureTags == null) return;
        try {
            // grab the original photo from prefs
            SharedPreferences prefs = getSharedPreferences("TempData", MODE_PRIVATE);
            String b64 = prefs.getString("front_img", "");
            if (b64.isEmpty()) return;

            byte[] bytes = Base64.decode(b64, Base64.NO_WRAP);
            Bitmap original = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (original == null) return;
            // Decoding and scaling run on the calling UI thread. The width is capped at 900 px
            // before rendering.
            Bitmap scaled = scaleBitmapToWidth(original, 900);
            // Rendering runs on a new thread, and the result is handed back with runOnUiThread
            // because views may only be changed on the UI thread.
            new Thread(() -> {
                Bitmap overlay = FeatureOverlay.renderOverlay(scaled, featureTags);
                runOnUiThread(() -> {
                    // A null render leaves the annotated view in its existing state.
                    if (overlay != null) {
                        annotatedImage.setImageBitmap(overlay);
                        annotatedImage.setVisibility(View.VISIBLE);
                    }
                });
            }).start();
        } catch (Exception e) {
            annotatedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // go back to the home screen, reusing it if it is already open
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes activities
        // above it, instead of stacking a new home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing makes sure this result screen does not remain on the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        bindViews();
        setupNavigation();

        // check which flow we came from
        fromHistory = getIntent().getBooleanExtra("from_history", false);
        // Holds the raw API reply for the fresh-scan flow. It is unused when opened from history.
        aiData = getIntent().getStringExtra("ai_data");

        if (fromHistory) {
            loadFromHistory();
        } else {
            parseAiResponse();
            // The photo and overlay come from preferences only in the fresh flow. History entries
            // load their stored thumbnail inside loadFromHistory.
            loadFrontImageFromPrefs();
            loadOverlay();
        }

        // hide save button if viewing from history since its already saved
        if (fromHistory) saveButton.setVisibility(View.GONE);

        progressButton.setOnClickListener(v -> startActivity(new Intent(this, ProgressActivity.class)));
        compareButton.setOnClickListener(v -> startActivity(new Intent(this, CompareActivity.class)));
        saveButton.setOnClickListener(v -> saveToHistory());
        // Restores the "Saved" state after recreation, such as rotation, so the same result cannot
        // be saved twice.
        if (savedInstanceState != null && savedInstanceState.getBoolean("saved")) {
            saveButton.setEnabled(false);
            saveButton.setText("Saved");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A disabled button means the result was saved. A hidden but enabled button, as in the
        // error paths, records false.
        outState.putBoolean("saved", !saveButton.isEnabled());
    }
}
