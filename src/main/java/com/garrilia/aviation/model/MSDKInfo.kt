package com.garrilia.aviation.model

import dji.sdk.keyvalue.value.product.ProductType

/**
 * What the main screen knows of the drone SDK and the connected product. MainViewModel fills it
 * and posts it again after each change; "N/A" stands for a value not known yet.
 */
class MSDKInfo(val sdkVersion: String) {
    var buildVer = "N/A"
    var debug = false
    var packageProductCategory = "N/A"
    var ldmEnabled = "N/A"
    var ldmLicenseLoaded = "N/A"
    var coreInfo = "N/A"
    var countryCode = "N/A"
    var networkInfo = "N/A"
    var firmwareVer = "N/A"
    var productType: ProductType = ProductType.UNKNOWN
}
