// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.common;

public class IntMsg {
    private int value;

    public IntMsg() {
    }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
