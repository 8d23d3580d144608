package com.cyremex.babasmart.home.watch.history

import com.cyremex.babasmart.bean.LocationDateBean
import com.google.gson.reflect.TypeToken

/**
 * des: 健康记录
 */
internal class HealthHistoryTypeToken : TypeToken<List<LocationDateBean>>()
