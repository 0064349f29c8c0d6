// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.key;

import static dji.sdk.keyvalue.key.DJIKeyInfo.*;

import dji.sdk.keyvalue.value.product.ProductType;

public final class ProductKey {
    public static final DJIKeyInfo<String> KeyFirmwareVersion = string("Product", "FirmwareVersion");
    public static final DJIKeyInfo<ProductType> KeyProductType = enumKey("Product", "ProductType", ProductType.class);

    private ProductKey() {
    }
}
