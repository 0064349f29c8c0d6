// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// T names the type of the values broadcast under the key.
package dji.v5.ux.core.communication;

public final class UXKeys {
    private UXKeys() {
    }

    public static <T> UXKey create(String key) {
        return new UXKey(key);
    }
}
