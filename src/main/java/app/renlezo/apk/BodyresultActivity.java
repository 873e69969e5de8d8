/*
 * Shows one body-scan result whose scores and texts arrive as intent extras, either straight from
 * the analysis or rebuilt from a stored history entry by fromHistory. onCreate binds every view
 * first. It then shows the error text when an error_type extra is present, or else fills the
 * screen and loads the photo kept as Base64 under body_img in UserPrefs. Tapping save appends a
 * JSON entry to the history_list array in a separate preferences file and writes a scaled JPEG
 * thumbnail to app storage, recording its file name in the entry. The saved flag survives
 * recreation through the instance state, so repeated taps don't append the same result again.
 */
package app.renlezo.apk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BodyresultActivity extends AppCompatActivity {

    private ImageView bodyImage;
    private ImageView bodyPlaceholder;
    private TextView
            ratingText,
            overallText,
            bodyTypeText,
            frameText,
            shouldersText,
            waistText,
            legsText,
            postureText,
            definitionText,
            strengthsText,
            improvementsText,
            adviceText,
            routineText;
    private ProgressBar
            frameBar,
            shouldersBar,
            waistBar,
            legsBar,
            postureBar,
            definitionBar;

    private Button saveButton;
    private BottomNavigationView bottomNav;
    /**
     * Set after a successful save and restored in onCreate; while true, saveToHistory only shows a
     * toast instead of appending another entry.
     */
    private boolean saved = false;

    // ── Bind views ────────────────────────────────────────────────────────────

    private void bindViews() {
        // The view fields stay null until this runs, so it must come before any other method here
        // touches a view.
        bodyImage        = findViewById(R.id.bodyImage);
        bodyPlaceholder  = findViewById(R.id.bodyPlaceholder);
        ratingText       = findViewById(R.id.ratingText);
        overallText      = findViewById(R.id.overallText);
        bodyTypeText     = findViewById(R.id.bodyTypeText);
        frameText        = findViewById(R.id.frameText);
        shouldersText    = findViewById(R.id.shouldersText);
        waistText        = findViewById(R.id.waistText);
        legsText         = findViewById(R.id.legsText);
        postureText      = findViewById(R.id.postureText);
        definitionText   = findViewById(R.id.definitionText);
        frameBar         = findViewById(R.id.frameBar);
        shouldersBar     = findViewById(R.id.shouldersBar);
        waistBar         = findViewById(R.id.waistBar);
        legsBar          = findViewById(R.id.legsBar);
        postureBar       = findViewById(R.id.postureBar);
        definitionBar    = findViewById(R.id.definitionBar);
        strengthsText    = findViewById(R.id.strengthsText);
        improvementsText = findViewById(R.id.improvementsText);
        adviceText       = findViewById(R.id.adviceText);
        routineText      = findViewById(R.id.routineText);
        saveButton       = findViewById(R.id.saveButton);
        bottomNav        = findViewById(R.id.bottomNav);
    }

    /**
     * Writes the number and bar progress, then tints both by band: 70 and above get the first
     * color, 50 to 69 the second, anything lower the third; e.g. 69 falls in the second band and
     * 49 in the third.
     */
    private void showScore(TextView label, ProgressBar bar, int value) {
        label.setText(String.valueOf(value));
        bar.setProgress(value);

        // Color the progress bar by score value
        String color;
        if (value >= 70)      color = "#FFD700";
        else if (value >= 50) color = "#AAAAAA";
        else                  color = "#F44336";

        android.graphics.PorterDuff.Mode mode =
                android.graphics.PorterDuff.Mode.SRC_IN;

        // When the bar has no progress drawable, tinting it is skipped, but the label is still
        // colored below.
        if (bar.getProgressDrawable() != null) {
            bar.getProgressDrawable().setColorFilter(
                    android.graphics.Color.parseColor(color), mode);
        }
        label.setTextColor(android.graphics.Color.parseColor(color));
    }

    // ── Error screen ──────────────────────────────────────────────────────────

    private void showError(String msg) {
        // Hiding the save button keeps an error screen out of history; the message reuses the
        // strengths text view, and a null message falls back to a generic one.
        saveButton.setVisibility(View.GONE);
        strengthsText.setText(msg != null ? msg : "Something went wrong. Please try again.");
        ratingText.setText("!");
    }

    // ── Populate normal result ────────────────────────────────────────────────

    private void populateResult() {
        Intent i = getIntent();

        // Missing int extras read as 0 and missing strings are replaced just below, so a partial
        // intent still fills every view without null text.
        int    overall      = i.getIntExtra("overall", 0);
        String rating       = i.getStringExtra("rating");
        String bodyType     = i.getStringExtra("body_type");
        String strengths    = i.getStringExtra("strengths");
        String improvements = i.getStringExtra("improvements");
        String advice       = i.getStringExtra("advice");
        String routine      = i.getStringExtra("routine");

        int frame      = i.getIntExtra("frame", 0);
        int shoulders  = i.getIntExtra("shoulders", 0);
        int waist      = i.getIntExtra("waist", 0);
        int legs       = i.getIntExtra("legs", 0);
        int posture    = i.getIntExtra("posture", 0);
        int definition = i.getIntExtra("definition", 0);

        // This "--" placeholder matches the default that fromHistory gives rating.
        if (rating       == null) rating       = "--";
        if (bodyType     == null) bodyType     = "";
        if (strengths    == null) strengths    = "";
        if (improvements == null) improvements = "";
        if (advice       == null) advice       = "";
        if (routine      == null) routine      = "";

        // Rating + overall
        ratingText.setText(rating);
        // An overall of 72, for example, is shown as "72/100".
        overallText.setText(overall + "/100");

        // Body type badge
        bodyTypeText.setText(bodyType.isEmpty() ? "" : bodyType.toUpperCase());

        // Score breakdown
        showScore(frameText,      frameBar,      frame);
        showScore(shouldersText,  shouldersBar,  shoulders);
        showScore(waistText,      waistBar,      waist);
        showScore(legsText,       legsBar,       legs);
        showScore(postureText,    postureBar,    posture);
        showScore(definitionText, definitionBar, definition);

        // Text sections
        strengthsText.setText(strengths);
        improvementsText.setText(improvements);
        adviceText.setText(advice);
        routineText.setText(routine);

        // Save button
        saveButton.setOnClickListener(v -> saveToHistory());
    }

    // ── Load body image from SharedPreferences ────────────────────────────────

    private void loadBodyImage() {
        SharedPreferences prefs =
                getSharedPreferences("UserPrefs", MODE_PRIVATE);
        // An empty string means no photo was stored, and the placeholder then stays visible.
        String b64 = prefs.getString("body_img", "");

        if (!b64.isEmpty()) {
            try {
                byte[] bytes  = Base64.decode(b64, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                // A decode failure either returns null here or throws into the empty catch; in
                // both cases the placeholder remains shown.
                if (bitmap != null) {
                    bodyImage.setImageBitmap(bitmap);
                    bodyImage.setVisibility(View.VISIBLE);
                    bodyPlaceholder.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {}
        }
    }

    // ── Save to history ───────────────────────────────────────────────────────

    private void saveToHistory() {
        // Guards against appending the same result twice from repeated taps or after recreation.
        if (saved) {
            Toast.makeText(this, "Already saved.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Values are read again from the intent rather than from the views, so the entry stores
        // the raw extras, not the display text.
        try {
            Intent i = getIntent();
            SharedPreferences prefs =
                    getSharedPreferences("LooksMaxGenie", MODE_PRIVATE);

            // Starts from an empty array when no history exists; malformed stored JSON throws into
            // the catch and nothing is saved.
            JSONArray history =
                    new JSONArray(prefs.getString("history_list", "[]"));

            JSONObject entry = new JSONObject();
            entry.put("type",         "body");
            // The date is stored as display text in the device locale.
            entry.put("date",         new SimpleDateFormat(
                    "MMM d, yyyy", Locale.getDefault()).format(new Date()));
            entry.put("rating",       i.getStringExtra("rating"));
            entry.put("overall",      i.getIntExtra("overall", 0));
            entry.put("body_type",    i.getStringExtra("body_type"));
            entry.put("frame",        i.getIntExtra("frame", 0));
            entry.put("shoulders",    i.getIntExtra("shoulders", 0));
            entry.put("waist",        i.getIntExtra("waist", 0));
            entry.put("legs",         i.getIntExtra("legs", 0));
            entry.put("posture",      i.getIntExtra("posture", 0));
            entry.put("definition",   i.getIntExtra("definition", 0));
            entry.put("strengths",    i.getStringExtra("strengths"));
            entry.put("improvements", i.getStringExtra("improvements"));
            entry.put("advice",       i.getStringExtra("advice"));
            entry.put("routine",      i.getStringExtra("routine"));

            // Save thumbnail
            String thumbKey = saveThumbnail();
            // img_key is left out when no thumbnail was written, so readers of the history must
            // treat it as optional.
            if (!thumbKey.isEmpty()) entry.put("img_key", thumbKey);

            // New entries are appended at the end, so the array runs oldest first.
            history.put(entry);
            prefs.edit().putString("history_list", history.toString()).apply();

            // Reached only when every step above succeeded; an exception leaves saved false so the
            // user can try again.
            saved = true;
            saveButton.setText("SAVED ✓");
            saveButton.setBackgroundTintList(
                    android.content.res.ColorStateList.valueOf(Color.parseColor("#1A4CAF50")));
            saveButton.setTextColor(Color.parseColor("#4CAF50"));

            Toast.makeText(this, "Body scan saved to history.", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(this, "Could not save. Try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the uploaded photo again, scales it to a fixed 300 by 600 whatever its aspect ratio,
     * and writes it as a quality-60 JPEG to a private file. Returns the file name, or an empty
     * string when there is no photo, it doesn't decode, or writing fails.
     */
    private String saveThumbnail() {
        try {
            SharedPreferences prefs =
                    getSharedPreferences("UserPrefs", MODE_PRIVATE);
            String b64 = prefs.getString("body_img", "");
            if (b64.isEmpty()) return "";

            byte[] bytes  = Base64.decode(b64, Base64.NO_WRAP);
            Bitmap original = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (original == null) return "";

            android.graphics.Bitmap thumb =
                    android.graphics.Bitmap.createScaledBitmap(original, 300, 600, true);

            // The millisecond suffix gives each save its own file name.
            String filename = "body_thumb_" + System.currentTimeMillis() + ".jpg";
            java.io.FileOutputStream fos = openFileOutput(filename, MODE_PRIVATE);
            thumb.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, fos);
            fos.close();
            return filename;
        } catch (Exception e) {
            return "";
        }
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    private void setupNavigation() {
        // Item handling is delegated to BodyresultNavListener, which is given this activity.
        bottomNav.setOnNavigationItemSelectedListener(new BodyresultNavListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back always leads to MainActivity: CLEAR_TOP drops activities above an existing
        // instance, SINGLE_TOP reuses that instance rather than creating a new one, and this
        // screen then finishes.
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    // Opens a saved body scan with the extras the analysis hands this screen; the history list and
    // the result tabs use it.
    static Intent fromHistory(Context context, JSONObject item) {
        // The keys and defaults mirror what populateResult reads, so a stored entry missing a
        // field shows 0, empty text, or "--" for the rating.
        Intent intent = new Intent(context, BodyresultActivity.class);
        for (String key : new String[] {"overall", "frame", "shoulders", "waist", "legs", "posture", "definition"})
            intent.putExtra(key, item.optInt(key, 0));
        for (String key : new String[] {"body_type", "strengths", "improvements", "advice", "routine"})
            intent.putExtra(key, item.optString(key, ""));
        // putExtra returns the same intent, so the rating is added and the intent returned in one
        // step.
        return intent.putExtra("rating", item.optString("rating", "--"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that onCreate can restore it after recreation.
        outState.putBoolean("saved", saved);
    }

    // ── onCreate ──────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyresult);
        // A fresh launch has no saved state and starts unsaved.
        saved = savedInstanceState != null && savedInstanceState.getBoolean("saved");

        // Must precede setupNavigation and both result paths, which all use the bound fields.
        bindViews();
        setupNavigation();

        Intent i = getIntent();
        String errorType = i.getStringExtra("error_type");

        // Any non-null error_type, whatever its value, selects the error screen; returning here
        // skips filling the scores and loading the photo.
        if (errorType != null) {
            showError(i.getStringExtra("error_message"));
            return;
        }

        populateResult();
        loadBodyImage();
    }
}
