/*
 * Gives code that drives the login screen typed, non-null references to the root and eighteen
 * child views of R.layout.activity_login. Either inflate overload builds the view tree and hands
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * resolves each child by ID, passes them all to the private constructor and returns the instance.
 * If any ID is absent, it throws a NullPointerException naming that resource instead, so no
 * instance ever holds a null field.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CountDownTextView;

/**
 * Fields are public and final, so a caller reads, for example, binding.loginEtPhoneNum directly
 * each time instead of repeating findViewById.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, as the ViewBinding interface requires; its
     * declared type is the layout's top-level LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button loginBtnLogin;

    @NonNull
    public final CheckBox loginCbAgree;

    @NonNull
    public final EditText loginEtCode;

    @NonNull
    public final EditText loginEtPhoneNum;

    @NonNull
    public final EditText loginEtPwd;

    @NonNull
    public final ImageView loginIvPwdState;

    @NonNull
    public final RelativeLayout loginRlCode;

    @NonNull
    public final RelativeLayout loginRlPwd;

    @NonNull
    public final TextView loginTvCompany;

    @NonNull
    public final TextView loginTvCountryCode;

    @NonNull
    public final TextView loginTvForgetPwd;

    @NonNull
    public final TextView loginTvHttp;

    @NonNull
    public final TextView loginTvLoginMode;

    @NonNull
    public final TextView loginTvRegister;

    @NonNull
    public final TextView loginTvRegisterEn;

    /**
     * Declared as the app's CountDownTextView, so the assignment in bind casts whatever view has
     * this ID and throws ClassCastException if the layout holds a different class there.
     */
    @NonNull
    public final CountDownTextView loginTvSendCode;

    @NonNull
    public final TextView userXieyi;

    @NonNull
    public final TextView userYinsi;

    /**
     * Private so instances come only from bind, which has already rejected every null; the
     * constructor just stores the references in the matching fields.
     */
    private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button loginBtnLogin,
            @NonNull CheckBox loginCbAgree, @NonNull EditText loginEtCode, @NonNull EditText loginEtPhoneNum,
            @NonNull EditText loginEtPwd, @NonNull ImageView loginIvPwdState, @NonNull RelativeLayout loginRlCode,
            @NonNull RelativeLayout loginRlPwd, @NonNull TextView loginTvCompany, @NonNull TextView loginTvCountryCode,
            @NonNull TextView loginTvForgetPwd, @NonNull TextView loginTvHttp, @NonNull TextView loginTvLoginMode,
            @NonNull TextView loginTvRegister, @NonNull TextView loginTvRegisterEn,
            @NonNull CountDownTextView loginTvSendCode, @NonNull TextView userXieyi, @NonNull TextView userYinsi) {
        this.rootView = rootView;
        this.loginBtnLogin = loginBtnLogin;
        this.loginCbAgree = loginCbAgree;
        this.loginEtCode = loginEtCode;
        this.loginEtPhoneNum = loginEtPhoneNum;
        this.loginEtPwd = loginEtPwd;
        this.loginIvPwdState = loginIvPwdState;
        this.loginRlCode = loginRlCode;
        this.loginRlPwd = loginRlPwd;
        this.loginTvCompany = loginTvCompany;
        this.loginTvCountryCode = loginTvCountryCode;
        this.loginTvForgetPwd = loginTvForgetPwd;
        this.loginTvHttp = loginTvHttp;
        this.loginTvLoginMode = loginTvLoginMode;
        this.loginTvRegister = loginTvRegister;
        this.loginTvRegisterEn = loginTvRegisterEn;
        this.loginTvSendCode = loginTvSendCode;
        this.userXieyi = userXieyi;
        this.userYinsi = userYinsi;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root that bind received, so after inflate(...) with attachToParent false it
        // stays detached until the caller adds it to a window or parent.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps LayoutInflater.inflate returning the new root instead of the
        // parent, while a non-null parent still supplies matching LayoutParams; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with null, this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the LinearLayoutCompat at the top of activity_login; the lookups
     * search its subtree, and a root of another type passes them but fails the cast at the
     * constructor call with ClassCastException.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out to report its ID.
        int id;
        // id is set just before each lookup, so after a break it names the view that failed. For
        // example, with login_et_pwd absent, the four earlier lookups succeed, the fifth breaks,
        // and id still equals R.id.login_et_pwd.
        missingId: {
            id = R.id.login_btn_login;
            Button loginBtnLogin = rootView.findViewById(id);
            if (loginBtnLogin == null) {
                break missingId;
            }

            id = R.id.login_cb_agree;
            CheckBox loginCbAgree = rootView.findViewById(id);
            if (loginCbAgree == null) {
                break missingId;
            }

            id = R.id.login_et_code;
            EditText loginEtCode = rootView.findViewById(id);
            if (loginEtCode == null) {
                break missingId;
            }

            id = R.id.login_et_phoneNum;
            EditText loginEtPhoneNum = rootView.findViewById(id);
            if (loginEtPhoneNum == null) {
                break missingId;
            }

            id = R.id.login_et_pwd;
            EditText loginEtPwd = rootView.findViewById(id);
            if (loginEtPwd == null) {
                break missingId;
            }

            id = R.id.login_iv_pwd_state;
            ImageView loginIvPwdState = rootView.findViewById(id);
            if (loginIvPwdState == null) {
                break missingId;
            }

            id = R.id.login_rl_code;
            RelativeLayout loginRlCode = rootView.findViewById(id);
            if (loginRlCode == null) {
                break missingId;
            }

            id = R.id.login_rl_pwd;
            RelativeLayout loginRlPwd = rootView.findViewById(id);
            if (loginRlPwd == null) {
                break missingId;
            }

            id = R.id.login_tv_company;
            TextView loginTvCompany = rootView.findViewById(id);
            if (loginTvCompany == null) {
                break missingId;
            }

            id = R.id.login_tv_country_code;
            TextView loginTvCountryCode = rootView.findViewById(id);
            if (loginTvCountryCode == null) {
                break missingId;
            }

            id = R.id.login_tv_forget_pwd;
            TextView loginTvForgetPwd = rootView.findViewById(id);
            if (loginTvForgetPwd == null) {
                break missingId;
            }

            id = R.id.login_tv_http;
            TextView loginTvHttp = rootView.findViewById(id);
            if (loginTvHttp == null) {
                break missingId;
            }

            id = R.id.login_tv_login_mode;
            TextView loginTvLoginMode = rootView.findViewById(id);
            if (loginTvLoginMode == null) {
                break missingId;
            }

            id = R.id.login_tv_register;
            TextView loginTvRegister = rootView.findViewById(id);
            if (loginTvRegister == null) {
                break missingId;
            }

            id = R.id.login_tv_register_en;
            TextView loginTvRegisterEn = rootView.findViewById(id);
            if (loginTvRegisterEn == null) {
                break missingId;
            }

            id = R.id.login_tv_send_code;
            CountDownTextView loginTvSendCode = rootView.findViewById(id);
            if (loginTvSendCode == null) {
                break missingId;
            }

            id = R.id.user_xieyi;
            TextView userXieyi = rootView.findViewById(id);
            if (userXieyi == null) {
                break missingId;
            }

            id = R.id.user_yinsi;
            TextView userYinsi = rootView.findViewById(id);
            if (userYinsi == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups return non-null. Arguments must follow the
            // constructor's order exactly; many share the type TextView, so swapping two would
            // compile and bind the wrong views.
            return new ActivityLoginBinding((LinearLayoutCompat) rootView, loginBtnLogin, loginCbAgree, loginEtCode,
                    loginEtPhoneNum, loginEtPwd, loginIvPwdState, loginRlCode, loginRlPwd, loginTvCompany,
                    loginTvCountryCode, loginTvForgetPwd, loginTvHttp, loginTvLoginMode, loginTvRegister,
                    loginTvRegisterEn, loginTvSendCode, userXieyi, userYinsi);
        }
        // getResourceName turns the numeric ID into package:type/entry text ending in
        // id/login_et_pwd or similar, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never get a partly bound object; the exception type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
