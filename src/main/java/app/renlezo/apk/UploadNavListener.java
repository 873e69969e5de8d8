/*
 * Handles bottom-navigation taps for any AppCompatActivity. Home returns to the existing main
 * screen with the screens above it cleared, and history and upgrade open their screens. Each
 * handled id returns true so the item shows as selected; every other id returns false.
 */
package app.renlezo.apk;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class UploadNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Typed as AppCompatActivity rather than one screen, so any activity can install this
     * listener.
     */
    private final AppCompatActivity activity;
    UploadNavListener(AppCompatActivity a) { this.activity = a; }

    @Override
    public boolean onNavigationItemSelected(@NonNull android.view.MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Clear back stack and go home
            Intent i = new Intent(activity, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(i);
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
