/*
 * Lets the user pick a body photo from the gallery, preview it, choose a gender, and start
 * analysis by spending one credit. The picked image is downscaled to fit within 900 pixels on each
 * side, compressed to JPEG and held as Base64 in encodedImage, which enables the analyze button.
 * Analyzing writes that string to body_img in UserPrefs and lowers user_credits by one. It posts
 * the new count to a remote service on a background thread and then opens BodyanalyzingActivity.
 * The gender choice is persisted under body_gender and restored in onCreate.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class BodyuploadActivity extends AppCompatActivity {

    private ImageView previewImage;
    private LinearLayout uploadPlaceholder;
    private TextView pickPhotoText;
    private Button analyzeButton;
    private BottomNavigationView bottomNav;

    /**
     * Empty until a gallery pick succeeds; the analyze handler refuses to go on while it is still
     * empty.
     */
    private String encodedImage = "";
    private String gender = "male";

    /**
     * Ties the gallery result back to this request in onActivityResult.
     */
    private static final int REQUEST_GALLERY = 301;

    // ── Bitmap scaling ────────────────────────────────────────────────────────

    private Bitmap scaleBitmap(Bitmap bitmap, int maxDim) {
        // Uses the smaller of the two ratios so both sides fit within maxDim at the same aspect
        // ratio. For example, 1800x1200 with 900 gives min(0.5, 0.75) = 0.5 and yields 900x600,
        // while 600x400 gives 1.5 and is returned unchanged, so images are never enlarged.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min((float) maxDim / w, (float) maxDim / h);
        if (scale >= 1.0f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap,
                (int)(w * scale), (int)(h * scale), true);
    }

    // ── Gallery picker ────────────────────────────────────────────────────────

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other request codes, cancelled picks and results without a content URI.
        if (requestCode != REQUEST_GALLERY || resultCode != RESULT_OK
                || data == null || data.getData() == null) return;

        try {
            java.io.InputStream in = getContentResolver().openInputStream(data.getData());
            // If the stream doesn't decode, original is null, scaleBitmap throws, and the catch
            // turns that into the toast.
            Bitmap original = BitmapFactory.decodeStream(in);
            in.close();
            Bitmap scaled = scaleBitmap(original, 900);

            previewImage.setImageBitmap(scaled);
            previewImage.setVisibility(View.VISIBLE);
            uploadPlaceholder.setVisibility(View.GONE);
            pickPhotoText.setVisibility(View.VISIBLE);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 82, then Base64 without line breaks, the same NO_WRAP flag the
            // result screen decodes with.
            scaled.compress(Bitmap.CompressFormat.JPEG, 82, baos);
            encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);

            // The button is enabled only after a successful encode.
            analyzeButton.setEnabled(true);

        } catch (Exception e) {
            Toast.makeText(this, "Could not load image.", Toast.LENGTH_SHORT).show();
        }
    }

    // ── Sync credits ──────────────────────────────────────────────────────────

    private void syncCredits(int credits) {
        String email = getSharedPreferences("UserPrefs", MODE_PRIVATE)
                .getString("premium_email", "");
        // Users without a stored premium_email are not synced.
        if (email.isEmpty()) return;
        // Network I/O runs off the main thread. Failures are swallowed, so a failed sync never
        // restores or changes the local credit count.
        new Thread(() -> {
            try {
                java.net.URL url = new java.net.URL(
                        "https://credits-service.example/sync-credits");
                javax.net.ssl.HttpsURLConnection conn =
                        (javax.net.ssl.HttpsURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                String body = new JSONObject()
                        .put("email", email)
                        .put("credits_remaining", credits)
                        .toString();
                conn.getOutputStream()
                        .write(body.getBytes("UTF-8"));
                // Reading the response code completes the request; its value is not checked.
                conn.getResponseCode();
            } catch (Exception ignored) {}
        }).start();
    }

    // ── Gender toggle ─────────────────────────────────────────────────────────

    private void setGenderSelection(Button male, Button female, String g) {
        // Either button may be absent from the layout, in which case nothing is tinted; any value
        // other than "male" highlights the female button.
        if (male == null || female == null) return;
        if (g.equals("male")) {
            male.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#FFD700")));
            male.setTextColor(Color.parseColor("#000000"));
            female.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#1C1C24")));
            female.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            female.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#FFD700")));
            female.setTextColor(Color.parseColor("#000000"));
            male.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#1C1C24")));
            male.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void setupNavigation() {
        bottomNav.setOnNavigationItemSelectedListener(
                new UploadNavListener(this));
    }

    @Override
    public void onBackPressed() {
        // Same return-to-MainActivity behavior as the result screen: the existing instance is
        // reused and this screen finishes.
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyupload);

        previewImage      = findViewById(R.id.previewImage);
        uploadPlaceholder = findViewById(R.id.uploadPlaceholder);
        pickPhotoText     = findViewById(R.id.pickPhotoText);
        analyzeButton     = findViewById(R.id.analyzeButton);
        bottomNav         = findViewById(R.id.bottomNav);

        findViewById(R.id.uploadContainer).setOnClickListener(v -> openGallery());
        pickPhotoText.setOnClickListener(v -> openGallery());

        analyzeButton.setOnClickListener(v -> {
            if (encodedImage.isEmpty()) {
                Toast.makeText(this, "Please upload a photo first.", Toast.LENGTH_SHORT).show();
                return;
            }
            android.content.SharedPreferences prefs =
                    getSharedPreferences("UserPrefs", MODE_PRIVATE);
            int credits = prefs.getInt("user_credits", 0);
            prefs.getBoolean("is_premium", false);

            // With zero or negative credits, the user is sent to UpgradeActivity without the image
            // being stored or a credit being spent.
            if (credits <= 0) {
                Toast.makeText(this, "No credits left. Upgrade to continue.", Toast.LENGTH_LONG).show();
                startActivity(new android.content.Intent(this, UpgradeActivity.class));
                return;
            }

            // The result screen reads the photo from body_img, not from an extra, so it must be
            // stored before analysis starts.
            prefs.edit().putString("body_img", encodedImage).apply();
            // The credit is spent when analysis starts, not when it succeeds.
            int newCredits = credits - 1;
            prefs.edit().putInt("user_credits", newCredits).apply();
            syncCredits(newCredits);

            startActivity(new Intent(this, BodyanalyzingActivity.class));
        });

        setupNavigation();

        Button maleBtn   = findViewById(R.id.maleButton);
        Button femaleBtn = findViewById(R.id.femaleButton);

        // Restores the last choice, defaulting to male on first use.
        gender = getSharedPreferences("UserPrefs", MODE_PRIVATE)
                .getString("body_gender", "male");
        setGenderSelection(maleBtn, femaleBtn, gender);

        // The click handlers are attached only to buttons that exist; each one persists the choice
        // and retints both buttons.
        if (maleBtn != null)
            maleBtn.setOnClickListener(v -> {
                gender = "male";
                getSharedPreferences("UserPrefs", MODE_PRIVATE)
                        .edit().putString("body_gender", "male").apply();
                setGenderSelection(maleBtn, femaleBtn, "male");
            });
        if (femaleBtn != null)
            femaleBtn.setOnClickListener(v -> {
                gender = "female";
                getSharedPreferences("UserPrefs", MODE_PRIVATE)
                        .edit().putString("body_gender", "female").apply();
                setGenderSelection(maleBtn, femaleBtn, "female");
            });
    }
}
