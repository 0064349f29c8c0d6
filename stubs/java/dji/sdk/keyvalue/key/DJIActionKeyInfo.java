// Stand-in for the drone SDK (a device): the members this project calls.
// An action's description; the simulated aircraft carries actions out in KeyManager.performAction.
package dji.sdk.keyvalue.key;

public class DJIActionKeyInfo<P, R> {
    private final String component;
    private final String name;

    public DJIActionKeyInfo(String component, String name) {
        this.component = component;
        this.name = name;
    }

    public String getComponent() { return component; }
    public String getName() { return name; }
}
