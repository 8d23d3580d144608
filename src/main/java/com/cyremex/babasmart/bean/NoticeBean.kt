/*
 * Data holder for notice fields plus pageNum and pageSize; id, fromUserId, pageNum and pageSize
 * have no defaults, so every constructor call must pass them.
 */
package com.cyremex.babasmart.bean

data class NoticeBean(
    var id: Int,
    var title: String? = null,
    var content: String? = null,
    var fromUserId: Int,
    var createTime: String? = null,
    var updateTime: String? = null,
    var createBy: String? = null,
    var updateBy: String? = null,
    var pageNum: Int,
    var pageSize: Int
)
