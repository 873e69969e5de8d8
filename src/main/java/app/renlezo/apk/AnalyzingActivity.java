/*
 * Runs one face analysis per screen visit. On creation it binds the views, reads the gender from
 * the launching intent and deducts one locally stored credit, reporting the new count to a server
 * on a background thread. It then posts the stored photos and a generated prompt to an analysis
 * endpoint on a worker thread, and starts a step-by-step loading message sequence. The server
 * reply is handed to the response listener on the main thread, with a success reply first
 * rewrapped into a choices/message/content JSON shape. bindViews must run before setupScreen,
 * because the request callback and the button listener use the listener and button it assigns.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class AnalyzingActivity extends AppCompatActivity {

    TextView statusText;
    Button analyzeButton;
    /**
     * Created in bindViews and receives every outcome of sendAnalysisRequest, through onResponse
     * or onErrorResponse, always on the main thread.
     */
    private AnalysisListener responseRenderer;
    /**
     * Set from the "selected_gender" intent extra and read by the worker thread. Only the exact
     * value "male" selects male wording; any other value gets the female wording. A null value
     * makes the first equals call throw, and that error is reported through the "Exception: "
     * path.
     */
    private String gender;
    /**
     * Sent as the "ai_data" extra when the analyze button is clicked; it starts out empty.
     */
    String aiData = "";

    /**
     * Concatenates fixed instructions with the standards and noun arguments and the gender field.
     * The reply it asks for is a single JSON object with overall, rating, jawline, symmetry, skin
     * and eyes scores, four paragraph sections and a feature_tags object. For a photo that is not
     * a real face it asks for a fixed object carrying error_type "not_real_face" and zero scores.
     */
    private String buildPrompt(String pronoun, String possessive, String noun, String standards) {
        return "You are LookMax Genie, a straight-talking but supportive face analysis AI used by real people who want honest feedback on their looks. " +
                "Your job is to give a detailed, honest, and genuinely useful analysis based on the photo(s) provided. " +
                "You talk like a knowledgeable friend, not a doctor or a robot. Keep it real, keep it human, and make it easy to understand. " +
                "Your audience is mostly young adults and older, so write like you're talking to a real person, not writing a medical report. No big confusing words. Just honest, clear, relatable language. " +

                // IMAGE VALIDATION - must come FIRST
                "CRITICAL - IMAGE VALIDATION: Before doing anything else, look at the image carefully. " +
                "If the image is NOT a real human face (for example: it is a cartoon, anime, drawing, illustration, meme, animal, object, or anything that is not a genuine photograph of a real person), " +
                "then you must respond with this exact JSON and nothing else: " +
                "{\"error_type\":\"not_real_face\",\"error_message\":\"That image does not look like a real photo of a person. Please upload a clear photo of your actual face and try again.\",\"overall\":0,\"rating\":\"N/A\",\"jawline\":0,\"symmetry\":0,\"skin\":0,\"eyes\":0,\"strengths\":\"No real face detected.\",\"improvements\":\"Please upload a real photo.\",\"advice\":\"We need a real photo of your face to give you an accurate analysis.\",\"routine\":\"Upload a clear front-facing photo in good lighting to get started.\"} " +
                "If it IS a real human face, proceed with the full analysis below. " +

                // SCORING RULES
                "RATING RULES - follow these strictly, do not just give everyone a high score: " +
                "1/10 to 3/10 = Very below average. Significant structural issues, multiple areas need serious improvement. " +
                "4/10 to 5/10 = Below average to average. Some decent features but clear weaknesses that hold the overall look back. " +
                "6/10 = Average to slightly above. Nothing that really stands out but nothing that seriously hurts either. " +
                "7/10 = Solid. Good bone structure or features that actually carry the face. " +
                "8/10 = Attractive. This person would get noticed in a room. Strong features, good harmony. " +
                "9/10 = Very attractive. Model-tier features, very strong bone structure, excellent harmony. " +
                "10/10 = Virtually perfect. Extremely rare. Only for faces that genuinely meet almost every " + standards + " benchmark. " +
                "Most people score between 4 and 7. Be honest. Do not inflate scores to be nice. " +
                "Base your score on actual " + standards + " criteria including: jawline definition, facial symmetry, canthal tilt, cheekbone prominence, facial thirds ratio, skin quality, eye shape and size, and overall facial harmony. " +

                // GENDER
                "GENDER: The person in this photo identifies as " + gender + ". Address them accordingly throughout your analysis. Use terms that feel natural for a " + gender + " person. " +

                // LANGUAGE INSTRUCTIONS
                "LANGUAGE RULES: Write like you are texting a friend who asked for real feedback, not like you are writing a medical report. " +
                "Be direct but kind. You can say something is a problem without being mean about it. " +
                "Use everyday words. For example, say 'your chin is a bit weak' not 'mandibular retrusion is present'. " +
                "Make the person feel like they are understood and like the advice is actually doable. " +
                "Each text field should be written in full flowing sentences, like paragraphs, not bullet points. " +

                // LENGTH REQUIREMENTS
                "LENGTH REQUIREMENTS - this is very important: " +
                "strengths: Write 3 solid paragraphs. Go into real detail about what is actually working. Be specific about features. " +
                "improvements: Write 3 solid paragraphs. Be honest about what is holding the face back. Explain why it matters and how it affects the overall look. " +
                "advice: This is your main section. Write at least 4 paragraphs of real actionable advice. Talk about what this specific " + noun + " should focus on first, why it matters, and what realistic changes can make the biggest difference. This should feel like advice from someone who genuinely wants them to glow up. " +
                "routine: Write 3-4 paragraphs covering a practical daily routine. Include home remedies and things people can actually do at home without spending a lot of money. For example: ice rolling, facial massage, gua sha, DIY face masks, diet tips, sleep position, hydration. Make it feel achievable, not overwhelming. " +

                // FEATURE TAGS
                "FEATURE TAGS: You must also return a feature_tags object. " +
                "For each facial feature listed below, give ONE very short tag — 1 to 4 words max. " +
                "The tag must honestly reflect what you see AND align with the scores you gave. " +
                "If skin scored low, the tag should say so. If eyes scored high, reflect that. " +
                "Tags should feel like something a friend would say, not a report. " +
                "Examples of good tags: Sharp, Needs work, Really bright, Dark circles, Great shape, A bit weak, Well-defined, Uneven tone, Full and balanced, Thinning slightly, Strong, Clean, Prominent. " +
                "Features to tag: hair, eyes, under_eyes, nose, lips, skin, cheekbones, jawline. " +

                // OUTPUT FORMAT - exact JSON required
                "Respond with ONLY valid JSON, no markdown, no extra text, no explanation outside the JSON. " +
                "Use this exact format: " +
                "{\"overall\":72,\"rating\":\"7.2/10\",\"jawline\":75,\"symmetry\":68,\"skin\":70,\"eyes\":80," +
                "\"strengths\":\"[3 paragraphs here]\"," +
                "\"improvements\":\"[3 paragraphs here]\"," +
                "\"advice\":\"[4+ paragraphs here]\"," +
                "\"routine\":\"[3-4 paragraphs with home remedies here]\"," +
                "\"feature_tags\":{\"hair\":\"Well-kept\",\"eyes\":\"Really bright\",\"under_eyes\":\"Dark circles\",\"nose\":\"Balanced\",\"lips\":\"Full and even\",\"skin\":\"Uneven tone\",\"cheekbones\":\"Prominent\",\"jawline\":\"A bit weak\"}}";
    }
    /**
     * Reads gender before starting the worker thread that uses it. A credit is deducted before the
     * request is sent, so it is spent whether or not the analysis later succeeds.
     */
    private void setupScreen() {
        gender = getIntent().getStringExtra("selected_gender");
        consumeCredit();
        sendAnalysisRequest();
        startScanAnimation();

        analyzeButton.setOnClickListener(v -> {
            Intent result = new Intent(AnalyzingActivity.this, ResultActivity.class);
            result.putExtra("ai_data", aiData);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so pressing back on
            // the result screen cannot return here or to earlier screens.
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(result);
        });
    }

    /**
     * Users with no stored "premium_email" are skipped entirely. Otherwise the email and count are
     * posted on a new thread. The email goes through JSONObject.quote so quotes or backslashes in
     * it cannot break the hand-built JSON. Any failure is swallowed, so a sync error never reaches
     * the UI or stops the analysis.
     */
    private void syncCredits(int credits) {
        SharedPreferences prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        String email = prefs.getString("premium_email", "");
        if (email.isEmpty()) return;

        new Thread(() -> {
            try {
                java.net.URL url = new java.net.URL("https://api.example/sync-credits");
                javax.net.ssl.HttpsURLConnection conn = (javax.net.ssl.HttpsURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("x-app-key", "YOUR_APP_KEY");
                conn.setDoOutput(true);
                // Short 8 second limits keep the background sync thread from hanging for long on a
                // slow network.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                String json = "{\"email\":" + JSONObject.quote(email) + ",\"credits_remaining\":" + credits + "}";
                conn.getOutputStream().write(json.getBytes("UTF-8"));
                // Reading the response code makes the request actually complete and waits for the
                // reply; the body itself is ignored.
                conn.getResponseCode();
            } catch (Exception e) {
                // fail silently
            }
        }).start();
    }

    private void bindViews(Bundle savedInstanceState) {
        // Bind UI Elements
        statusText = findViewById(R.id.statusText);
        analyzeButton = findViewById(R.id.analyzeButton);
        // Hidden at start; nothing in this class makes it visible again, so showing it is left to
        // the listener or the loading sequence.
        analyzeButton.setVisibility(View.GONE);
        // The listener is built with this activity as its argument.
        responseRenderer = new AnalysisResultListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzing);

        bindViews(savedInstanceState);
        setupScreen();

    }
    /**
     * Deducts only while the balance is positive. For example, 3 becomes 2, is saved and then
     * synced. At 0 nothing is written or synced, yet setupScreen still sends the analysis. apply()
     * saves asynchronously, so the change is not yet on disk when syncCredits starts.
     */
    private void consumeCredit() {
        SharedPreferences prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        int currentCredits = prefs.getInt("user_credits", 0);
        if (currentCredits > 0) {
            int newCredits = currentCredits - 1;
            prefs.edit().putInt("user_credits", newCredits).apply();
            syncCredits(newCredits);
        }
    }

    private void startScanAnimation() {
        String[] loadingSteps = {
                "Scanning your face...",
                "Mapping facial structure...",
                "Checking jawline and chin...",
                "Analyzing facial symmetry...",
                "Reading your skin...",
                "Looking at your eye area...",
                "Comparing to looksmax standards...",
                "Writing your full report..."
        };

        // A one-element array gives the runnable a mutable counter shared with the handler it
        // reposts on, which a plain local int captured by reference could not do.
        int[] stepIndex = {0};
        // The no-argument Handler binds to the calling thread's looper, here the main thread,
        // since this runs from onCreate.
        Handler handler = new Handler();

        handler.post(new ScanStepRunnable(this, loadingSteps, stepIndex, handler));
    }
    /**
     * Does the blocking network work off the main thread, then posts the outcome back with
     * runOnUiThread.
     */
    private void sendAnalysisRequest() {

        new Thread(() -> {
            try {
                SharedPreferences prefs = getSharedPreferences("TempData", MODE_PRIVATE);
                // Spaces are stripped from the stored image strings. A missing key yields an empty
                // string, which is still sent rather than rejected.
                String front = prefs.getString("front_img", "").replaceAll(" ", "").trim();
                String side = prefs.getString("side_img", "").replaceAll(" ", "").trim();
                String pronoun = gender.equals("male") ? "he" : "she";
                String possessive = gender.equals("male") ? "his" : "her";
                String noun = gender.equals("male") ? "guy" : "girl";
                String standards = gender.equals("male") ? "male looksmax standards" : "female looksmax standards";
                String prompt = buildPrompt(pronoun, possessive, noun, standards);

                    JSONObject body = new JSONObject();
                    body.put("front_img", front);
                    body.put("side_img", side);
                    body.put("gender", gender);
                    body.put("prompt", prompt);

                String payload = body.toString();

                // The 90 second read timeout allows for a long generated reply; a timeout throws
                // and ends in the "Exception: " callback.
                HttpsURLConnection conn = (HttpsURLConnection) new URL("https://api.example/analyze/face").openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("x-app-key", "YOUR_APP_KEY");
                conn.setDoOutput(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(90000);

                OutputStream os = conn.getOutputStream();
                os.write(payload.getBytes("UTF-8"));
                os.close();

                int code = conn.getResponseCode();
                // A non-2xx status has its body read from the error stream, so the server's error
                // text can be passed on to onErrorResponse.
                InputStream is = code >= 200 && code < 300
                        ? conn.getInputStream()
                        : conn.getErrorStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) sb.append(line);
                reader.close();

                String raw = sb.toString();

                runOnUiThread(() -> {
                    try {
                        if (code >= 200 && code < 300) {
                            JSONObject data = new JSONObject(raw);
                            // A success body must hold a "result" string; if it does not,
                            // getString throws and the catch below reports "Parse error: ".
                            String aiResponse = data.getString("result");
                            // Pass it through the same callback pipeline
                            String wrapper = "{\"choices\":[{\"message\":{\"content\":" +
                                    JSONObject.quote(aiResponse) + "}}]}";
                            responseRenderer.onResponse("", wrapper, new HashMap<String, Object>());
                        } else {
                            responseRenderer.onErrorResponse("", raw);
                        }
                    } catch (Exception e) {
                        responseRenderer.onErrorResponse("", "Parse error: " + e.getMessage());
                    }
                });

            } catch (Exception e) {
                // Covers failures before the reply is read, such as connect or read timeouts, DNS
                // errors or an unreadable stream, reported with an "Exception: " prefix.
                runOnUiThread(() -> responseRenderer.onErrorResponse("", "Exception: " + e.getMessage()));
            }
        }).start();
    }

}
