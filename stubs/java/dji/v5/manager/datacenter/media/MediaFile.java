// Stand-in for the drone SDK (a device): the members this project calls. A file on the simulated aircraft's SD card
// (SimulatedAircraft.sdCard()); its date comes from the camera's file name DJI_<yyyyMMddHHmmss>_..., a video's
// length from its MP4 header.
package dji.v5.manager.datacenter.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.common.DateTime;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIError;
import dji.v5.common.error.ErrorType;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Built from a local file, not from the camera's file list: the type comes from the extension
 * (.JPG, .MP4, .MOV, otherwise UNKNOWN). A name without the date pattern takes the file's
 * last-modified time instead.
 */
public class MediaFile implements Serializable {
    private static final Pattern DATE = Pattern.compile("_(\\d{4})(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})_");

    private final String path;
    private final String fileName;
    private final long fileSize;
    private final MediaFileType fileType;
    private final DateTime date;
    private final long duration;
    private final int fileIndex;
    private transient Bitmap thumbNail;

    MediaFile(File file, int fileIndex) {
        path = file.getPath();
        fileName = file.getName();
        fileSize = file.length();
        String name = fileName.toUpperCase();
        fileType = name.endsWith(".JPG") ? MediaFileType.JPEG : name.endsWith(".MP4") ? MediaFileType.MP4
                : name.endsWith(".MOV") ? MediaFileType.MOV : MediaFileType.UNKNOWN;
        Matcher m = DATE.matcher(fileName);
        if (m.find()) {
            date = new DateTime(n(m, 1), n(m, 2), n(m, 3), n(m, 4), n(m, 5), n(m, 6));
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(file.lastModified());
            date = new DateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        }
        duration = isVideo() ? videoDuration(file) : 0;
        this.fileIndex = fileIndex;
    }

    private static int n(Matcher m, int group) {
        return Integer.parseInt(m.group(group));
    }

    public String getFileName() { return fileName; }
    public long getFileSize() { return fileSize; }
    public MediaFileType getFileType() { return fileType; }
    public DateTime getDate() { return date; }
    /** In milliseconds; 0 for a photo. */
    public long getDuration() { return duration; }
    public int getFileIndex() { return fileIndex; }
    public Bitmap getThumbNail() { return thumbNail; }

    boolean isVideo() {
        return fileType == MediaFileType.MP4 || fileType == MediaFileType.MOV;
    }

    File file() {
        return new File(path);
    }

    /** Sends the file from offset on, in chunks, then finishes; fails when the file is no longer on the card. */
    public void pullOriginalMediaFileFromCamera(long offset, MediaFileDownloadListener listener) {
        // The SDK downloads over the aircraft link, but here every callback runs on the caller's
        // thread before this method returns.
        File file = file();
        if (!file.isFile()) {
            listener.onFailure(gone());
            return;
        }
        listener.onStart();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long total = in.length();
            long position = Math.max(0, Math.min(offset, total));
            in.seek(position);
            byte[] buffer = new byte[64 * 1024];
            for (int read; (read = in.read(buffer)) > 0; position += read) {
                byte[] chunk = new byte[read];
                System.arraycopy(buffer, 0, chunk, 0, read);
                listener.onRealtimeDataUpdate(chunk, position);
                listener.onProgress(total, position + read);
            }
        } catch (IOException e) {
            listener.onFailure(new DJIError(ErrorType.COMMON, "IO_ERROR", e.toString()));
            return;
        }
        listener.onFinish();
    }

    /**
     * The SDK fetches the preview from the camera, but here it is decoded from the local file, and
     * the callback runs before the method returns.
     */
    public void pullPreviewFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        Bitmap bitmap = picture(960);
        if (bitmap == null) callback.onFailure(gone());
        else callback.onSuccess(bitmap);
    }

    public void pullThumbnailFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        Bitmap bitmap = picture(160);
        if (bitmap == null) {
            callback.onFailure(gone());
        } else {
            thumbNail = bitmap;
            callback.onSuccess(bitmap);
        }
    }

    /** The photo scaled to the given width; a video's placeholder file has no frames, so it shows a blank frame. */
    private Bitmap picture(int width) {
        if (!file().isFile()) return null;
        if (isVideo()) return Bitmap.createBitmap(width, width * 9 / 16, Bitmap.Config.ARGB_8888);
        Bitmap full = BitmapFactory.decodeFile(path);
        if (full == null || full.getWidth() <= width) return full;
        return Bitmap.createScaledBitmap(full, width, Math.max(1, full.getHeight() * width / full.getWidth()), true);
    }

    private DJIError gone() {
        return new DJIError(ErrorType.COMMON, "FILE_NOT_FOUND", fileName + " is not on the aircraft's SD card");
    }

    /** The length of an MP4 in ms, from its movie header (mvhd); 0 when there is none. */
    static long videoDuration(File file) {
        try {
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
            int at = mvhd(b);
            if (at < 0) return 0;
            boolean v1 = b.get(at + 4) == 1;
            long timescale = b.getInt(at + (v1 ? 24 : 16)) & 0xffffffffL;
            long units = v1 ? b.getLong(at + 28) : b.getInt(at + 20) & 0xffffffffL;
            return timescale == 0 ? 0 : units * 1000 / timescale;
        } catch (IOException | IndexOutOfBoundsException e) {
            return 0;
        }
    }

    /** Writes the length (ms) into a copied MP4's movie header. */
    static void setVideoDuration(File file, long ms) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        int at = mvhd(b);
        if (at < 0 || b.get(at + 4) != 0) return;
        b.putInt(at + 16, 1000).putInt(at + 20, (int) ms);
        Files.write(file.toPath(), b.array());
    }

    /** Offset of the "mvhd" box type, or -1. */
    private static int mvhd(ByteBuffer b) {
        for (int i = 0; i + 24 <= b.limit(); i++) {
            if (b.get(i) == 'm' && b.get(i + 1) == 'v' && b.get(i + 2) == 'h' && b.get(i + 3) == 'd') return i;
        }
        return -1;
    }
}
