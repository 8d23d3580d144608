/*
 * Drives the app from its launcher intent through the splash screen in three cases. Logging in
 * with the known phone and password reaches the main tabs. A wrong password keeps the login screen
 * and shows a refusal toast. A session saved beforehand skips the login screen entirely. Each case
 * that reaches the main activity ends by waiting for the equip tab's product list.
 */
package com.cyremex.babasmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.login.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    private static Intent launcher() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static Activity launch() {
        Intent intent = launcher();
        // Fails early if the manifest's launcher is no longer the splash activity, since every
        // test here assumes that first step.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return open(SplashActivity.class, intent);
    }

    private static void awaitProducts(MainActivity main) {
        // The adapter may still be unset when the wait starts, hence the null check before
        // counting.
        RecyclerView products = main.findViewById(R.id.home_recyclerView);
        // the banner row and the function strip come first, then one cell per product
        await("the equip tab's products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() > 2);
    }

    @Test
    public void startLogsInAndShowsTheMainTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SmartApplication);
        LoginActivity login = next(launch(), LoginActivity.class);
        seen((EditText) login.findViewById(R.id.et_phoneNum)).setText(PHONE);
        seen((EditText) login.findViewById(R.id.et_userPwd)).setText(PASSWORD);
        click(login, R.id.login_cb_agree);
        click(login, R.id.btn_login);
        // A finishing login activity marks success; a refusal would leave it running, and this
        // wait would time out.
        await("login", login::isFinishing);
        awaitProducts(next(login, MainActivity.class));
        // the Umeng common SDK finds its asms package and a push SDK it supports
        assertFalse(toastShown("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        assertFalse(toastShown("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        LoginActivity login = next(launch(), LoginActivity.class);
        seen((EditText) login.findViewById(R.id.et_phoneNum)).setText(PHONE);
        seen((EditText) login.findViewById(R.id.et_userPwd)).setText("wrong");
        click(login, R.id.login_cb_agree);
        click(login, R.id.btn_login);
        await("the refusal", () -> toastShown("账号或密码错误"));
        // The refusal must leave the user on the login screen.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void savedSessionGoesStraightToTheMainTabs() {
        // The session is stored before launch, so the splash activity is expected to go straight
        // to the main activity with no login step.
        signIn();
        awaitProducts(next(launch(), MainActivity.class));
    }
}
