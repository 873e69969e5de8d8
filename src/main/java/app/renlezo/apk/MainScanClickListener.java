/*
 * Gates the scan button on the activity's credit count: any positive value opens gender selection,
 * while zero or less shows a toast and opens the upgrade screen. No credit is deducted here.
 */
package app.renlezo.apk;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MainScanClickListener implements View.OnClickListener {
    private final MainActivity activity;
    MainScanClickListener(MainActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        if (activity.credits > 0) {
            // Has credits — proceed to scan
            Intent intent = new Intent(activity, GenderActivity.class);
            activity.startActivity(intent);
        } else {
            // No credits — send to upgrade screen
            Toast.makeText(activity, "No credits left! Upgrade for more.", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, UpgradeActivity.class));
        }
    }
}
