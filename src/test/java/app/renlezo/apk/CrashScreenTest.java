/*
 * Checks the crash screen by passing an exception to the default uncaught exception handler the
 * app installs, then opening DebugActivity with the intent that handler started. A known exception
 * type must show its ErrorMessageMap heading ahead of the stack trace. An unknown type shows the
 * trace alone, and the screen opened without any error shows a fixed message.
 */
package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    /** Hands the exception to the handler the app installed and returns the crash screen's text. */
    private static String crash(Throwable t) {
        // Calls the installed handler directly on the test thread instead of throwing, so the test
        // keeps running and can read the started intent.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        // The screen title must end with the word Crashed after a space.
        assertTrue(screen.getTitle().toString().endsWith(" Crashed"));
        return text(screen);
    }

    private static String text(DebugActivity screen) {
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        // The text sits in a vertical scroll view inside a horizontal one, which is the first
        // child of the content view.
        HorizontalScrollView h = (HorizontalScrollView) content.getChildAt(0);
        ScrollView v = (ScrollView) h.getChildAt(0);
        return ((TextView) v.getChildAt(0)).getText().toString();
    }

    @Test
    public void knownExceptionShowsHeadingAndTrace() {
        String shown = crash(new NullPointerException("boom"));
        // The heading ends in a newline, so the trace starts on the line after it.
        assertTrue(shown, shown.startsWith(new ErrorMessageMap().get("NullPointerException")));
        assertTrue(shown, shown.contains("java.lang.NullPointerException: boom"));
        assertTrue(shown, shown.contains("at app.renlezo.apk.CrashScreenTest"));
    }

    @Test
    public void unknownExceptionShowsOnlyTheTrace() {
        String shown = crash(new java.io.IOException("disk"));
        // IOException has no entry, so the text begins directly with the exception's own message
        // line.
        assertTrue(shown, shown.startsWith("java.io.IOException: disk"));
        assertFalse(shown.contains("NullPointer"));
    }

    @Test
    public void openedWithoutAnErrorSaysThereIsNone() {
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertEquals("No error message available.", text(screen));
    }
}
