/*
 * Handles taps on the bottom navigation bar while the upgrade screen is showing. The result tab
 * reads the saved scan history from private preferences and opens a report for the newest entry,
 * using HistoryActivity.reportIntent. It shows a short message when there are no scans or when
 * loading fails.
 */
package app.renlezo.apk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONObject;

class UpgradeNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final UpgradeActivity upgradeActivity;

    UpgradeNavListener(UpgradeActivity activity) {
        upgradeActivity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent i = new Intent(upgradeActivity, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            upgradeActivity.startActivity(i); return true;
        } else if (id == R.id.nav_result) {
            // The history is kept as one JSON array string under "history_list" in the
            // "LooksMaxGenie" preferences file.
            SharedPreferences prefs = upgradeActivity.getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE);
            try {
                // A missing key falls back to "[]", which gives an empty array and the "No scans
                // yet." message instead of an error.
                JSONArray hist = new JSONArray(prefs.getString("history_list", "[]"));
                if (hist.length() == 0) {
                    Toast.makeText(upgradeActivity, "No scans yet.", Toast.LENGTH_SHORT).show();
                } else {
                    // Takes the last element as the most recent scan, which relies on new entries
                    // being appended to the end of the array.
                    JSONObject entry = hist.getJSONObject(hist.length() - 1);

                    upgradeActivity.startActivity(HistoryActivity.reportIntent(upgradeActivity, entry));
                }
            } catch (Exception e) {
                // Catches malformed JSON, a non-object entry, or any failure while building or
                // starting the report intent, and shows a message instead of crashing.
                Toast.makeText(upgradeActivity, "Could not load result.", Toast.LENGTH_SHORT).show();
            }
            // Returns true even when nothing opened, so the result tab still shows as selected.
            return true;
        } else if (id == R.id.nav_history) {
            upgradeActivity.startActivity(new Intent(upgradeActivity, HistoryActivity.class)); return true;
        } else if (id == R.id.nav_upgrade) {
            // Already on the upgrade screen, so it only confirms the selection.
            return true;
        }
        return false;
    }
}
