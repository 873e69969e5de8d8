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
            String historyStr = prefs.getString("history_list", "[]");
            try {
                JSONArray history = new JSONArray(historyStr);
                if (history.length() == 0) {
                    Toast.makeText(activity, "No scans yet. Run your first scan!", Toast.LENGTH_SHORT).show();
                } else {
                    // Load most recent result
                    JSONObject entry = history.getJSONObject(history.length() - 1);
                    Intent i = new Intent(activity, ResultActivity.class);
                    i.putExtra("from_history", true);
                    i.putExtra("h_date", entry.optString("date", ""));
                    i.putExtra("h_rating", entry.optString("rating", ""));
                    i.putExtra("h_advice", entry.optString("advice", ""));
                    i.putExtra("h_jawline", entry.optInt("jawline", 0));
                    i.putExtra("h_symmetry", entry.optInt("symmetry", 0));
                    i.putExtra("h_skin", entry.optInt("skin", 0));
                    i.putExtra("h_eyes", entry.optInt("eyes", 0));
                    i.putExtra("h_overall", entry.optInt("overall", 0));
                    i.putExtra("h_strengths", entry.optString("strengths", ""));
                    i.putExtra("h_improvements", entry.optString("improvements", ""));
                    i.putExtra("h_routine",    entry.optString("routine", ""));
                    i.putExtra("h_img_key", entry.optString("img_key", ""));
                    // the newest scan is a body scan: open it in its own screen
                    if ("body".equals(entry.optString("type"))) i = BodyresultActivity.fromHistory(activity, entry);
                    activity.startActivity(i);
                }
            } catch (Exception e) {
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
