/*
 * Screen for confirming the saved gesture. It reads the stored gesture from UserInfoManager and
 * sets the title and hint text. Its forget button hands off to code verification.
 */
package com.cyremex.babasmart.mine.set

import android.content.Intent
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import kotlinx.android.synthetic.main.ac_confim_gesture.*

class ConfirmGestureActivity : BaseTitleActivity() {
    private var gesture = ""
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.sure_pwd)
        cg_tv_hint.text = getString(R.string.input_pwd)
    }

    override fun initView() {
        gesture = UserInfoManager.getInstance().userGesture
        initLockView()
        cg_btn_forget.setOnClickListener {
            startActivity(Intent(this, VerifyCodeGestureActivity::class.java))
            TigerUtil.startAcTransition(this)
            // Finishing after the transition means that pressing back from verification does not
            // return to this screen.
            finish()
        }

    }

    private fun initLockView() {
    }


    override fun setLayoutId(): Int {
        return R.layout.ac_confim_gesture
    }
}
