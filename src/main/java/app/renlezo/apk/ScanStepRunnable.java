package app.renlezo.apk;

import android.os.Handler;

/**
 * Shows the loading steps one after another while the analysis runs; stays on the last step and
 * stops once the reply has arrived.
 */
class ScanStepRunnable implements Runnable {
    private static final long STEP_MS = 2000;

    private final AnalyzingActivity activity;
    private final String[] steps;
    /**
     * One-element array shared with the caller, so the position survives between posts.
     */
    private final int[] stepIndex;
    private final Handler handler;

    ScanStepRunnable(AnalyzingActivity activity, String[] steps, int[] stepIndex, Handler handler) {
        this.activity = activity;
        this.steps = steps;
        this.stepIndex = stepIndex;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Stops without reposting once the reply is stored. aiData must be non-null here.
        if (!activity.aiData.isEmpty()) return;
        activity.statusText.setText(steps[stepIndex[0]]);
        // The last step is not reposted. With three steps they show at 0, 2 and 4 seconds, then
        // the last one stays.
        if (stepIndex[0] < steps.length - 1) {
            stepIndex[0]++;
            handler.postDelayed(this, STEP_MS);
        }
    }
}
