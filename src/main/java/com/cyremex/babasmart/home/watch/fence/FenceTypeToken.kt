package com.cyremex.babasmart.home.watch.fence

import com.cyremex.babasmart.bean.ExistFenceBean
import com.google.gson.reflect.TypeToken

/**
 * des: 获取已设置电子围栏Bean
 */
internal class FenceTypeToken : TypeToken<List<ExistFenceBean>>()
