/*
 * Runs one body analysis. It reads the gender, defaulting to "male", and a stored image from
 * preferences, builds a gender-specific prompt and posts both on a worker thread. Back on the main
 * thread the reply is cleaned of code fences, parsed, and passed to BodyresultActivity as score
 * and text extras, or as an error_type and error_message pair. A network failure instead returns
 * to BodyuploadActivity. Every path through onCreate, the request and the response handling ends
 * by finishing this activity, so it is never left on the back stack.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class BodyanalyzingActivity extends AppCompatActivity {

    /**
     * Shared by both parse-failure points: a success body with no "result" string, and model text
     * that is not valid JSON.
     */
    private static final String PARSE_ERROR_MESSAGE = "We could not read the results properly. Please try again.";

    /**
     * Only the exact value "male" selects the male metrics, body types and tag list; any other
     * string gets the female versions. The sample output it requests uses the frame, shoulders,
     * waist, legs, posture and definition keys, which are the same keys handleResponse reads back.
     */
    private String buildBodyPrompt(String gender) {
        String pronoun      = gender.equals("male") ? "he"           : "she";
        String possessive   = gender.equals("male") ? "his"          : "her";
        String noun         = gender.equals("male") ? "guy"          : "girl";
        String genderWord   = gender.equals("male") ? "male"         : "female";

        // What to score depends on gender
        String metrics = gender.equals("male")
                ? "frame/build (broad shoulders, narrow waist, V-taper), " +
                "shoulder width and capping, waist-to-shoulder ratio, " +
                "muscle definition and mass, leg development (quads, calves), " +
                "overall body fat percentage impression, posture and stance."
                : "figure type (hourglass, pear, rectangle, etc), " +
                "shoulder-to-hip ratio, waist definition, " +
                "hip and glute shape, leg shape and tone, " +
                "overall body composition impression, posture and stance.";

        return "You are RenleZo, a body analysis AI that talks like a real, knowledgeable friend. " +
                "The user has uploaded a full body photo of a " + noun + ". " +
                "Analyze " + possessive + " body using " + genderWord + " looksmax community standards. " +
                "Write like you are texting a real friend who asked for honest feedback. " +
                "Plain, relatable English only. No medical terms. No jargon. " +

                // IMAGE VALIDATION
                "CRITICAL — IMAGE VALIDATION: If the image is not a real full human body photo " +
                "(cartoon, anime, just a face, object, animal, explicit content), return ONLY: " +
                "{\"error_type\":\"not_body\",\"message\":\"Please upload a real full body photo for this feature.\"} " +

                // SCORING
                "SCORING — be honest, do not inflate: " +
                "1-3 = very below average. 4-5 = below to average. 6 = average. " +
                "7 = solid, above average. 8 = genuinely impressive. " +
                "9 = elite physique. 10 = virtually perfect. " +
                "Most people score 4-7. " +

                // WHAT TO SCORE
                "METRICS TO SCORE (0-100 scale): " + metrics + " " +
                "Also give an overall physique score 0-100 and a rating string like '6.8/10'. " +

                // BODY TYPE
                "BODY TYPE: Identify " + possessive + " body type in plain terms. " +
                "For " + genderWord + "s this means: " +
                (gender.equals("male")
                        ? "ectomorph (skinny/lean), mesomorph (athletic/muscular), endomorph (stocky/heavy), or hybrid. "
                        : "hourglass, pear, apple, rectangle, inverted triangle, or hybrid. ") +

                // WRITTEN SECTIONS
                "WRITTEN SECTIONS — write like texting a friend, plain language, honest but kind: " +
                "strengths: 3 paragraphs on what " + pronoun + " genuinely has going on physically. Be specific. " +
                "improvements: 3 paragraphs on what is holding " + possessive + " score back. Name the actual thing. " +
                "advice: 4 paragraphs of honest, specific, actionable advice. Based on what you see. " +
                "What workouts, what to eat less of, what to prioritize. Realistic timeline. " +
                "routine: 3-4 paragraphs of a weekly routine " + pronoun + " can actually follow. " +
                "Include specific exercises, sets/reps guidance, diet basics, recovery tips. " +
                "Make it feel achievable. " +

                // FEATURE TAGS
                "FEATURE TAGS — one honest tag (1-4 words) for each: " +
                (gender.equals("male")
                        ? "frame, shoulders, v_taper, waist, arms, chest, legs, posture. "
                        : "figure, shoulders, waist, hips, legs, arms, posture, composition. ") +
                "Tags must match your scores. " +
                "Examples: Sharp, Needs work, Well built, Underdeveloped, " +
                "Solid base, Carrying fat, Great shape, Needs mass. " +

                // OUTPUT FORMAT
                "Respond ONLY with valid JSON, no markdown, no text outside JSON: " +
                "{\"overall\":65,\"rating\":\"6.5/10\"," +
                "\"frame\":70,\"shoulders\":68,\"waist\":60,\"legs\":55,\"posture\":72,\"definition\":50," +
                "\"body_type\":\"endomorph\"," +
                "\"strengths\":\"[3 paragraphs]\"," +
                "\"improvements\":\"[3 paragraphs]\"," +
                "\"advice\":\"[4 paragraphs]\"," +
                "\"routine\":\"[3-4 paragraphs]\"," +
                "\"feature_tags\":{\"frame\":\"Solid base\",\"shoulders\":\"Good width\"," +
                "\"waist\":\"Carrying some fat\",\"legs\":\"Underdeveloped\"," +
                "\"posture\":\"Slightly forward\",\"definition\":\"Needs cutting\"}}";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyanalyzing);

        SharedPreferences prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        String gender  = prefs.getString("body_gender", "male");
        String bodyImg = prefs.getString("body_img", "");

        // With no stored image, no request is made. The toast is shown and the screen closes, and
        // return stops onCreate from going on to send the request.
        if (bodyImg.isEmpty()) {
            Toast.makeText(this, "No image found. Please try again.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        sendBodyRequest(bodyImg, gender);
    }

    /**
     * The prompt is built on the worker thread. Timeouts are 15 seconds to connect and 90 seconds
     * to read the generated reply.
     */
    private void sendBodyRequest(String bodyImg, String gender) {
        new Thread(() -> {
            try {
                String prompt = buildBodyPrompt(gender);

                JSONObject body = new JSONObject();
                body.put("body_img", bodyImg);
                body.put("gender", gender);
                body.put("prompt", prompt);

                String payload = body.toString();

                java.net.URL url = new java.net.URL(
                        "https://api.example/analyze/body");
                javax.net.ssl.HttpsURLConnection conn =
                        (javax.net.ssl.HttpsURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("x-app-key", "YOUR_APP_KEY");
                conn.setDoOutput(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(90000);

                java.io.OutputStream os = conn.getOutputStream();
                os.write(payload.getBytes("UTF-8"));
                os.close();

                int code = conn.getResponseCode();
                java.io.InputStream is = code >= 200 && code < 300
                        ? conn.getInputStream()
                        : conn.getErrorStream();

                java.io.BufferedReader reader = new java.io.BufferedReader(
                        new java.io.InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) sb.append(line);
                reader.close();
                // Disconnects only after the whole body has been read; an exception before this
                // point skips it.
                conn.disconnect();

                String raw = sb.toString();

                runOnUiThread(() -> {
                    try {
                        if (code >= 200 && code < 300) {
                            // Successful responses wrap the AI output in a "result" field
                            handleResponse(new JSONObject(raw).getString("result"), 200);
                        } else {
                            // Non-2xx replies are handed on with their real status, and
                            // handleResponse turns them into ERROR_API without parsing the body.
                            handleResponse(raw, code);
                        }
                    } catch (Exception e) {
                        // Reached when a 2xx body is not JSON or has no "result" string.
                        openErrorResult("ERROR_PARSE", PARSE_ERROR_MESSAGE);
                    }
                });

            } catch (Exception e) {
                // Any network or I/O exception shows a toast and sends the user back to the upload
                // screen instead of to the result screen.
                runOnUiThread(() -> {
                    Toast.makeText(
                            BodyanalyzingActivity.this,
                            "Network error. Check your connection.",
                            Toast.LENGTH_LONG).show();
                    startActivity(new Intent(BodyanalyzingActivity.this, BodyuploadActivity.class));
                    finish();
                });
            }
        }).start();
    }
    /**
     * A non-2xx code short-circuits to ERROR_API. Otherwise the text is cleaned, parsed and sent
     * to the result screen. A JSON error at any step lands in ERROR_PARSE, so every outcome still
     * opens exactly one result screen.
     */
    private void handleResponse(String responseText, int code) {
        if (code < 200 || code >= 300) {
            openErrorResult("ERROR_API", "We had trouble connecting to the AI. Check your internet and try scanning again.");
            return;
        }

        try {
            String cleaned = responseText.trim();
            // The "```json" check must come first, since that prefix also starts with "```". For
            // example, "```json\n{...}\n```" becomes "\n{...}\n" after both fence cuts, then
            // "{...}" after the trim below.
            if (cleaned.startsWith("```json")) cleaned = cleaned.substring(7);
            if (cleaned.startsWith("```"))     cleaned = cleaned.substring(3);
            if (cleaned.endsWith("```"))      cleaned = cleaned.substring(0, cleaned.length() - 3);
            cleaned = cleaned.trim();

            JSONObject data = new JSONObject(cleaned);

            // Any error_type key, whatever its value, is treated as a not-body rejection. The
            // model's "message" is used, with the fixed text as a fallback when it is absent.
            if (data.has("error_type")) {
                openErrorResult("ERROR_NOT_BODY", data.optString("message", "That doesn't look like a full body photo. Please upload a photo showing your full body."));
                return;
            }

            Intent result = new Intent(this, BodyresultActivity.class);

            // Physique scores
            result.putExtra("overall",    data.optInt("overall",    0));
            result.putExtra("rating",     data.optString("rating",  "--"));

            // Body scores
            result.putExtra("frame",      data.optInt("frame",      0));
            result.putExtra("shoulders",  data.optInt("shoulders",  0));
            result.putExtra("waist",      data.optInt("waist",      0));
            result.putExtra("legs",       data.optInt("legs",       0));
            result.putExtra("posture",    data.optInt("posture",    0));
            result.putExtra("definition", data.optInt("definition", 0));

            // Written sections
            result.putExtra("strengths",     data.optString("strengths",     ""));
            result.putExtra("improvements",  data.optString("improvements",  ""));
            result.putExtra("routine",       data.optString("routine",       ""));
            result.putExtra("advice",        data.optString("advice",        ""));

            // Body type
            result.putExtra("body_type", data.optString("body_type", ""));

            // Feature tags
            JSONObject tags = data.optJSONObject("feature_tags");
            if (tags != null) {
                result.putExtra("feature_tags", tags.toString());
            }

            startActivity(result);
            finish();

        } catch (Exception e) {
            openErrorResult("ERROR_PARSE", PARSE_ERROR_MESSAGE);
        }
    }
    /**
     * Opens the result screen in error mode, carrying only the type and message, and closes this
     * one.
     */
    private void openErrorResult(String errorType, String message) {
        Intent intent = new Intent(this, BodyresultActivity.class);
        intent.putExtra("error_type", errorType);
        intent.putExtra("error_message", message);
        startActivity(intent);
        finish();
    }

}
