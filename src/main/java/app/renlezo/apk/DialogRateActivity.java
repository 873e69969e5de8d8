/*
 * Shows the rating dialog layout edge to edge and keeps references to its title, message, button
 * container, rate button and two text options.
 */
package app.renlezo.apk;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DialogRateActivity extends AppCompatActivity {

	private View rootView;
	private TextView titleText;
	private TextView subtitleText;
	private TextView messageText;
	private LinearLayout buttonContainer;
	private Button rateButton;
	private TextView laterText;
	private TextView noThanksText;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_dialog_rate);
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
		// The dialog root is looked up as dialogView, a different view from the one with id main
		// that receives the insets.
		rootView = findViewById(R.id.dialogView);
		titleText = findViewById(R.id.rateTitleText);
		subtitleText = findViewById(R.id.subtitleText);
		messageText = findViewById(R.id.msgrateText);
		buttonContainer = findViewById(R.id.buttonContainer);
		rateButton = findViewById(R.id.rateButton);
		laterText = findViewById(R.id.laterText);
		noThanksText = findViewById(R.id.noThanksText);
	}

	private void initExtras() {
	}

}
