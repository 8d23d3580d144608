// Stand-in for the iFLYOS home SDK (not here): the sign-in callback IFlyHome reports to.
package com.iflytek.home.sdk.callback

interface IFlyHomeLoginCallback {
    fun onLoginSuccess()
    fun onLoginFailed(type: Int, error: Throwable?)
    fun openNewPage(tag: String?): Boolean
}
