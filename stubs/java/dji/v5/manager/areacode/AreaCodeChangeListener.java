// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.areacode;

public interface AreaCodeChangeListener {
    void onChange(AreaCode oldCode, AreaCode newCode);
}
