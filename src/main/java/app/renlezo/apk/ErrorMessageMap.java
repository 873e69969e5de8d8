/*
 * Maps an exception's simple class name to a short plain-English heading for the crash screen.
 * Each heading ends in a newline, so the stack trace can follow it on the next line. The
 * constructor fills a fixed set of entries, and looking up any other name returns null, as HashMap
 * does.
 */
package app.renlezo.apk;

import java.util.HashMap;

/**
 * Readable heading lines for the crash screen, keyed by the exception's simple class name.
 */
class ErrorMessageMap extends HashMap<String, String> {

    /**
     * Keys are matched as exact strings, so an exception type not listed here has no heading, even
     * if it is a subclass of one that is listed.
     */
    ErrorMessageMap() {
        put("NullPointerException", "Something was missing that the app expected to be there.\n");
        put("IllegalStateException", "The app reached a state it did not expect.\n");
        put("IllegalArgumentException", "The app was handed a value it could not use.\n");
        put("IndexOutOfBoundsException", "The app looked past the end of a list.\n");
        put("ArrayIndexOutOfBoundsException", "The app looked past the end of a list.\n");
        put("StringIndexOutOfBoundsException", "The app looked past the end of a piece of text.\n");
        put("ClassCastException", "The app mixed up two kinds of data.\n");
        put("NumberFormatException", "The app could not read a number.\n");
        put("ArithmeticException", "A calculation in the app went wrong.\n");
        put("OutOfMemoryError", "The app ran out of memory.\n");
        put("SecurityException", "The app was not allowed to do that.\n");
        put("UnsupportedOperationException", "The app tried something this device does not support.\n");
        put("ConcurrentModificationException", "A list changed while the app was reading it.\n");
        put("RuntimeException", "The app ran into an unexpected problem.\n");
    }
}
