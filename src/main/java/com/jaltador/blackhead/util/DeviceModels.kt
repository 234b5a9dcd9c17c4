package com.jaltador.blackhead.util

/**
 * 设备型号：设备 Wi-Fi 名称中包含的型号字符串。
 */
object DeviceModels {
    /**
     * Both are upper case, and neither string contains the other.
     */
    const val ddlModel = "DDL"
    const val dzModel = "DZ"
}
