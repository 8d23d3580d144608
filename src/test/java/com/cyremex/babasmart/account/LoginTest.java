/*
 * Exercises the login screen and the screens it opens, reading codes straight from the backend in
 * place of what a user would get by SMS or see in a captcha picture. Each SMS code is awaited
 * together with the screen's confirming toast, so a test types a code only after the app has
 * acknowledged sending it. Tests that change a user's record make a new user first, and the others
 * use the shared phone and password. The last test stores an unusable token to check that the main
 * screen sends the user to a separate login screen and clears the token.
 */
package com.cyremex.babasmart.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.login.ForgetPwdActivity;
import com.cyremex.babasmart.login.JZHLoginActivity;
import com.cyremex.babasmart.login.LoginActivity;
import com.cyremex.babasmart.login.RegisterAccountActivity;
import com.cyremex.babasmart.login.SelectCountryActivity;
import com.cyremex.babasmart.mine.UserPrivacyPolicyActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.google.gson.JsonObject;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login screens: SMS login, country code, register, forgot password, policy pages, forced re-login. */
public class LoginTest extends AccountTest {

    /**
     * Opens the login screen directly, skipping the splash activity.
     */
    private static LoginActivity openLogin() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * The before argument is the code already held for that phone, or null. The wait needs a
     * different code, so a code left over from earlier is never reused.
     */
    private static String newSms(String phone, String before) {
        // the code is issued, and the screen has the answer (its toast: the server's message or its own)
        String sent = RuntimeEnvironment.getApplication().getString(R.string.send_ok);
        // Either toast counts: the app's own send_ok string or the server's message.
        await("the SMS code for " + phone, () -> standIns.backend().smsCode(phone) != null
                && !Objects.equals(standIns.backend().smsCode(phone), before)
                && (sent.equals(lastToast()) || "验证码已发送".equals(lastToast())));
        return standIns.backend().smsCode(phone);
    }

    /** Answers the captcha of the ImageCodeDialog on screen with what the server drew for that phone. */
    private static void answerCaptcha(String phone) {
        // The captcha dialog is found by its picture view. The picture must be loaded before the
        // answer, which the backend generated for this phone, is typed.
        Dialog captcha = dialogWith(R.id.iv_cal);
        await("the captcha picture", () -> ((ImageView) captcha.findViewById(R.id.iv_cal)).getDrawable() != null);
        seen((EditText) captcha.findViewById(R.id.et_result)).setText(standIns.backend().captchaCode(phone));
        clickIn(captcha, R.id.btn_commit);
        // A correct answer closes the dialog at once, before the SMS request completes.
        assertFalse(captcha.isShowing());
    }

    @Test
    public void logInWithAnSmsCode() {
        LoginActivity login = openLogin();
        // Switches the screen to code mode, so the SMS code field is used instead of the password.
        click(login, R.id.login_tv_login_mode);
        type(login, R.id.et_phoneNum, PHONE);
        String before = standIns.backend().smsCode(PHONE);
        click(login, R.id.tv_sendCode);
        type(login, R.id.et_code, newSms(PHONE, before));
        click(login, R.id.login_cb_agree);
        click(login, R.id.btn_login);
        await("login", login::isFinishing);
        next(login, MainActivity.class);
        // The saved session's phone shows that the login stored the profile and did not merely
        // finish the screen.
        assertEquals(PHONE, UserInfoManager.getInstance().getUserPhone());
    }

    @Test
    public void loginWaitsForTheAgreement() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phoneNum, PHONE);
        type(login, R.id.et_userPwd, PASSWORD);
        // The agreement box is left unticked, so the tap must be refused with the login_select
        // toast and the screen must stay open.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_select), lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void pickACountryCode() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_countryCode);
        SelectCountryActivity countries = started(login, SelectCountryActivity.class);
        // Row 1 is expected to carry +852. The picker finishes itself on the tap, and its result
        // is then delivered by hand.
        touch(row(countries, R.id.selectC_recyclerView, 1));
        assertTrue(countries.isFinishing());
        // The result is passed back under request code 110, the code this test expects the login
        // screen to have used for the picker.
        returnResult(login, countries, 110);
        assertEquals("+852", text(login, R.id.tv_countryCode));
    }

    @Test
    public void registerWithCaptchaAndSmsCode() {
        LoginActivity login = openLogin();
        click(login, R.id.login_tv_register_en);
        RegisterAccountActivity register = started(login, RegisterAccountActivity.class);
        // A random number with the 136 prefix, which newUser never uses, so it is almost surely
        // unregistered; the backend lookup afterwards confirms the registration.
        String phone = "136" + (10000000 + new java.util.Random().nextInt(90000000));
        type(register, R.id.reg_et_phoneNum, phone);
        click(register, R.id.reg_tv_send_code);
        answerCaptcha(phone);
        // Null as before, since no code exists yet for a new number.
        type(register, R.id.reg_et_code, newSms(phone, null));
        type(register, R.id.reg_et_pwd, "654321");
        click(register, R.id.reg_btn_login);
        await("registration", register::isFinishing);
        assertEquals(register.getString(R.string.operate_ok), lastToast());
        JsonObject user = standIns.backend().find("users", "phone", phone);
        assertNotNull(user);
        assertEquals("654321", field(user, "password"));
    }

    @Test
    public void aWrongCaptchaSendsNoSms() {
        RegisterAccountActivity register = open(RegisterAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class));
        // An existing user's number, so the failure can only come from the captcha.
        String phone = newUser(0).get("phone").getAsString();
        type(register, R.id.reg_et_phoneNum, phone);
        click(register, R.id.reg_tv_send_code);
        Dialog captcha = dialogWith(R.id.et_result);
        await("the captcha", () -> standIns.backend().captchaCode(phone) != null);
        // Picks an answer that surely differs from the real code, whatever that code is.
        String wrong = standIns.backend().captchaCode(phone).equals("0000") ? "1111" : "0000";
        seen((EditText) captcha.findViewById(R.id.et_result)).setText(wrong);
        clickIn(captcha, R.id.btn_commit);
        await("the refusal", () -> toastShown("图形验证码错误"));
        // No SMS code was issued for the phone, which shows the request stopped at the captcha.
        assertEquals(null, standIns.backend().smsCode(phone));
    }

    @Test
    public void resetAForgottenPassword() {
        // A user of its own, since the reset changes the stored password.
        String phone = newUser(0).get("phone").getAsString();
        LoginActivity login = openLogin();
        click(login, R.id.login_tv_forget_pwd);
        ForgetPwdActivity forget = started(login, ForgetPwdActivity.class);
        type(forget, R.id.login_et_phoneNum, phone);
        click(forget, R.id.login_tv_send_code);
        answerCaptcha(phone);
        type(forget, R.id.login_et_code, newSms(phone, null));
        type(forget, R.id.login_et_pwd, "888888");
        click(forget, R.id.login_btn_login);
        await("the new password", forget::isFinishing);
        assertEquals(forget.getString(R.string.save_ok), lastToast());
        assertEquals("888888", field(standIns.backend().find("users", "phone", phone), "password"));
    }

    @Test
    public void readThePrivacyPolicyAndTheAgreement() {
        LoginActivity login = openLogin();
        click(login, R.id.user_yinsi);
        UserPrivacyPolicyActivity policy = started(login, UserPrivacyPolicyActivity.class);
        assertEquals(policy.getString(R.string.private_policy), text(policy, R.id.base_tv_title));
        // The WebView shadow records the last URL loaded, which tells the two pages apart because
        // both use the same activity and title view.
        assertEquals("http://app.example/privacy", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        // Both links are tapped on the same login screen that is still open; started skips any
        // intent that is not for the policy activity.
        click(login, R.id.user_xieyi);
        UserPrivacyPolicyActivity agreement = started(login, UserPrivacyPolicyActivity.class);
        assertEquals(agreement.getString(R.string.user_protocol), text(agreement, R.id.base_tv_title));
        assertEquals("http://app.example/useragreement", shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        // The backend does not accept this token, so opening the main screen with it should lead
        // to the separate login activity.
        UserInfoManager.getInstance().putUserToken("expired");
        MainActivity main = openMain();
        JZHLoginActivity relogin = started(main, JZHLoginActivity.class);
        // The token is already cleared before the user logs in again.
        assertEquals("", UserInfoManager.getInstance().getToken());
        type(relogin, R.id.login_et_phoneNum, PHONE);
        type(relogin, R.id.login_et_pwd, PASSWORD);
        click(relogin, R.id.login_cb_agree);
        click(relogin, R.id.login_btn_login);
        await("login", relogin::isFinishing);
        // After logging in again, the main activity is started anew from the relogin screen.
        started(relogin, MainActivity.class);
        assertFalse(UserInfoManager.getInstance().getToken().isEmpty());
    }
}
