/*
 * Shows two gender cards whose click listeners get this activity, and startUpload opens
 * UploadfrontActivity with the chosen gender in the "selected_gender" extra.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class GenderActivity extends AppCompatActivity {

    private CardView maleCard, femaleCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        maleCard = findViewById(R.id.maleCard);
        femaleCard = findViewById(R.id.femaleCard);

        maleCard.setOnClickListener(new MaleCardClickListener(this));
        femaleCard.setOnClickListener(new FemaleCardClickListener(this));
    }

    /**
     * Package-private so the card listener classes in this package can call it; this activity
     * stays on the back stack behind the upload screen.
     */
    final void startUpload(String gender) {
        Intent intent = new Intent(GenderActivity.this, UploadfrontActivity.class);
        intent.putExtra("selected_gender", gender);
        startActivity(intent);
    }
}
