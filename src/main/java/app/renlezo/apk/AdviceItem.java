package app.renlezo.apk;

/**
 * One advice card: the metric label, a headline, the advice text and the accent colour as a
 * "#RRGGBB" string.
 */
public class AdviceItem {
    final String label;
    final String title;
    final String body;
    final String color;

    /**
     * Fields are final, so an item is fixed once built.
     */
    AdviceItem(String label, String title, String body, String color) {
        this.label = label;
        this.title = title;
        this.body = body;
        this.color = color;
    }
}
