// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public enum PhotoRatio {
    RATIO_4COLON3, RATIO_16COLON9, RATIO_3COLON2, RATIO_SQUARE, RATIO_18COLON9, RATIO_5COLON4, UNKNOWN
}
