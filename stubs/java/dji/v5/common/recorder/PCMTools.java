// Stand-in for the drone SDK (a device): the members this project calls. Converts a PCM file with OpusEncoder (the
// stand-in's pass-through framing) into <name>.opus next to it.
package dji.v5.common.recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class PCMTools {
    private PCMTools() {
    }

    /** Returns the .opus path, or null when the PCM file cannot be read or written. */
    public static String convertToOpusFileSync(String pcmPath) {
        File pcm = new File(pcmPath);
        File opus = new File(pcm.getParentFile(), pcm.getName().replaceAll("\\.pcm$", "") + ".opus");
        try (OutputStream out = new FileOutputStream(opus)) {
            OpusEncoder encoder = new OpusEncoder();
            IOException[] failed = new IOException[1];
            encoder.setEncodedDataCallback((data, size) -> {
                try {
                    out.write(data, 0, size);
                } catch (IOException e) {
                    failed[0] = e;
                }
            });
            encoder.start();
            encoder.putData(Files.readAllBytes(pcm.toPath()));
            encoder.release();
            if (failed[0] != null) throw failed[0];
        } catch (IOException e) {
            return null;
        }
        return opus.getPath();
    }
}
