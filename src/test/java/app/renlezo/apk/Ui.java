package app.renlezo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: walking from screen to screen, picking photos, waiting for background work. */
final class Ui {
    private Ui() {}

    /** Opens the screen that was started last, as the system would, and checks its class. */
    static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps trigger, which opens the gallery, and answers with a picture holding jpeg. */
    static void pick(Activity screen, View trigger, byte[] jpeg) {
        trigger.performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).getNextStartedActivity(); // the gallery, from the list of started screens too
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A photo-like JPEG: a lit oval with features on a graded background; seed varies it. */
    static byte[] photo(int seed) {
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int y = 0; y < 400; y++) {
            p.setColor(Color.rgb(40 + y / 8, 60 + seed * 13 % 90, 90 + y / 5));
            c.drawLine(0, y, 300, y, p);
        }
        p.setColor(Color.rgb(225 - seed * 7 % 60, 180 - seed * 5 % 40, 150));
        c.drawOval(70 + seed % 20, 60, 230, 320 - seed % 30, p);
        p.setColor(Color.rgb(30, 25, 20));
        c.drawCircle(120, 170, 12 + seed % 5, p);
        c.drawCircle(180 + seed % 9, 170, 12, p);
        c.drawRect(115, 250, 185 + seed % 15, 262, p);
        return jpeg(b);
    }

    /** A picture of one colour all over, as no photo is. */
    static byte[] flat() {
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(120, 120, 120));
        return jpeg(b);
    }

    private static byte[] jpeg(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Runs the main looper until cond holds, for work that comes back from another thread. */
    static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
