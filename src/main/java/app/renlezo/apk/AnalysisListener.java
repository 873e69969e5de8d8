package app.renlezo.apk;

import java.util.HashMap;

public interface AnalysisListener {
    void trackEvent(String event, String from);
    void trackEventWithParams(String event, String params, HashMap<String, Object> paramHashMap);
}
