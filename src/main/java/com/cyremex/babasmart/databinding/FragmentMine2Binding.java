/*
 * Binds the fragment_mine2 layout to a holder of 37 typed view references plus its FrameLayout
 * root. Either inflate call builds the tree and passes its root to bind. bind looks each view up
 * by ID in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name. Only when every lookup succeeds does it call the private constructor. The fields
 * are final and set once, so a holder keeps pointing at the tree it was built from, and nothing is
 * looked up again later.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_mine2}.
 */
public final class FragmentMine2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so handing bind a view of
   * another type, such as a child of this layout, throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view looked up in bind. If it is absent, the error names ll_shop_func and no other view
   * is checked.
   */
  @NonNull
  public final LinearLayout llShopFunc;

  @NonNull
  public final RelativeLayout mineFaceRegister;

  /**
   * Custom view type. The view with ID mine_iv_head must be an instance of this class, not a plain
   * ImageView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YLCircleImageView mineIvHead;

  @NonNull
  public final RelativeLayout mineLlRecord;

  @NonNull
  public final RelativeLayout mineRlAdPush;

  @NonNull
  public final RelativeLayout mineRlHead;

  @NonNull
  public final RelativeLayout mineRlKf;

  /**
   * Of the mineTv fields, only the seven from mineTvName to mineTvPhone are TextView. This one and
   * the rest are RelativeLayout, matching their lookups in bind, so text cannot be set on them
   * directly.
   */
  @NonNull
  public final RelativeLayout mineTvAddress;

  @NonNull
  public final RelativeLayout mineTvAdvertCart;

  @NonNull
  public final RelativeLayout mineTvAdvertUpload;

  @NonNull
  public final RelativeLayout mineTvAuthCheck;

  @NonNull
  public final RelativeLayout mineTvBbsCheck;

  @NonNull
  public final RelativeLayout mineTvCart;

  @NonNull
  public final RelativeLayout mineTvChangeInfo;

  @NonNull
  public final RelativeLayout mineTvChangePhone;

  @NonNull
  public final RelativeLayout mineTvFlowCharge;

  @NonNull
  public final RelativeLayout mineTvInvoice;

  @NonNull
  public final RelativeLayout mineTvMsg;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final TextView mineTvNeedAccess;

  @NonNull
  public final TextView mineTvNeedComment;

  @NonNull
  public final TextView mineTvNeedPay;

  @NonNull
  public final TextView mineTvNeedSend;

  @NonNull
  public final TextView mineTvOrder;

  @NonNull
  public final TextView mineTvPhone;

  @NonNull
  public final RelativeLayout mineTvSaleOrder;

  @NonNull
  public final RelativeLayout mineTvServe;

  @NonNull
  public final RelativeLayout mineTvSetting;

  @NonNull
  public final RelativeLayout mineTvShareAppNew;

  @NonNull
  public final RelativeLayout mineTvSmsCharge;

  @NonNull
  public final RelativeLayout mineTvVideoCheck;

  @NonNull
  public final RelativeLayout mineTvVideoManageNew;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvQb;

  @NonNull
  public final TextView tvSh;

  /**
   * Private, so instances come only from bind after all 37 lookups succeed. Many parameters share
   * a type (24 RelativeLayout, 11 TextView), so the compiler cannot catch two swapped arguments in
   * the call from bind. Any change to this order must be matched exactly in that call.
   */
  private FragmentMine2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llShopFunc,
      @NonNull RelativeLayout mineFaceRegister, @NonNull YLCircleImageView mineIvHead,
      @NonNull RelativeLayout mineLlRecord, @NonNull RelativeLayout mineRlAdPush,
      @NonNull RelativeLayout mineRlHead, @NonNull RelativeLayout mineRlKf,
      @NonNull RelativeLayout mineTvAddress, @NonNull RelativeLayout mineTvAdvertCart,
      @NonNull RelativeLayout mineTvAdvertUpload, @NonNull RelativeLayout mineTvAuthCheck,
      @NonNull RelativeLayout mineTvBbsCheck, @NonNull RelativeLayout mineTvCart,
      @NonNull RelativeLayout mineTvChangeInfo, @NonNull RelativeLayout mineTvChangePhone,
      @NonNull RelativeLayout mineTvFlowCharge, @NonNull RelativeLayout mineTvInvoice,
      @NonNull RelativeLayout mineTvMsg, @NonNull TextView mineTvName,
      @NonNull TextView mineTvNeedAccess, @NonNull TextView mineTvNeedComment,
      @NonNull TextView mineTvNeedPay, @NonNull TextView mineTvNeedSend,
      @NonNull TextView mineTvOrder, @NonNull TextView mineTvPhone,
      @NonNull RelativeLayout mineTvSaleOrder, @NonNull RelativeLayout mineTvServe,
      @NonNull RelativeLayout mineTvSetting, @NonNull RelativeLayout mineTvShareAppNew,
      @NonNull RelativeLayout mineTvSmsCharge, @NonNull RelativeLayout mineTvVideoCheck,
      @NonNull RelativeLayout mineTvVideoManageNew, @NonNull RelativeLayout rlAbout,
      @NonNull TextView tvAddress, @NonNull TextView tvCart, @NonNull TextView tvQb,
      @NonNull TextView tvSh) {
    this.rootView = rootView;
    this.llShopFunc = llShopFunc;
    this.mineFaceRegister = mineFaceRegister;
    this.mineIvHead = mineIvHead;
    this.mineLlRecord = mineLlRecord;
    this.mineRlAdPush = mineRlAdPush;
    this.mineRlHead = mineRlHead;
    this.mineRlKf = mineRlKf;
    this.mineTvAddress = mineTvAddress;
    this.mineTvAdvertCart = mineTvAdvertCart;
    this.mineTvAdvertUpload = mineTvAdvertUpload;
    this.mineTvAuthCheck = mineTvAuthCheck;
    this.mineTvBbsCheck = mineTvBbsCheck;
    this.mineTvCart = mineTvCart;
    this.mineTvChangeInfo = mineTvChangeInfo;
    this.mineTvChangePhone = mineTvChangePhone;
    this.mineTvFlowCharge = mineTvFlowCharge;
    this.mineTvInvoice = mineTvInvoice;
    this.mineTvMsg = mineTvMsg;
    this.mineTvName = mineTvName;
    this.mineTvNeedAccess = mineTvNeedAccess;
    this.mineTvNeedComment = mineTvNeedComment;
    this.mineTvNeedPay = mineTvNeedPay;
    this.mineTvNeedSend = mineTvNeedSend;
    this.mineTvOrder = mineTvOrder;
    this.mineTvPhone = mineTvPhone;
    this.mineTvSaleOrder = mineTvSaleOrder;
    this.mineTvServe = mineTvServe;
    this.mineTvSetting = mineTvSetting;
    this.mineTvShareAppNew = mineTvShareAppNew;
    this.mineTvSmsCharge = mineTvSmsCharge;
    this.mineTvVideoCheck = mineTvVideoCheck;
    this.mineTvVideoManageNew = mineTvVideoManageNew;
    this.rlAbout = rlAbout;
    this.tvAddress = tvAddress;
    this.tvCart = tvCart;
    this.tvQb = tvQb;
    this.tvSh = tvSh;
  }

  /**
   * Satisfies ViewBinding by returning the same object on every call, namely the view bind
   * received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent, which
    // is the view bind needs. parent is still passed so that the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
    // Attaching is done here instead, after inflation. parent must be non-null when attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope after a break and holds the ID
    // of the lookup that failed.
    int id;
    // Each break leaves the block, skipping every later lookup and the return, and resumes at the
    // exception code after it. The block can therefore end only by returning a holder or by
    // falling through to the throw.
    missingId: {
      id = R.id.ll_shop_func;
      // findViewById searches rootView and its descendants and returns null when none carries the
      // ID. The variable's declared type drives the cast, so a view of the wrong class throws
      // ClassCastException instead of reaching this null check.
      LinearLayout llShopFunc = rootView.findViewById(id);
      if (llShopFunc == null) {
        break missingId;
      }

      id = R.id.mine_face_register;
      RelativeLayout mineFaceRegister = rootView.findViewById(id);
      if (mineFaceRegister == null) {
        break missingId;
      }

      id = R.id.mine_iv_head;
      YLCircleImageView mineIvHead = rootView.findViewById(id);
      if (mineIvHead == null) {
        break missingId;
      }

      id = R.id.mine_ll_record;
      RelativeLayout mineLlRecord = rootView.findViewById(id);
      if (mineLlRecord == null) {
        break missingId;
      }

      id = R.id.mine_rl_ad_push;
      RelativeLayout mineRlAdPush = rootView.findViewById(id);
      if (mineRlAdPush == null) {
        break missingId;
      }

      id = R.id.mine_rl_head;
      RelativeLayout mineRlHead = rootView.findViewById(id);
      if (mineRlHead == null) {
        break missingId;
      }

      id = R.id.mine_rl_kf;
      RelativeLayout mineRlKf = rootView.findViewById(id);
      if (mineRlKf == null) {
        break missingId;
      }

      id = R.id.mine_tv_address;
      RelativeLayout mineTvAddress = rootView.findViewById(id);
      if (mineTvAddress == null) {
        break missingId;
      }

      id = R.id.mine_tv_advert_cart;
      RelativeLayout mineTvAdvertCart = rootView.findViewById(id);
      if (mineTvAdvertCart == null) {
        break missingId;
      }

      id = R.id.mine_tv_advert_upload;
      RelativeLayout mineTvAdvertUpload = rootView.findViewById(id);
      if (mineTvAdvertUpload == null) {
        break missingId;
      }

      id = R.id.mine_tv_auth_check;
      RelativeLayout mineTvAuthCheck = rootView.findViewById(id);
      if (mineTvAuthCheck == null) {
        break missingId;
      }

      id = R.id.mine_tv_bbs_check;
      RelativeLayout mineTvBbsCheck = rootView.findViewById(id);
      if (mineTvBbsCheck == null) {
        break missingId;
      }

      id = R.id.mine_tv_cart;
      RelativeLayout mineTvCart = rootView.findViewById(id);
      if (mineTvCart == null) {
        break missingId;
      }

      id = R.id.mine_tv_change_info;
      RelativeLayout mineTvChangeInfo = rootView.findViewById(id);
      if (mineTvChangeInfo == null) {
        break missingId;
      }

      id = R.id.mine_tv_change_phone;
      RelativeLayout mineTvChangePhone = rootView.findViewById(id);
      if (mineTvChangePhone == null) {
        break missingId;
      }

      id = R.id.mine_tv_flow_charge;
      RelativeLayout mineTvFlowCharge = rootView.findViewById(id);
      if (mineTvFlowCharge == null) {
        break missingId;
      }

      id = R.id.mine_tv_invoice;
      RelativeLayout mineTvInvoice = rootView.findViewById(id);
      if (mineTvInvoice == null) {
        break missingId;
      }

      id = R.id.mine_tv_msg;
      RelativeLayout mineTvMsg = rootView.findViewById(id);
      if (mineTvMsg == null) {
        break missingId;
      }

      // From here through mine_tv_phone the lookups are typed as TextView, so a RelativeLayout
      // carrying one of these IDs would fail the cast.
      id = R.id.mine_tv_name;
      TextView mineTvName = rootView.findViewById(id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.mine_tv_need_access;
      TextView mineTvNeedAccess = rootView.findViewById(id);
      if (mineTvNeedAccess == null) {
        break missingId;
      }

      id = R.id.mine_tv_need_comment;
      TextView mineTvNeedComment = rootView.findViewById(id);
      if (mineTvNeedComment == null) {
        break missingId;
      }

      id = R.id.mine_tv_need_pay;
      TextView mineTvNeedPay = rootView.findViewById(id);
      if (mineTvNeedPay == null) {
        break missingId;
      }

      id = R.id.mine_tv_need_send;
      TextView mineTvNeedSend = rootView.findViewById(id);
      if (mineTvNeedSend == null) {
        break missingId;
      }

      id = R.id.mine_tv_order;
      TextView mineTvOrder = rootView.findViewById(id);
      if (mineTvOrder == null) {
        break missingId;
      }

      id = R.id.mine_tv_phone;
      TextView mineTvPhone = rootView.findViewById(id);
      if (mineTvPhone == null) {
        break missingId;
      }

      id = R.id.mine_tv_sale_order;
      RelativeLayout mineTvSaleOrder = rootView.findViewById(id);
      if (mineTvSaleOrder == null) {
        break missingId;
      }

      id = R.id.mine_tv_serve;
      RelativeLayout mineTvServe = rootView.findViewById(id);
      if (mineTvServe == null) {
        break missingId;
      }

      id = R.id.mine_tv_setting;
      RelativeLayout mineTvSetting = rootView.findViewById(id);
      if (mineTvSetting == null) {
        break missingId;
      }

      id = R.id.mine_tv_share_app_new;
      RelativeLayout mineTvShareAppNew = rootView.findViewById(id);
      if (mineTvShareAppNew == null) {
        break missingId;
      }

      id = R.id.mine_tv_sms_charge;
      RelativeLayout mineTvSmsCharge = rootView.findViewById(id);
      if (mineTvSmsCharge == null) {
        break missingId;
      }

      id = R.id.mine_tv_video_check;
      RelativeLayout mineTvVideoCheck = rootView.findViewById(id);
      if (mineTvVideoCheck == null) {
        break missingId;
      }

      id = R.id.mine_tv_video_manage_new;
      RelativeLayout mineTvVideoManageNew = rootView.findViewById(id);
      if (mineTvVideoManageNew == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      // The four final lookups use IDs without the mine_ prefix. tv_address is a separate view
      // from mine_tv_address, which is a RelativeLayout.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_qb;
      TextView tvQb = rootView.findViewById(id);
      if (tvQb == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all 37 views were found.
      id = R.id.tv_sh;
      TextView tvSh = rootView.findViewById(id);
      if (tvSh == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter list position by position, and
      // rootView itself becomes the root field.
      return new FragmentMine2Binding((FrameLayout) rootView, llShopFunc, mineFaceRegister,
          mineIvHead, mineLlRecord, mineRlAdPush, mineRlHead, mineRlKf, mineTvAddress,
          mineTvAdvertCart, mineTvAdvertUpload, mineTvAuthCheck, mineTvBbsCheck, mineTvCart,
          mineTvChangeInfo, mineTvChangePhone, mineTvFlowCharge, mineTvInvoice, mineTvMsg,
          mineTvName, mineTvNeedAccess, mineTvNeedComment, mineTvNeedPay, mineTvNeedSend,
          mineTvOrder, mineTvPhone, mineTvSaleOrder, mineTvServe, mineTvSetting,
          mineTvShareAppNew, mineTvSmsCharge, mineTvVideoCheck, mineTvVideoManageNew, rlAbout,
          tvAddress, tvCart, tvQb, tvSh);
    }
    // Reached only after a break. For example, if mine_tv_cart and tv_sh are both absent, the
    // lookups stop at mine_tv_cart, the 13th one. id is then R.id.mine_tv_cart and getResourceName
    // yields a string of the form package:id/mine_tv_cart, while tv_sh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than a raw integer, so the missing view can
    // be located in fragment_mine2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
