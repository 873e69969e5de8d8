/*
 * Forwards a click on the female card to GenderActivity.startUpload with the value "female".
 */
package app.renlezo.apk;

import android.view.View;

class FemaleCardClickListener implements View.OnClickListener {
    private final GenderActivity activity;
    FemaleCardClickListener(GenderActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        activity.startUpload("female");
    }
}
