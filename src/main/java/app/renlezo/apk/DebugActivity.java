/*
 * Shows a crash report from the "error" extra that CoreSystem's uncaught-exception handler sends,
 * whose first line is the exception's simple class name and whose remaining lines are its stack
 * trace. The name is looked up in errorMessages to put a readable message first, the trace
 * follows, and the text is selectable inside nested horizontal and vertical scroll views.
 */
package app.renlezo.apk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

public class DebugActivity extends Activity {

	// Maps exception class names to readable messages
	private static final Map<String, String> errorMessages = new ErrorMessageMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SpannableStringBuilder spanned = new SpannableStringBuilder();

		Intent intent = getIntent();
		// With no intent this gives "", and a missing "error" extra gives null; both show the
		// placeholder below.
		final String error = intent != null ? intent.getStringExtra("error") : "";
		if (error != null && !error.isEmpty()) {
			String[] splitString = error.split("\n");

			String errorMessage = "";
			// The handler puts the class name alone on the first line, so splitString[0] is the
			// lookup key.
			final String errorName = splitString[0];
			if (errorMessages.containsKey(errorName)) {
				errorMessage = errorMessages.get(errorName);
			}

			if (!errorMessage.isEmpty()) {
				spanned.append(errorMessage);
			}

			// Starts at 1 so the bare class name is not printed; each trace line gets back the
			// newline that split removed.
			for (int i = 1; i < splitString.length; i++) {
				spanned.append(splitString[i]).append("\n");
			}
		} else {
			spanned.append("No error message available.");
		}

		setTitle(getTitle() + " Crashed");

		TextView textView = new TextView(this);
		textView.setText(spanned);
		textView.setTextIsSelectable(true);

		HorizontalScrollView scrollView = new HorizontalScrollView(this);
		ScrollView scroller = new ScrollView(this);
		scrollView.addView(scroller);
		scroller.addView(textView);

		setContentView(scrollView);
	}
}
