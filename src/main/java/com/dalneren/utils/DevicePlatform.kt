/*
 * Reads Build.BRAND once per instance into manufacturer flags.
 */
package com.dalneren.utils

import android.os.Build

import java.util.Locale

class DevicePlatform {

    val brand: String = Build.BRAND

    /**
     * Only these three brands are matched case-insensitively. The others need the exact case, so a
     * brand of "Vivo" leaves isVivoDevice false.
     */
    public var isOppoDevice = brand.lowercase(Locale.getDefault()) == "oppo" || brand.lowercase(Locale.getDefault()) == "oneplus" || brand.lowercase(Locale.getDefault()) == "realme"
    public var isVivoDevice = "vivo".equals(brand)
    public var isHonorDevice = "HONOR".equals(brand)
    public var isZTEDevice = "ZTE".equals(brand)
    public var isHuaweiDevice = "HUAWEI".equals(brand)
    public var isSamSungDevice = "samsung".equals(brand)
    public var isXiaomiDevice = "Xiaomi".equals(brand)
    public var isLenovoDevice = "Lenovo".equals(brand)

}
