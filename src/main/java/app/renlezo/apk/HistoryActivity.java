/*
 * Lists saved face and body scans, read as a JSON array from the "history_list" string in the
 * "LooksMaxGenie" preferences, last stored entry first. loadHistory rebuilds the whole list each
 * time, and every row keeps its position in the stored array so a long press can remove that entry
 * through deleteEntry, which rewrites the array and reloads. A tap opens the scan's report via
 * reportIntent, which picks the body or face result screen from the entry's "type" field.
 */
package app.renlezo.apk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryActivity extends AppCompatActivity {

	private LinearLayout historyList;
	private LinearLayout emptyView;
	private BottomNavigationView bottomNav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);

		historyList = findViewById(R.id.historyList);
		emptyView   = findViewById(R.id.emptyView);
		bottomNav   = findViewById(R.id.bottomNav);

		setupNavigation();
		loadHistory();

		Button btnProgress = findViewById(R.id.btnProgress);
		// The progress button is wired only when the layout has it.
		if (btnProgress != null)
			btnProgress.setOnClickListener(v ->
					startActivity(new Intent(this, ProgressActivity.class)));
	}

	@Override
	public void onBackPressed() {
		// Back goes to Main
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity in the stack, clearing
		// screens above it, instead of adding another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	private void setupNavigation() {
		// The history tab is selected before the listener is attached, so this selection does not
		// pass through the listener.
		bottomNav.setSelectedItemId(R.id.nav_history);
		bottomNav.setOnNavigationItemSelectedListener(new HistoryNavListener(this));
	}

	// ─────────────────────────────────────────────────────────────
	// LOAD HISTORY
	// ─────────────────────────────────────────────────────────────

	private void loadHistory() {
		SharedPreferences prefs = getSharedPreferences("LooksMaxGenie", MODE_PRIVATE);
		// A missing key reads as an empty array, which shows the empty view.
		String jsonStr = prefs.getString("history_list", "[]");

		try {
			JSONArray history = new JSONArray(jsonStr);

			if (history.length() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				historyList.setVisibility(View.GONE);
				return;
			}

			emptyView.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			// Clears earlier rows so a reload after a delete does not add duplicates.
			historyList.removeAllViews();

			// Walks from the last index down to 0; with 3 entries rows are added for 2, 1 and 0,
			// and each keeps its own stored index.
			for (int i = history.length() - 1; i >= 0; i--) {
				addHistoryItem(history.getJSONObject(i), i);
			}

		} catch (Exception e) {
			// A malformed stored string or a non-object element stops the load here, keeping any
			// rows already added.
			Toast.makeText(this, "Could not load history.", Toast.LENGTH_SHORT).show();
		}
	}

	// ─────────────────────────────────────────────────────────────
	// ADD HISTORY ITEM
	// Shared method — handles both scan types.
	// Checks type field to decide what to show and where to open.
	// Long press deletes the entry.
	// ─────────────────────────────────────────────────────────────

	private void addHistoryItem(JSONObject item, int index) {
		// attachToRoot is false so the parent supplies layout params while the row is added only
		// by the addView below.
		View view = LayoutInflater.from(this).inflate(R.layout.item_entry, historyList, false);

		TextView dateText    = view.findViewById(R.id.dateText);
		TextView ratingText  = view.findViewById(R.id.ratingText);
		TextView overallText = view.findViewById(R.id.overallText);

		// Check what type this scan is
		String type = item.optString("type", "face");
		// Entries without a type count as face scans.
		boolean isBodyScan = "body".equals(type);

		// Date — add BODY label for body scans
		dateText.setText((isBodyScan ? "BODY  " : "FACE  ")
				+ item.optString("date", "Unknown date"));

		// Rating — shared field for both types
		ratingText.setText("Rating: " + item.optString("rating", "N/A"));

		// Overall score — label changes per type
		int overall = item.optInt("overall", 0);
		overallText.setText((isBodyScan ? "Physique: " : "Overall: ") + overall + "/100");

		// Body scans get gold date text to distinguish them visually
		dateText.setTextColor(Color.parseColor(isBodyScan ? "#FFD700" : "#FFFFFF"));

		// Tap — open correct report based on type
		view.setOnClickListener(v -> startActivity(reportIntent(this, item)));

		// Long press — delete
		view.setOnLongClickListener(v -> {
			// index is the entry's position in the stored array at load time; the list reloads
			// after each delete, so the remaining rows get fresh indices.
			deleteEntry(index);
			return true;
		});

		historyList.addView(view);
	}

	// Opens a saved scan's report; the list rows and the result tabs use it.
	static Intent reportIntent(Context context, JSONObject item) {
		Intent intent;

		// Type defaults to face, the same as in addHistoryItem, so rows and reports agree.
		if ("body".equals(item.optString("type", "face"))) {
			// Body scan → BodyresultActivity
			intent = BodyresultActivity.fromHistory(context, item);
		} else {
			// Face scan → ResultActivity
			intent = new Intent(context, ResultActivity.class);
			// from_history marks a saved scan; each stored field is copied into an h_ extra, with
			// missing text as empty strings and missing scores as 0.
			intent.putExtra("from_history", true);
			intent.putExtra("h_date",         item.optString("date",         ""));
			intent.putExtra("h_rating",        item.optString("rating",       ""));
			intent.putExtra("h_advice",        item.optString("advice",       ""));
			intent.putExtra("h_strengths",     item.optString("strengths",    ""));
			intent.putExtra("h_improvements",  item.optString("improvements", ""));
			intent.putExtra("h_routine",       item.optString("routine",      ""));
			intent.putExtra("h_img_key",       item.optString("img_key",      ""));
			intent.putExtra("h_jawline",       item.optInt("jawline",  0));
			intent.putExtra("h_symmetry",      item.optInt("symmetry", 0));
			intent.putExtra("h_skin",          item.optInt("skin",     0));
			intent.putExtra("h_eyes",          item.optInt("eyes",     0));
			intent.putExtra("h_overall",       item.optInt("overall",  0));
		}
		return intent;
	}

	// ─────────────────────────────────────────────────────────────
	// DELETE ENTRY
	// Removes entry from SharedPreferences by its array index.
	// ─────────────────────────────────────────────────────────────

	private void deleteEntry(int index) {
		SharedPreferences prefs = getSharedPreferences("LooksMaxGenie", MODE_PRIVATE);
		try {
			JSONArray history  = new JSONArray(prefs.getString("history_list", "[]"));
			JSONArray newArr   = new JSONArray();

			// Copies every element except the one at index; an index outside the array removes
			// nothing.
			for (int i = 0; i < history.length(); i++) {
				if (i != index) newArr.put(history.get(i));
			}

			// apply updates the in-memory preferences at once, so the loadHistory call below
			// already reads the shortened list.
			prefs.edit().putString("history_list", newArr.toString()).apply();
			Toast.makeText(this, "Entry deleted.", Toast.LENGTH_SHORT).show();
			loadHistory(); // refresh list

		} catch (Exception e) {
			Toast.makeText(this, "Could not delete.", Toast.LENGTH_SHORT).show();
		}
	}

}
