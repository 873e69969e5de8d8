/*
 * Lets the user pick a front photo and an optional side photo from the gallery. Each photo is
 * shrunk, JPEG-compressed and held as a Base64 string in a field, then previewed. Analyze requires
 * a front photo. It writes both strings to the TempData prefs, where the side string may be empty,
 * and starts AnalyzingActivity with the gender. The gender arrives as an extra and is also saved
 * to UserPrefs on every create.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Front and side photo picker for the face scan. The chosen gender is kept in "UserPrefs" and
 * passed on to the analysis.
 */
public class UploadfrontActivity extends AppCompatActivity {

    private static final int REQUEST_FRONT = 201;
    private static final int REQUEST_SIDE = 202;

    private ImageView frontPreview, sidePreview;
    private String gender;
    /**
     * An empty string means no photo has been picked yet. Both the analyze check and the TempData
     * write rely on this.
     */
    private String frontImage = "";
    private String sideImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadfront);

        // The gender is copied to UserPrefs on every create, even when the extra is absent.
        gender = getIntent().getStringExtra("selected_gender");
        getSharedPreferences("UserPrefs", MODE_PRIVATE).edit().putString("selected_gender", gender).apply();

        frontPreview = findViewById(R.id.img_preview);
        sidePreview = findViewById(R.id.img_preview_side);
        findViewById(R.id.btn_gallery).setOnClickListener(v -> openGallery(REQUEST_FRONT));
        findViewById(R.id.btn_gallery_side).setOnClickListener(v -> openGallery(REQUEST_SIDE));

        findViewById(R.id.btn_analyze).setOnClickListener(v -> {
            if (frontImage.isEmpty()) {
                Toast.makeText(this, "Please upload a front photo first.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The images travel through prefs rather than the intent. A side photo that was never
            // picked is stored as an empty string.
            getSharedPreferences("TempData", MODE_PRIVATE).edit()
                    .putString("front_img", frontImage)
                    .putString("side_img", sideImage)
                    .apply();
            Intent intent = new Intent(this, AnalyzingActivity.class);
            intent.putExtra("selected_gender", gender);
            startActivity(intent);
        });
    }

    private void openGallery(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply with no image address, leaves both the preview and the
        // stored string unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;

        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            // decodeStream gives null for data it cannot decode. The size read below then throws,
            // and the catch shows the load error toast.
            Bitmap original = BitmapFactory.decodeStream(in);
            in.close();
            // Scaled so the longer side is at most 900 px.
            float scale = Math.min(1f, 900f / Math.max(original.getWidth(), original.getHeight()));
            // For an 1800 by 1200 picture the scale is 0.5 and the copy is 900 by 600. A 600 by
            // 400 picture gives a scale of 1, and the original bitmap is kept as is.
            Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(original,
                    (int) (original.getWidth() * scale), (int) (original.getHeight() * scale), true) : original;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 82, baos);
            // NO_WRAP keeps the Base64 text on a single line with no line breaks inside it.
            String encoded = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);

            ImageView preview = requestCode == REQUEST_FRONT ? frontPreview : sidePreview;
            // Any request code other than the front one is treated as the side photo.
            if (requestCode == REQUEST_FRONT) frontImage = encoded; else sideImage = encoded;
            preview.setImageBitmap(scaled);
            preview.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(this, "Could not load image.", Toast.LENGTH_SHORT).show();
        }
    }
}
