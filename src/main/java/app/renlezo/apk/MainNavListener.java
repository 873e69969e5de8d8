/*
 * Routes bottom-navigation taps on the home screen. Home is a no-op that keeps the item selected,
 * and history and upgrade start their screens. Result opens a report for the last entry of the
 * JSON history kept in shared preferences. An empty history, or one that fails to parse, produces
 * a short toast instead, and unknown ids return false.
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

class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final MainActivity activity;
    MainNavListener(MainActivity a) { this.activity = a; }

    @Override
    public boolean onNavigationItemSelected(@NonNull android.view.MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Already on home screen
            return true;
        }

        if (id == R.id.nav_result) {
            SharedPreferences prefs = activity.getSharedPreferences("LooksMaxGenie", Context.MODE_PRIVATE);
            // The default "[]" makes a missing key behave like an empty history rather than a
            // parse failure.
            String historyStr = prefs.getString("history_list", "[]");
            try {
                JSONArray history = new JSONArray(historyStr);
                if (history.length() == 0) {
                    Toast.makeText(activity, "No scans yet. Run your first scan!", Toast.LENGTH_SHORT).show();
                } else {
                    // Load most recent result
                    JSONObject entry = history.getJSONObject(history.length() - 1);
                    activity.startActivity(HistoryActivity.reportIntent(activity, entry));
                }
            } catch (Exception e) {
                // Catches malformed JSON, a last element that is not an object, or an exception
                // while building or starting the report intent.
                Toast.makeText(activity, "Could not load last result.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (id == R.id.nav_history) {
            activity.startActivity(new Intent(activity, HistoryActivity.class));
            return true;
        }
        if (id == R.id.nav_upgrade) {
            activity.startActivity(new Intent(activity, UpgradeActivity.class));
            return true;
        }
        return false;
    }
}
