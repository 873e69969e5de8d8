package app.renlezo.apk;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Window setup and the double back press to exit, for screens that share them.
 */
class ActivityHelper {

    /**
     * Second press must come within this many ms of the first to exit, e.g. presses at 1000 and
     * 2500 exit (1500 < 2000).
     */
    private static final long EXIT_WINDOW_MS = 2000;

    // Time of the last back press per screen, so a new screen starts with none.
    private static final Map<Activity, Long> lastBackPress = new WeakHashMap<>();

    /**
     * Draws the screen edge to edge and pads its root by the system bars, display cutout and
     * keyboard, as the other screens do for themselves.
     */
    static void setup(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
        // The first child of the content frame is the layout from setContentView, so call setup
        // only after setContentView.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            // The keyboard inset is included so the bottom padding grows while the keyboard is
            // open.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returned unconsumed so child views still receive the insets.
            return insets;
        });
    }

    /**
     * Returns true when the back press was handled here: the first press only warns, and a second
     * one within two seconds returns false so the screen closes.
     */
    static boolean handleBack(Activity activity) {
        // Uptime does not jump when the user changes the wall clock.
        long now = SystemClock.uptimeMillis();
        // Records this press and fetches the previous one in one step. A slow second press, e.g.
        // 2100 ms later, warns again and starts a new window.
        Long last = lastBackPress.put(activity, now);
        if (last != null && now - last < EXIT_WINDOW_MS) return false;
        Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show();
        return true;
    }
}
