package app.renlezo.apk;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives the face analysis reply: keeps it as the screen's aiData for ResultActivity and shows
 * the results button.
 */
class AnalysisResultListener implements AnalysisListener {
    private final AnalyzingActivity activity;

    AnalysisResultListener(AnalyzingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        // A non-empty aiData also makes ScanStepRunnable stop stepping.
        activity.aiData = response;
        activity.statusText.setText("Analysis complete!");
        // Shown on both success and failure so the user can always reach ResultActivity.
        activity.analyzeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorResponse(String tag, String message) {
        // ResultActivity shows its error text for a reply that has an "error" key.
        activity.aiData = "{\"error\":" + JSONObject.quote(message) + "}";
        activity.statusText.setText("Analysis failed.");
        activity.analyzeButton.setVisibility(View.VISIBLE);
    }
}
