/*
 * Wires the five view fields of ServeMessageActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. The two-argument one
 * looks up each id under the given root.
 */
package com.cyremex.babasmart.mall.serve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class ServeMessageActivity_ViewBinding implements Unbinder {
  private ServeMessageActivity target;

  public ServeMessageActivity_ViewBinding(ServeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServeMessageActivity_ViewBinding(ServeMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // without these views fails here, at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.message_et_content, "field 'mEtContent'", EditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.message_btn_send, "field 'mBtnSend'", Button.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.msg_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.msg_tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServeMessageActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the bound views.
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mBtnSend = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
