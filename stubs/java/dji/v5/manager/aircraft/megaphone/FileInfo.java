// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.megaphone;

import java.io.File;

public class FileInfo {
    private final UploadType uploadType;
    private final File file;
    private final byte[] data;

    public FileInfo(UploadType uploadType, File file, byte[] data) {
        this.uploadType = uploadType;
        this.file = file;
        this.data = data;
    }

    public UploadType getUploadType() { return uploadType; }
    public File getFile() { return file; }
    public byte[] getData() { return data; }
}
