/*
 * Binds each approval form to a row showing a label chosen from formType, the creation time, the
 * reason, the start time and a state text. Tapping a row opens CheckDetailActivity with that
 * form's id. The adapter reads from the list it was given at construction, so the owning screen
 * changes that list and then notifies the adapter.
 */
package com.cyremex.babasmart.home.watch.check

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CheckDataBean

class CheckAdapter(
    private val mActivity: Activity,
    private val checkList: List<CheckDataBean>
) :
    RecyclerView.Adapter<CheckAdapter.MyHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_check_list, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        return checkList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val check = checkList[position]
        var title = "事假"
        // formType 1 and 3 give the same label and 2 gives a different one; any other value falls
        // back to a generic label.
        title = when (check.formType) {
            1 -> "事假"
            2 -> "病假"
            3 -> "事假"
            else ->
                "请假"
        }
        holder.tvTitle.text = title
        holder.tvMsgTime.text = check.createTime
        holder.tvReason.text = mActivity.getString(R.string.apply_reason) + check.reason
        holder.tvStartTime.text = mActivity.getString(R.string.start_time) + check.startTime
        // Going by the strings chosen, state 0 is pending, 1 is agreed and 2 is refused.
        when (check.state) {
            0 -> holder.tvCheckState.text = mActivity.getString(R.string.approving)
            1 -> holder.tvCheckState.text = mActivity.getString(R.string.approve_agree)
            2 -> holder.tvCheckState.text = mActivity.getString(R.string.approve_not_agree)
        }
        holder.itemView.setOnClickListener {
            val intent = Intent(mActivity, CheckDetailActivity::class.java)
            // The detail screen reads this key with a default of 0, so the key string must match
            // on both sides.
            intent.putExtra("checkDataId", check.formId)
            mActivity.startActivity(intent)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.itemCL_tv_title)
        val tvMsgTime: TextView = itemView.findViewById(R.id.itemCL_tv_msg_time)
        val tvReason: TextView = itemView.findViewById(R.id.itemCL_tv_reason)
        val tvStartTime: TextView = itemView.findViewById(R.id.itemCL_tv_start_time)
        val tvCheckState: TextView = itemView.findViewById(R.id.itemCL_tv_check_state)
    }


}
