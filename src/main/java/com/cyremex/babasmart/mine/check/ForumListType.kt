/*
 * A TypeToken subclass that keeps the List<ForumBean> type for Gson parsing.
 */
package com.cyremex.babasmart.mine.check

import com.cyremex.babasmart.bean.ForumBean
import com.google.gson.reflect.TypeToken

internal class ForumListType : TypeToken<List<ForumBean>>()
