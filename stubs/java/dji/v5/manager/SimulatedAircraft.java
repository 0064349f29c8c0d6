// Stand-in for the drone SDK (a device): the one simulated aircraft behind the stand-in's managers. Its values come
// from stubs/device/aircraft.properties; its SD card is a temporary copy of stubs/device/media. The folder is the
// one named by -Daircraft.dir, else device/ on the classpath, else stubs/device above the working directory.
package dji.v5.manager;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public final class SimulatedAircraft {
    private static File dir;
    private static Properties properties;
    private static File sdCard;
    private static Handler handler;

    private SimulatedAircraft() {
    }

    /** The folder holding aircraft.properties and media/, or null when there is none. */
    public static synchronized File dir() {
        if (dir == null) {
            String given = System.getProperty("aircraft.dir");
            URL url = SimulatedAircraft.class.getResource("/device/aircraft.properties");
            if (given != null) {
                dir = new File(given);
            } else if (url != null && "file".equals(url.getProtocol())) {
                dir = new File(url.getPath()).getParentFile();
            } else {
                for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
                    if (new File(d, "stubs/device/aircraft.properties").isFile()) {
                        dir = new File(d, "stubs/device");
                        break;
                    }
                }
            }
        }
        return dir;
    }

    public static synchronized String get(String name) {
        if (properties == null) {
            properties = new Properties();
            File file = dir() == null ? null : new File(dir(), "aircraft.properties");
            if (file != null && file.isFile()) {
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    properties.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        String value = properties.getProperty(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public static String get(String name, String fallback) {
        String value = get(name);
        return value == null ? fallback : value;
    }

    /** The placeholder media the aircraft starts with (photos to copy when shooting, a video to copy when recording). */
    public static File mediaTemplates() {
        return dir() == null ? new File("media") : new File(dir(), "media");
    }

    /** The aircraft's SD card: a copy of the media folder in a temporary folder, made on first use. */
    public static synchronized File sdCard() {
        if (sdCard == null) {
            try {
                sdCard = Files.createTempDirectory("aircraft-sd").toFile();
                sdCard.deleteOnExit();
                File[] files = mediaTemplates().listFiles();
                for (File f : files == null ? new File[0] : files) {
                    File copy = new File(sdCard, f.getName());
                    Files.copy(f.toPath(), copy.toPath());
                    copy.deleteOnExit();
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot make the aircraft's SD card", e);
            }
        }
        return sdCard;
    }

    /** Timed work (recording clock, video playing, missions) runs on the main thread, like the SDK's callbacks. */
    public static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    /** Runs on the main thread: at once when already there. */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler().post(r);
    }
}
