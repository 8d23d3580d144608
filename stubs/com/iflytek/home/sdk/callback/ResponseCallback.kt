// Stand-in for the iFLYOS home SDK (not here): the answer callback of IFlyHome's requests (an abstract class, as SoundActivity subclasses it).
package com.iflytek.home.sdk.callback

import retrofit2.Call
import retrofit2.Response

abstract class ResponseCallback {
    abstract fun onResponse(response: Response<String>)
    abstract fun onFailure(call: Call<String>, t: Throwable)
}
