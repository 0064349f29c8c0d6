// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.areacode;

public class AreaCode {
    private final String areaCode;

    public AreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() { return areaCode; }
}
