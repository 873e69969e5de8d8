/*
 * Routes bottom-navigation taps on the history screen. Home returns to an existing main screen and
 * upgrade opens its screen. History does nothing except keep the item selected. Result reads the
 * stored scan history, a JSON array in shared preferences, and opens the report for its last
 * entry. A short message appears instead when the list is empty or cannot be parsed.
 */
package app.renlezo.apk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final HistoryActivity activity;

    HistoryNavListener(HistoryActivity a) { this.activity = a; }

    @Override
    public boolean onNavigationItemSelected(@NonNull android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent i = new Intent(activity, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(i);
            return true;
        }
        if (id == R.id.nav_result) {
            // A missing key defaults to "[]", so a first run reaches the empty-list message rather
            // than the catch.
            SharedPreferences prefs = activity.getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE);
            String historyStr = prefs.getString("history_list", "[]");
            try {
                JSONArray history = new JSONArray(historyStr);
                if (history.length() == 0) {
                    Toast.makeText(activity, "No scans yet.", Toast.LENGTH_SHORT).show();
                } else {
                    // The entry at the highest index is the one opened.
                    JSONObject entry = history.getJSONObject(history.length() - 1);
                    activity.startActivity(HistoryActivity.reportIntent(activity, entry));
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Could not load result.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // This screen is already showing, so the handler only confirms the selection.
        if (id == R.id.nav_history) {
            return true;
        }
        if (id == R.id.nav_upgrade) {
            activity.startActivity(new Intent(activity, UpgradeActivity.class));
            return true;
        }
        return false;
    }
}
