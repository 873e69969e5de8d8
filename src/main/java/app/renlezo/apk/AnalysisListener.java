package app.renlezo.apk;

import java.util.HashMap;

public interface AnalysisListener {
    void onErrorResponse(String event, String from);
    void onResponse(String event, String params, HashMap<String, Object> paramHashMap);
}
