/*
 * Data holder whose string fields default to null and check to false, so constructing one needs
 * only state and id.
 */
package com.cyremex.babasmart.bean

data class GroupDeviceInfo(
    var imei: String? = null,
    var cname: String? = null,
    var name: String? = null,
    var categoryName: String? = null,
    var state: Int ,
    var id: Int,
    var check:Boolean = false
)
