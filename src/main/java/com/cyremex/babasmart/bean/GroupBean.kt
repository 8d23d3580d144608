/*
 * Plain data holder for a group; only groupName may be null.
 */
package com.cyremex.babasmart.bean

data class GroupBean(
    var id: Int,
    var pid: Int,
    var userId: Int,
    var groupName: String? = null,
    var state: Int,
    var type: Int
)
