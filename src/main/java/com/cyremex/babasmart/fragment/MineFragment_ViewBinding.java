/*
 * Binds the views of an inflated layout to the fields of a MineFragment and later clears them. The
 * constructor looks up each resource id in the source view, checks it against the expected widget
 * class and stores it on the target's field. unbind() sets every one of those fields back to null
 * and drops the target, so it must follow the constructor and may run only once per binding. Every
 * view looked up here is required: the layout must contain each id with a compatible widget type.
 */
package com.cyremex.babasmart.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It stays non-null until unbind(), and null afterwards
   * marks the binding as cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view cannot be
    // cast. The quoted field description is used only to name the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mine_iv_head, "field 'mIvHead'", YLCircleImageView.class);
    // Despite the field's prefix, this id must resolve to a RelativeLayout, and so must most of
    // the row entries below.
    target.mTvChangeInfo = Utils.findRequiredViewAsType(source, R.id.mine_tv_change_info, "field 'mTvChangeInfo'", RelativeLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mine_tv_address, "field 'mTvAddress'", RelativeLayout.class);
    target.mTvChangePhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_change_phone, "field 'mTvChangePhone'", RelativeLayout.class);
    // The name, order, pending-state and phone entries are bound as TextView, so their ids must
    // point at TextViews or subclasses of TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mTvName'", TextView.class);
    target.mTvMyOrder = Utils.findRequiredViewAsType(source, R.id.mine_tv_order, "field 'mTvMyOrder'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.mine_tv_setting, "field 'mTvSetting'", RelativeLayout.class);
    target.mTvCart = Utils.findRequiredViewAsType(source, R.id.mine_tv_cart, "field 'mTvCart'", RelativeLayout.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.mine_tv_video_manage_new, "field 'mTvVideo'", RelativeLayout.class);
    target.mTvShareApp = Utils.findRequiredViewAsType(source, R.id.mine_tv_share_app_new, "field 'mTvShareApp'", RelativeLayout.class);
    target.mTvInvoice = Utils.findRequiredViewAsType(source, R.id.mine_tv_invoice, "field 'mTvInvoice'", RelativeLayout.class);
    target.mRlFlow = Utils.findRequiredViewAsType(source, R.id.mine_tv_flow_charge, "field 'mRlFlow'", RelativeLayout.class);
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.mine_tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvNeedSend = Utils.findRequiredViewAsType(source, R.id.mine_tv_need_send, "field 'mTvNeedSend'", TextView.class);
    target.mTvNeedAccess = Utils.findRequiredViewAsType(source, R.id.mine_tv_need_access, "field 'mTvNeedAccess'", TextView.class);
    target.mTvNeedComment = Utils.findRequiredViewAsType(source, R.id.mine_tv_need_comment, "field 'mTvNeedComment'", TextView.class);
    // The id's name does not matter to the lookup. Only the widget under mine_ll_record has to be
    // a RelativeLayout.
    target.mRlReplay = Utils.findRequiredViewAsType(source, R.id.mine_ll_record, "field 'mRlReplay'", RelativeLayout.class);
    target.mRlSmsCharge = Utils.findRequiredViewAsType(source, R.id.mine_tv_sms_charge, "field 'mRlSmsCharge'", RelativeLayout.class);
    target.mRlAuth = Utils.findRequiredViewAsType(source, R.id.mine_tv_auth_check, "field 'mRlAuth'", RelativeLayout.class);
    target.mRlBbsCheck = Utils.findRequiredViewAsType(source, R.id.mine_tv_bbs_check, "field 'mRlBbsCheck'", RelativeLayout.class);
    target.mRlVideoCheck = Utils.findRequiredViewAsType(source, R.id.mine_tv_video_check, "field 'mRlVideoCheck'", RelativeLayout.class);
    target.mRlSaleOrder = Utils.findRequiredViewAsType(source, R.id.mine_tv_sale_order, "field 'mRlSaleOrder'", RelativeLayout.class);
    target.mRlServe = Utils.findRequiredViewAsType(source, R.id.mine_tv_serve, "field 'mRlServe'", RelativeLayout.class);
    target.mRlMsg = Utils.findRequiredViewAsType(source, R.id.mine_tv_msg, "field 'mRlMsg'", RelativeLayout.class);
    target.mRlFace = Utils.findRequiredViewAsType(source, R.id.mine_face_register, "field 'mRlFace'", RelativeLayout.class);
    target.mRlAdvert = Utils.findRequiredViewAsType(source, R.id.mine_rl_ad_push, "field 'mRlAdvert'", RelativeLayout.class);
    target.mRlAdCart = Utils.findRequiredViewAsType(source, R.id.mine_tv_advert_cart, "field 'mRlAdCart'", RelativeLayout.class);
    target.mRlAdUpload = Utils.findRequiredViewAsType(source, R.id.mine_tv_advert_upload, "field 'mRlAdUpload'", RelativeLayout.class);
    target.mRlKf = Utils.findRequiredViewAsType(source, R.id.mine_rl_kf, "field 'mRlKf'", RelativeLayout.class);
    target.mRlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the fragment even though the
    // field clearing below still uses the local copy.
    this.target = null;

    // Nulling each field removes the fragment's hold on the old view tree. The fragment must not
    // touch these views after unbind() until a new binding fills them again.
    target.mIvHead = null;
    target.mTvChangeInfo = null;
    target.mTvAddress = null;
    target.mTvChangePhone = null;
    target.mTvName = null;
    target.mTvMyOrder = null;
    target.mTvSetting = null;
    target.mTvCart = null;
    target.mTvVideo = null;
    target.mTvShareApp = null;
    target.mTvInvoice = null;
    target.mRlFlow = null;
    target.mTvNeedPay = null;
    target.mTvNeedSend = null;
    target.mTvNeedAccess = null;
    target.mTvNeedComment = null;
    target.mRlReplay = null;
    target.mRlSmsCharge = null;
    target.mRlAuth = null;
    target.mRlBbsCheck = null;
    target.mRlVideoCheck = null;
    target.mRlSaleOrder = null;
    target.mRlServe = null;
    target.mRlMsg = null;
    target.mRlFace = null;
    target.mRlAdvert = null;
    target.mRlAdCart = null;
    target.mRlAdUpload = null;
    target.mRlKf = null;
    target.mRlAbout = null;
    target.mTvPhone = null;
  }
}
