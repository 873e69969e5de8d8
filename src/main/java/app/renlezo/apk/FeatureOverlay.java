/*
 * Annotates a face photo with one labelled box per facial metric read from a JSON object.
 * renderOverlay copies the bitmap, then walks METRIC_TABLE in order; each row supplies a label, a
 * JSON key, a vertical position as a fraction of image height, and a side. ratingColor turns the
 * rating text into an accent colour that tints that row's dot, tick, box bar and rating text,
 * while every box shares one dark fill.
 */
package app.renlezo.apk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.json.JSONObject;

/**
 * Draws clean labelled pin-lines on the user's face photo.
 *
 * Keys read from the JSON object:
 *   hair, eyes, under_eyes, nose, lips, cheekbones, skin, jawline
 */
public class FeatureOverlay {

    /**
     * Each row is {label, JSON key, y fraction, side}, and the casts in renderOverlay require
     * String, String, Float, String in that order. Any side other than "L" is drawn on the right.
     * Example: Eyes at 0.33 on a 1000-pixel-high photo anchors at y = 330.
     */
    private static final Object[][] METRIC_TABLE = {
        {"Hair",        "hair",         0.08f, "L"},
        {"Eyes",        "eyes",         0.33f, "R"},
        {"Under Eyes",  "under_eyes",   0.40f, "L"},
        {"Nose",        "nose",         0.54f, "R"},
        {"Lips",        "lips",         0.65f, "L"},
        {"Cheekbones",  "cheekbones",   0.45f, "R"},
        {"Skin",        "skin",         0.50f, "L"},
        {"Jawline",     "jawline",      0.81f, "R"},
    };


    private static final int GOOD      = Color.parseColor("#4CAF50");
    private static final int HIGHLIGHT = Color.parseColor("#FFD700");
    private static final int BAD       = Color.parseColor("#F44336");
    private static final int WHITE     = Color.parseColor("#55FFFFFF");
    private static final int DARK_BG   = Color.parseColor("#CC050508");

    /**
     * Classifies free-text ratings by lowercase substring match. Positive words are checked first
     * and win, so "Sharp but tired" is GOOD. Negative words then give BAD, and null, empty, "--"
     * or unmatched text gives HIGHLIGHT. "Well-defined" matches through "well".
     */
    private static int ratingColor(String r) {
        if (r == null || r.isEmpty()) return HIGHLIGHT;
        String l = r.toLowerCase();
        // The "great" test excludes "not great", so that phrase falls through to the negative list
        // instead of counting as positive.
        if (l.contains("sharp") || l.contains("strong") || (l.contains("great") && !l.contains("not great"))
            || l.contains("bright") || l.contains("clean") || l.contains("clear")
            || l.contains("full") || l.contains("balanced") || l.contains("defined")
            || l.contains("prominent") || l.contains("awesome") || l.contains("glowing")
            || l.contains("well") || l.contains("solid") || l.contains("good")
            || l.contains("fresh") || l.contains("refined")) return GOOD;

        if (l.contains("weak") || l.contains("dark circle") || l.contains("uneven")
            || l.contains("bad") || l.contains("needs work") || l.contains("puffy")
            || l.contains("rough") || l.contains("thinning") || l.contains("flat")
            || l.contains("tired") || l.contains("dull") || l.contains("soft")
            || l.contains("bit weak") || l.contains("not great") || l.contains("broad")) return BAD;

        return HIGHLIGHT;
    }

    /**
     * Returns a copy of {@code src} with styled anchor-line annotations
     * drawn for each metric; missing values in {@code data} show as "--".
     */
    public static Bitmap renderOverlay(Bitmap src, JSONObject data) {
        if (src == null) return null;

        int W = src.getWidth(), H = src.getHeight();
        
        float strokeW = 4.5f; 
        float labelSize = 27.5f; 
        float valSize = 25.0f;
        float dotRad = 10.0f;
        float boxPadX = 40.0f;
        float boxPadY = 35.0f;
        float labelHeight = 70.0f;
        float cornerRad = 15.0f;

        // Drawing happens on a mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap;
        // the caller's source bitmap stays unchanged.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(result);

        Paint linePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(strokeW);
        linePaint.setStyle(Paint.Style.STROKE);

        Paint dotPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);

        Paint bgPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(DARK_BG);

        Paint textPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(labelSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(Color.WHITE);

        Paint valPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
        valPaint.setTextSize(valSize);
        valPaint.setTypeface(Typeface.DEFAULT);

        for (Object[] m : METRIC_TABLE) {
            String label = (String) m[0];
            String key   = (String) m[1];
            float  yFrac = (float) m[2];
            String side  = (String) m[3];

            String ratingStr = "";
            // optString returns the "" default for a missing key. A null data object throws inside
            // the try, so every metric then shows "--".
            try {
                ratingStr = data.optString(key, "");
            } catch (Exception e) {
            }
            
            // Fallback for missing values
            if (ratingStr.isEmpty()) ratingStr = "--";
            int accent = ratingColor(ratingStr);


            float anchorY = H * yFrac;
            // Anchors sit at 20% or 80% of the width; for W = 800 that is x = 160 on the left or x
            // = 640 on the right.
            float anchorX  = side.equals("L") ? W * 0.20f : W * 0.80f;

            // Short tick beside the anchor point
            linePaint.setColor(accent);
            // The 10-pixel tick extends outward from the anchor: from 150 to 160 on the left, or
            // from 640 to 650 on the right, in the example above.
            float sx = side.equals("L") ? anchorX - 10f : anchorX;
            float ex = side.equals("L") ? anchorX : anchorX + 10f;
            c.drawLine(sx, anchorY, ex, anchorY, linePaint);

            // Anchor dot on the face
            dotPaint.setColor(accent);
            c.drawCircle(anchorX, anchorY, dotRad, dotPaint);

            // Label box
            float boxW = Math.max(textPaint.measureText(label), valPaint.measureText(ratingStr)) + boxPadX;
            // The box width is the wider of the two texts plus 40. Left boxes start 35 pixels from
            // the left edge, and right boxes end 35 pixels from the right edge. Setting boxY to
            // anchorY - 35 with a height of 70 centres the box vertically on the anchor.
            float boxX = side.equals("L") ? 35f : W - 35f - boxW;
            float boxY = anchorY - boxPadY;

            RectF box = new RectF(boxX, boxY, boxX + boxW, boxY + labelHeight);
            bgPaint.setColor(DARK_BG);
            c.drawRoundRect(box, cornerRad, cornerRad, bgPaint);


            // Accent left bar on the box
            Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
            bar.setColor(accent);
            bar.setStyle(Paint.Style.FILL);
            RectF barRect = new RectF(boxX, boxY, boxX + 7.5f, boxY + labelHeight);
            c.drawRoundRect(barRect, cornerRad, cornerRad, bar);

            // Label text
            float tx = boxX + 20f;
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(25.0f);
            // Baselines at 29.4 and 57.4 stack the label above the rating inside the 70-pixel box.
            c.drawText(label, tx, boxY + 29.4f, textPaint);

            // Rating text with accent colour
            valPaint.setColor(accent);
            valPaint.setTextSize(23.75f);
            c.drawText(ratingStr, tx, boxY + 57.4f, valPaint);
        }

        return result;
    }
}
