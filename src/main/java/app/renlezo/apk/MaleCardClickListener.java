/*
 * Starts the upload flow in GenderActivity with the "male" option when the card is clicked.
 */
package app.renlezo.apk;

import android.view.View;

class MaleCardClickListener implements View.OnClickListener {
    private final GenderActivity activity;
    MaleCardClickListener(GenderActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        activity.startUpload("male");
    }
}
