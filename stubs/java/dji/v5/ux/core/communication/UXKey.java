// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a key of the keyed store.
package dji.v5.ux.core.communication;

public final class UXKey {
    private final String key;

    UXKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
