/*
 * Callback contract for tagged requests: an error message, or a response body with its headers.
 */
package app.renlezo.apk;

import java.util.HashMap;

public interface AnalysisListener {
    void onErrorResponse(String tag, String message);
    void onResponse(String tag, String response, HashMap<String, Object> headers);
}
