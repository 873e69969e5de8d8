/*
 * Lets the user pick a before photo and an after photo from the gallery, sends both to a
 * chat-completions web API in one request, and shows the per-metric scores and written verdict
 * that come back. Each picked image is scaled so neither side exceeds 800 px, JPEG-encoded and
 * kept as Base64 in beforeBase64 or afterBase64, and the compare button is enabled once both
 * strings are non-empty. startAnalysis builds the JSON request by hand on a worker thread, then
 * hands the raw reply to showResult on the UI thread, which strips markdown fences, parses the
 * model's JSON and fills the score rows through showScoreChange. Every path that ends a request,
 * success or failure, re-enables the compare button and restores its label.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class CompareActivity extends AppCompatActivity {

    /**
     * Sent as a bearer token in the Authorization header of every comparison request.
     */
    private static final String GROQ_API_KEY   = "YOUR_GROQ_API_KEY";
    /**
     * Receives the POST body built in startAnalysis; showResult reads the reply in the
     * chat-completions shape, choices[0].message.content.
     */
    private static final String GROQ_URL       = "https://api.groq.com/openai/v1/chat/completions";
    /**
     * Model id written into the "model" field of the request body.
     */
    private static final String GROQ_MODEL_TXT = "meta-llama/llama-4-scout-17b-16e-instruct";

    /**
     * The preferences file and key are read once in onCreate to pick the gender wording and
     * standards used in the prompt.
     */
    private static final String PREFS_NAME   = "UserPrefs";
    private static final String KEY_GENDER   = "selected_gender";

    // Views
    private ImageView     beforeImage, afterImage;
    private View          beforePlaceholder, afterPlaceholder;
    /**
     * The result cards and resultsCard are only made visible by showResult after a successful
     * parse.
     */
    private LinearLayout  beforeResultCard, afterResultCard;
    private TextView      beforeRating, afterRating, verdictText;
    /**
     * These two rows appear only when the reply has a non-empty biggest_win or next_focus.
     */
    private TextView      biggestWinText, nextFocusText;
    private LinearLayout  biggestWinCard, nextFocusCard;
    private LinearLayout  resultsCard;
    private Button     compareButton;

    // Score rows
    private TextView overallText, jawlineText, symmetryText, skinText, eyesText;
    private BottomNavigationView bottomNav;

    // State
    private String beforeBase64 = "";
    /**
     * An empty string means no photo has been picked for that slot yet; onActivityResult fills it
     * and compares both against empty to enable the button.
     */
    private String afterBase64  = "";
    /**
     * Overwritten from preferences in onCreate; any value other than "male" gets the female words
     * in the prompt.
     */
    private String selectedGender = "male";

    // ═════════════════════════════════════════════════════════════════
    // IMAGE HELPERS
    // ═════════════════════════════════════════════════════════════════

    private Bitmap scaleBitmap(Bitmap src, int maxSize) {
        // The ratio is the smaller of the two per-side scale factors, so both sides fit within
        // maxSize and the aspect ratio is kept; e.g. 1600x1200 with maxSize 800 gives min(0.5,
        // 0.667) = 0.5, so 800x600.
        int w = src.getWidth(), h = src.getHeight();
        float ratio = Math.min((float) maxSize / w, (float) maxSize / h);
        // Images already within maxSize on both sides are returned unchanged, never enlarged.
        if (ratio >= 1f) return src;
        // The casts truncate; e.g. 1000x333 with maxSize 800 gives ratio 0.8, so 800x266.
        return Bitmap.createScaledBitmap(src, (int)(w * ratio), (int)(h * ratio), true);
    }

    private String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the upload small enough to send two photos in one request.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // NO_WRAP leaves out line breaks, which matters because the string is pasted straight into
        // a JSON string value where a raw newline would make the body invalid.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    // ═════════════════════════════════════════════════════════════════
    // INIT
    // ═════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);

        // The gender is read before the views are bound so the prompt built later uses the saved
        // choice, defaulting to "male" when nothing is stored.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        selectedGender = prefs.getString(KEY_GENDER, "male");

        // bindViews must come first because the listener and navigation setup use compareButton
        // and bottomNav.
        bindViews();
        setClickListeners();
        setupNavigation();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen, dropping any picked photos and
        // results.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void bindViews() {
        beforeImage       = findViewById(R.id.beforeImage);
        afterImage        = findViewById(R.id.afterImage);
        beforePlaceholder = findViewById(R.id.beforePlaceholder);
        afterPlaceholder  = findViewById(R.id.afterPlaceholder);
        beforeResultCard  = findViewById(R.id.beforeResultCard);
        afterResultCard   = findViewById(R.id.afterResultCard);
        beforeRating      = findViewById(R.id.beforeRating);
        afterRating       = findViewById(R.id.afterRating);
        verdictText       = findViewById(R.id.verdictText);
        resultsCard       = findViewById(R.id.resultsCard);
        compareButton     = findViewById(R.id.compareButton);
        overallText       = findViewById(R.id.compareOverallText);
        jawlineText       = findViewById(R.id.jawlineText);
        symmetryText      = findViewById(R.id.symmetryText);
        skinText          = findViewById(R.id.skinText);
        eyesText          = findViewById(R.id.eyesText);
        bottomNav         = findViewById(R.id.bottomNav);

        // These four lookups may come back null if the layout lacks the ids; showResult checks the
        // two text views before using them.
        biggestWinText = findViewById(R.id.biggestWinText);
        nextFocusText  = findViewById(R.id.nextFocusText);
        biggestWinCard = findViewById(R.id.biggestWinCard);
        nextFocusCard  = findViewById(R.id.nextFocusCard);

    }

    // ═════════════════════════════════════════════════════════════════
    // SCORE DISPLAY HELPER
    // Shows: 61 -> 63  (+2)
    // ═════════════════════════════════════════════════════════════════

    private void showScoreChange(TextView tv, int before, int after) {
        // For example before 70 and after 65 gives "70 -> 65  (-5)" in red; equal scores give
        // "(+0)" in grey, since the plus sign is added for zero too.
        int diff = after - before;
        String change = (diff >= 0 ? "+" : "") + diff;
        String text   = before + " -> " + after + "  (" + change + ")";
        tv.setText(text);

        // Green = improved, Red = dropped, Grey = same
        String color = diff > 0 ? "#4CAF50" : diff < 0 ? "#F44336" : "#888888";
        tv.setTextColor(Color.parseColor(color));
    }

    // ═════════════════════════════════════════════════════════════════
    // SHOW RESULT
    // ═════════════════════════════════════════════════════════════════

    private void showResult(String result) {
        try {
            // Any missing key along choices[0].message.content throws and ends in the catch below
            // with a toast.
            JSONObject json    = new JSONObject(result);
            String     content = json.getJSONArray("choices")
                    .getJSONObject(0)
                    .getJSONObject("message")
                    .getString("content").trim();

            // Clean markdown
            if (content.startsWith("```json")) content = content.substring(7);
            // Runs after the "```json" check, so a reply fenced with a bare ``` is also stripped;
            // e.g. "```json\n{...}\n```" becomes "\n{...}\n" here and then "{...}" after the
            // trailing fence and trim.
            if (content.startsWith("```"))     content = content.substring(3);
            if (content.endsWith("```"))       content = content.substring(0, content.length()-3);
            content = content.trim();

            // The cleaned content must itself be a JSON object. The error-only reply has no
            // "before" key, so "error" is checked before the scores are read.
            JSONObject data   = new JSONObject(content);

            // Handle error (not real faces)
            if (data.has("error")) {
                // The default text is shown when the error value is JSON null; the button is
                // restored because this request is finished.
                Toast.makeText(this, data.optString("error", "Please upload real face photos."), Toast.LENGTH_LONG).show();
                compareButton.setEnabled(true);
                compareButton.setText("COMPARE PHOTOS");
                return;
            }

            // before and after are required and throw into the catch if absent, while the verdict,
            // tips and each metric fall back to defaults.
            JSONObject before = data.getJSONObject("before");
            JSONObject after  = data.getJSONObject("after");
            String verdict    = data.optString("verdict", "No change detected.");

            // Show rating labels
            beforeRating.setText(before.optString("rating", "--"));
            afterRating.setText(after.optString("rating",  "--"));
            beforeResultCard.setVisibility(View.VISIBLE);
            afterResultCard.setVisibility(View.VISIBLE);

            verdictText.setText(verdict);
            String biggestWin = data.optString("biggest_win", "");
            String nextFocus  = data.optString("next_focus",  "");
            // Cards are only switched on here, never hidden, so an empty tip leaves that card as
            // it was.
            if (!biggestWin.isEmpty() && biggestWinText != null) {
                biggestWinText.setText(biggestWin);
                biggestWinCard.setVisibility(View.VISIBLE);
            }
            if (!nextFocus.isEmpty() && nextFocusText != null) {
                nextFocusText.setText(nextFocus);
                nextFocusCard.setVisibility(View.VISIBLE);
            }

            // A missing metric reads as 0, so a gap in the reply shows as a change from or to 0
            // rather than an error.
            showScoreChange(overallText,  before.optInt("overall",  0), after.optInt("overall",  0));
            showScoreChange(jawlineText,  before.optInt("jawline",  0), after.optInt("jawline",  0));
            showScoreChange(symmetryText, before.optInt("symmetry", 0), after.optInt("symmetry", 0));
            showScoreChange(skinText,     before.optInt("skin",     0), after.optInt("skin",     0));
            showScoreChange(eyesText,     before.optInt("eyes",     0), after.optInt("eyes",     0));

            // The results card is shown only after every field above has been filled.
            resultsCard.setVisibility(View.VISIBLE);
            compareButton.setText("COMPARE PHOTOS");
            compareButton.setEnabled(true);

        } catch (Exception e) {
            // Reached when the content is not valid JSON or before/after is missing; the button is
            // restored so the user can retry.
            Toast.makeText(this, "Could not read comparison results.", Toast.LENGTH_SHORT).show();
            compareButton.setEnabled(true);
            compareButton.setText("COMPARE PHOTOS");
        }
    }

    /**
     * Backslashes are escaped first; otherwise the backslashes added for quotes would themselves
     * be doubled. For example a "b" becomes a \"b\".
     */
    private String escapeJson(String text) {
        return text
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    // ═════════════════════════════════════════════════════════════════
    // CLICK LISTENERS
    // ═════════════════════════════════════════════════════════════════

    private void setClickListeners() {
        // Before photo card
        findViewById(R.id.beforeCard).setOnClickListener(v -> {
            // Request code 101 marks the before slot; onActivityResult treats 101 as before and
            // any other code as after.
            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 101);
        });

        // After photo card
        findViewById(R.id.afterCard).setOnClickListener(v -> {
            // Request code 102 marks the after slot.
            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 102);
        });

        // Compare button
        compareButton.setOnClickListener(v -> startAnalysis());

    }

    // ═════════════════════════════════════════════════════════════════
    // START COMPARISON
    // ═════════════════════════════════════════════════════════════════

    private void startAnalysis() {
        // Disabling the button first keeps a second tap from starting another request while this
        // one runs.
        compareButton.setEnabled(false);
        compareButton.setText("Analyzing...");
        resultsCard.setVisibility(View.GONE);

        // Both photos sent to the API in one call
        new Thread(() -> {
            try {
                // Build the comparison prompt
                String noun       = selectedGender.equals("male") ? "guy" : "girl";
                String pronoun    = selectedGender.equals("male") ? "he"  : "she";
                String possessive = selectedGender.equals("male") ? "his" : "her";

                // Builds the message content as a JSON array: one text part, then the before image
                // and the after image as data URLs, in the order the prompt names them. Only the
                // prompt is escaped; the Base64 text needs none since its alphabet has no quotes
                // or backslashes.
                String content = "[{\"type\":\"text\",\"text\":\"" + escapeJson(
                        "You are LookMax Genie, a face comparison AI that talks like a real, knowledgeable friend. "
                                + "The user has uploaded two photos of the same " + noun + ": the FIRST image is BEFORE, the SECOND is AFTER. "
                                + "Your job is to give a genuinely useful comparison that feels personal, honest, and motivating. "
                                + "Write like you are talking to a real person who put in effort and deserves real feedback, not a generic report. "
                                + "No big words. Plain, relatable English only. "
                                + "CRITICAL - IMAGE VALIDATION: If either image is not a real human face (cartoon, anime, object, animal), return this exact JSON: "
                                + "{\"error\":\"Please upload real photos of your face for both slots.\"} "
                                + "SCORING RULES - be honest, do not inflate: "
                                + "1-3 = very below average. 4-5 = below to average. 6 = average. "
                                + "7 = solid, above average. 8 = genuinely attractive. "
                                + "9 = model tier. 10 = virtually perfect, extremely rare. "
                                + "Score each photo independently using " + selectedGender + " looksmax standards: "
                                + "jawline definition, facial symmetry, canthal tilt, cheekbone prominence, skin quality, eye area, overall harmony. "
                                + "VERDICT - write exactly 3 paragraphs, each 3-4 sentences: "
                                + "Paragraph 1: What is the most visible overall change between the two photos. "
                                + "Be specific — name the actual features. Talk about what " + pronoun + " clearly did differently or what changed naturally. "
                                + "Paragraph 2: Go deeper into the score changes. Which metrics moved the most and why. "
                                + "If a score went down somewhere, be honest about it and explain what caused it. "
                                + "Paragraph 3: Where " + pronoun + " should focus next. Based on what you see in the after photo, "
                                + "what is still holding " + possessive + " overall score back, and what would make the biggest difference next. "
                                + "Make this feel like real advice from someone who genuinely wants them to keep improving. "
                                + "Also provide: "
                                + "biggest_win: one sentence naming the single most improved thing (e.g. skin, jawline definition, overall harmony). "
                                + "next_focus: one sentence on the single most important thing to work on next based on the after photo. "
                                + "Respond ONLY with valid JSON, no markdown, no text outside the JSON: "
                                + "{\"before\":{\"overall\":65,\"rating\":\"6.5/10\",\"jawline\":60,\"symmetry\":65,\"skin\":70,\"eyes\":68},"
                                + "\"after\":{\"overall\":72,\"rating\":\"7.2/10\",\"jawline\":68,\"symmetry\":70,\"skin\":74,\"eyes\":75},"
                                + "\"verdict\":\"[paragraph 1] [paragraph 2] [paragraph 3]\","
                                + "\"biggest_win\":\"Your skin quality improved the most — it looks noticeably cleaner and more even.\","
                                + "\"next_focus\":\"Your jawline is still the main thing holding your score back — mewing and reducing face fat would move it fast.\"}"
                )
                        + "\"},{\"type\":\"image_url\",\"image_url\":{\"url\":\"data:image/jpeg;base64,"
                        + beforeBase64 + "\"}},{\"type\":\"image_url\",\"image_url\":{\"url\":\"data:image/jpeg;base64,"
                        + afterBase64  + "\"}}]";

                // content is inserted as a raw JSON array, not a quoted string; max_tokens caps
                // the reply length and temperature sets its variety.
                String requestBody = "{"
                        + "\"model\":\"" + GROQ_MODEL_TXT + "\","
                        + "\"messages\":[{\"role\":\"user\",\"content\":" + content + "}],"
                        + "\"temperature\":0.65,"
                        + "\"max_tokens\":1600}";

                URL url = new URL(GROQ_URL);
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Authorization", "Bearer " + GROQ_API_KEY);
                conn.setRequestProperty("Content-Type", "application/json");
                // Output must be enabled before getOutputStream can send the body.
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                // UTF-8 is given explicitly because the prompt contains non-ASCII characters such
                // as em dashes.
                os.write(requestBody.getBytes("UTF-8"));
                os.close();

                // A 2xx reply is read from the input stream; other codes are read from the error
                // stream, since getInputStream throws for error codes.
                int code = conn.getResponseCode();
                InputStream is = code >= 200 && code < 300
                        ? conn.getInputStream() : conn.getErrorStream();

                // readLine drops line breaks, which is harmless here: JSON line breaks outside
                // strings are only whitespace and cannot occur raw inside strings.
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb  = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                br.close();
                conn.disconnect();

                // Copied into a final local so the UI-thread lambda can use it.
                String finalResult = sb.toString();
                runOnUiThread(() -> {
                    // Only a 2xx body reaches showResult; an error body is read but not shown.
                    if (code >= 200 && code < 300) {
                        showResult(finalResult);
                    } else {
                        Toast.makeText(this, "Analysis failed. Try again.", Toast.LENGTH_SHORT).show();
                        compareButton.setEnabled(true);
                        compareButton.setText("COMPARE PHOTOS");
                    }
                });

            } catch (Exception e) {
                // Failures in opening, writing or reading the connection land here and restore the
                // button on the UI thread.
                runOnUiThread(() -> {
                    Toast.makeText(this, "Something went wrong. Try again.", Toast.LENGTH_SHORT).show();
                    compareButton.setEnabled(true);
                    compareButton.setText("COMPARE PHOTOS");
                });
            }
        }).start();
    }

    // ═════════════════════════════════════════════════════════════════
    // BOTTOM NAV
    // ═════════════════════════════════════════════════════════════════

    private void setupNavigation() {
        // The listener gets this activity so it can start other screens from it.
        bottomNav.setOnNavigationItemSelectedListener(new CompareNavListener(this));
    }

    // ═════════════════════════════════════════════════════════════════
    // IMAGE PICKER RESULT — loads photos when user picks from gallery
    // ═════════════════════════════════════════════════════════════════

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the current photo and button state
        // unchanged.
        if (resultCode != RESULT_OK || data == null) return;

        Uri pickedUri = data.getData();
        if (pickedUri == null) return;

        try {
            // Load and scale bitmap
            java.io.InputStream is = getContentResolver().openInputStream(pickedUri);
            Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(is);
            is.close();
            // Caps the longer side at 800 px before encoding, so a 4000x3000 photo is sent as
            // 800x600.
            bitmap = scaleBitmap(bitmap, 800);

            // Encode to base64 for API
            String base64 = encodeBitmap(bitmap);

            if (requestCode == 101) {
                // BEFORE photo
                beforeBase64 = base64;
                beforeImage.setImageBitmap(bitmap);
                beforeImage.setVisibility(View.VISIBLE);
                beforePlaceholder.setVisibility(View.GONE);
            } else {
                // AFTER photo
                afterBase64 = base64;
                afterImage.setImageBitmap(bitmap);
                afterImage.setVisibility(View.VISIBLE);
                afterPlaceholder.setVisibility(View.GONE);
            }

            // Enable compare button only when both photos are set
            compareButton.setEnabled(!beforeBase64.isEmpty() && !afterBase64.isEmpty());

        } catch (Exception e) {
            Toast.makeText(this, "Could not load image.", Toast.LENGTH_SHORT).show();
        }
    }


}
