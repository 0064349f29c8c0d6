// Stand-in for the drone SDK (a device): the members this project calls.
// A key on one component (index); camera keys also name a lens, which the simulated aircraft does not tell apart.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public class DJIKey<T> {
    private final String component;
    private final String name;
    private final DJIKeyInfo<T> keyInfo;
    private final ComponentIndexType index;
    private final CameraLensType lensType;

    DJIKey(String component, String name, DJIKeyInfo<T> keyInfo, ComponentIndexType index, CameraLensType lensType) {
        this.component = component;
        this.name = name;
        this.keyInfo = keyInfo;
        this.index = index;
        this.lensType = lensType;
    }

    public DJIKeyInfo<T> getKeyInfo() { return keyInfo; }
    public ComponentIndexType getComponentIndex() { return index; }
    public CameraLensType getLensType() { return lensType; }
    public String getName() { return name; }

    /** "<component>.<name>": the key's line in the aircraft's data file. */
    public String getPath() {
        return component + "." + name;
    }

    /** Identifies the value: the path and the component index. */
    public String getId() {
        return getPath() + "." + index.name();
    }

    public boolean canListen() {
        return keyInfo != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DJIKey && ((DJIKey<?>) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getId();
    }

    public static class ActionKey<P, R> extends DJIKey<R> {
        ActionKey(DJIActionKeyInfo<P, R> info, ComponentIndexType index) {
            super(info.getComponent(), info.getName(), null, index, CameraLensType.CAMERA_LENS_DEFAULT);
        }
    }
}
