package com.dorraria.tapping.tap;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Starts the backend stand-in (stubs/backend, class backend.Backend) once per JVM as a process of its own
 * and points the app at it through the system properties tap.url, tap.push.url and tap.paypal.url.
 * Not a test: a helper for tests and for the start program. Call {@link #start()} before the app's classes
 * (utils.Constant reads tap.url when it is loaded), e.g. in a static initializer or {@code @BeforeClass}.
 * System properties are JVM-wide, so this works across Robolectric's per-sandbox class loaders; the
 * process is destroyed when the JVM exits.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /** Starts the backend unless this JVM already did; returns its base, "https://127.0.0.1:PORT". */
    public static String start() {
        synchronized (System.getProperties()) {
            String base = System.getProperty("tap.backend.base");
            if (base != null) {
                return base;
            }
            String dir = System.getProperty("user.dir");
            String keystore = System.getProperty("test.server.keystore", Paths.get(dir, "target", "test-server.p12").toString());
            String classPath = location("backend/Backend.class") + java.io.File.pathSeparator + location("com/google/gson/Gson.class");
            try {
                Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                        "-Dbackend.exitOnStdinEof=true", "-cp", classPath, "backend.Backend", "0", keystore, "changeit",
                        Paths.get(dir, "stubs", "backend", "seed.json").toString())
                        .redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                Thread watchdog = new Thread(() -> {
                    try {
                        Thread.sleep(60_000);
                        process.destroy(); // no READY within a minute
                    } catch (InterruptedException ignored) {
                    }
                });
                watchdog.setDaemon(true);
                watchdog.start();
                String line;
                while ((line = out.readLine()) != null && !line.startsWith("READY ")) {
                    System.out.println("[backend] " + line);
                }
                watchdog.interrupt();
                if (line == null) {
                    process.waitFor(5, TimeUnit.SECONDS);
                    throw new IllegalStateException("backend stand-in stopped before READY" + (process.isAlive() ? "" : ", exit " + process.exitValue()));
                }
                base = line.substring("READY ".length()).trim();
                Thread pump = new Thread(() -> {
                    try {
                        for (String l; (l = out.readLine()) != null; ) {
                            System.out.println("[backend] " + l);
                        }
                    } catch (IOException ignored) {
                    }
                }, "backend-output");
                pump.setDaemon(true);
                pump.start();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("cannot start the backend stand-in", e);
            }
            System.setProperty("tap.url", base + "/api/api.php?action=");
            System.setProperty("tap.push.url", base + "/");
            System.setProperty("tap.paypal.url", base + "/tapping/paypalexpress/process.php?userid=");
            System.setProperty("tap.backend.base", base);
            return base;
        }
    }

    /** GETs tapurl + action (e.g. "viewprofile&userid=3") from the backend and returns the JSON text. */
    public static String call(String action) {
        return get(start() + "/api/api.php?action=" + action);
    }

    /** The notifications the push stand-in has received so far, as a JSON array. */
    public static String pushesSent() {
        return get(start() + "/fcm/sent");
    }

    /** GETs an https URL of the backend (trusted through -Djavax.net.ssl.trustStore) and returns the body. */
    public static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new IllegalStateException("GET " + url, e);
        }
    }

    /** Signs a user up on the backend (action login) and returns its user id. */
    public static String newUser(String name, String email) {
        try {
            String json = call("login&username=" + java.net.URLEncoder.encode(name, "UTF-8") + "&email="
                    + java.net.URLEncoder.encode(email, "UTF-8") + "&logintype=facebook");
            return new org.json.JSONObject(json).getString("userid");
        } catch (Exception e) {
            throw new IllegalStateException("login " + email, e);
        }
    }

    /**
     * Two users who tap type at one place (lat, lng) with a distance limit of km; lister then lists its matches,
     * which matches the two.
     */
    public static void matched(String lister, String other, String type, double lat, double lng, int km) {
        for (String u : new String[] {lister, other}) {
            call("homeupdate&userid=" + u + "&lat=" + lat + "&lng=" + lng);
            call("savesettings&userid=" + u + "&disance=" + km);
            call("tappinguser&userid=" + u + "&type=" + type);
        }
        call("matchlist&userid=" + lister);
    }

    /**
     * Signs a user up on the backend and leaves the device signed in as the sign-in screen (FacebookHome) does:
     * the Session and a single Realm LoginUser row. Returns the user id.
     */
    public static String signIn(Context context, String name, String email, String loginType) {
        String uid = newUser(name, email);
        FacebookHome.signedIn(context, uid, name, email, loginType);
        return uid;
    }

    /**
     * Runs the main looper (where the app's network and database callbacks are posted from other threads)
     * until the condition holds; fails after 15 seconds.
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 15 s");
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The value stored at ref (null if none), read once through the database's listener as the app reads it. */
    public static Object valueAt(com.google.firebase.database.DatabaseReference ref) {
        java.util.concurrent.atomic.AtomicReference<Object> value = new java.util.concurrent.atomic.AtomicReference<>("unread");
        ref.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        idleUntil(() -> !"unread".equals(value.get()));
        return value.get();
    }

    /** Picasso instances alive in this JVM: each runs one dispatcher thread until it is shut down. */
    public static long picassoThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    /** The class-path entry (directory or jar) holding a class file. */
    private static String location(String resource) {
        URL url = TestBackend.class.getClassLoader().getResource(resource);
        if (url == null) {
            url = ClassLoader.getSystemResource(resource);
        }
        if (url == null) {
            throw new IllegalStateException(resource + " is not on the class path");
        }
        String s = url.toString();
        try {
            if (s.startsWith("jar:")) {
                return Paths.get(new URI(s.substring(4, s.indexOf("!/")))).toString();
            }
            java.nio.file.Path path = Paths.get(url.toURI());
            for (String ignored : resource.split("/")) {
                path = path.getParent();
            }
            return path.toString();
        } catch (Exception e) {
            throw new IllegalStateException("cannot locate " + s, e);
        }
    }
}
