/*
 * Displays the single history row layout, item_entry, as a full screen edge to edge and keeps
 * references to its date, rating, overall and title text views.
 */
package app.renlezo.apk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ItemHistoryActivity extends AppCompatActivity {

	// views
	private TextView dateText;
	private TextView ratingText;
	private TextView overallText;
	private TextView titleText;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.item_entry);
		// Setup edge to edge window insets
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});
		bindViews(savedInstanceState);
		initExtras();
	}

	private void bindViews(Bundle savedInstanceState) {
		// These ids are the same ones HistoryActivity fills in each inflated row.
		dateText = findViewById(R.id.dateText);
		ratingText = findViewById(R.id.ratingText);
		overallText = findViewById(R.id.overallText);
		titleText = findViewById(R.id.titleText);
	}

	private void initExtras() {
	}

}
