package app.renlezo.apk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Runs the stand-in server (stubs/StubServer.java) as its own process for the tests, once per
 * test JVM, and stops it when the JVM ends; also calls the stand-in's own control paths.
 */
final class Stub {
    private Stub() {}

    static synchronized void start() throws Exception {
        if (reachable()) return;
        String java = System.getProperty("java.home") + "/bin/java";
        Process server = new ProcessBuilder(java, "stubs/StubServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 30000;
        while (!reachable()) {
            if (!server.isAlive() || System.currentTimeMillis() > end) throw new IllegalStateException("stub server did not start");
            Thread.sleep(100);
        }
    }

    private static boolean reachable() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("api.example", 443), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The next call to path answers 500. */
    static void failNext(String path) throws Exception {
        call("/stub/fail-next", new JSONObject().put("path", path).toString());
    }

    /** Marks email as paid, so the premium check holds for it. */
    static void markPaid(String email) throws Exception {
        call("/stub/mark-paid", new JSONObject().put("email", email).toString());
    }

    /** The credits last synced for email, or -1 for none yet. */
    static int syncedCredits(String email) {
        try {
            HttpsURLConnection conn = (HttpsURLConnection) new URL("https://api.example/stub/credits?email=" + email).openConnection();
            if (conn.getResponseCode() != 200) return -1;
            return new JSONObject(read(conn.getInputStream())).getInt("credits_remaining");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void call(String path, String body) throws Exception {
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://api.example" + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        if (conn.getResponseCode() != 200) throw new IllegalStateException(path + " answered " + conn.getResponseCode());
        read(conn.getInputStream());
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) { return new String(s.readAllBytes(), StandardCharsets.UTF_8); }
    }
}
