/*
 * Handles taps on the bottom navigation bar while the result screen is showing. It opens the home,
 * history or upgrade screen, and does nothing for the result tab, which is already open.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class ResultNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final ResultActivity resultActivity;

    ResultNavListener(ResultActivity activity) {
        resultActivity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent i = new Intent(resultActivity, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP goes back to a MainActivity already in the task and closes
            // the screens above it, so repeated home taps do not stack new copies.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultActivity.startActivity(i); return true;
        } else if (id == R.id.nav_result) {
            // Returns true without starting anything, so the tab stays selected and the current
            // screen is not opened again.
            return true;
        } else if (id == R.id.nav_history) {
            resultActivity.startActivity(new Intent(resultActivity, HistoryActivity.class)); return true;
        } else if (id == R.id.nav_upgrade) {
            resultActivity.startActivity(new Intent(resultActivity, UpgradeActivity.class)); return true;
        }
        // Returning false for an unknown item id tells the bar not to select that item.
        return false;
    }
}
