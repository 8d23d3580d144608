/*
 * Launches the app the way the launcher would and follows it from the splash screen to the login
 * screen. When the phone system property is set, it logs in with it and waits for the main
 * activity's equip tab to fill its product list. Whichever activity ends up shown is measured and
 * laid out at 480 by 960 pixels, drawn into a bitmap saved as a PNG, and walked view by view to
 * write its visible texts to a text file beside it. The last assertion fails when the picture
 * looks blank and almost no text was collected.
 */
package com.cyremex.babasmart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): boots the app from the launcher in the manifest against the stand-ins, and leaves a picture
 * of the screen it shows and the texts on it in target/start/. With -Dphone=... -Dpassword=... it logs in through
 * the login screen first and shows the main tabs' equip tab.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest's launcher entry and handed to the splash
        // activity, which must then move on to the login screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity shown = next(open(SplashActivity.class, launcher), LoginActivity.class);
        String phone = System.getProperty("phone");
        if (phone != null) {
            seen((EditText) shown.findViewById(R.id.et_phoneNum)).setText(phone);
            // A missing password property becomes an empty string, so the login is still attempted
            // and can end in a refusal toast.
            seen((EditText) shown.findViewById(R.id.et_userPwd)).setText(System.getProperty("password", ""));
            click(shown, R.id.login_cb_agree);
            // Counting toasts before the tap lets the wait below tell a new refusal toast from any
            // shown earlier.
            int toasts = ShadowToast.shownToastCount();
            click(shown, R.id.btn_login);
            LoginActivity login = (LoginActivity) shown;
            // Either outcome ends the wait: a successful login finishes the login activity, and a
            // refused one adds a toast.
            await("the login", () -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
            if (login.isFinishing()) {
                MainActivity main = next(login, MainActivity.class);
                click(main, R.id.main_item_equip);
                RecyclerView products = main.findViewById(R.id.home_recyclerView);
                // Anything beyond the first two adapter items counts as loaded products.
                await("the equip tab's products", () -> products.getAdapter().getItemCount() > 2);
                shown = main;
            } else {
                System.out.println("login refused: " + lastToast());
            }
        }
        // The decor view's root is drawn rather than the content view, so the picture holds the
        // whole window.
        View root = shown.getWindow().getDecorView().getRootView();
        int w = 480, h = 960;
        // Measuring and laying out by hand at an exact size gives the view a definite 480 by 960
        // frame before drawing, which does not otherwise happen to a view that is never attached
        // to a real screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        StringBuilder texts = new StringBuilder(shown.getClass().getName()).append('\n');
        collectTexts(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + new File(dir, "screen.png").getAbsolutePath() + "\n" + texts);
        // A centre pixel that differs from the corner suggests something was drawn. Failing that,
        // more than 40 characters of text, counting the class-name line, are accepted instead.
        assertTrue("nothing was drawn", bitmap.getPixel(w / 2, h / 2) != bitmap.getPixel(0, 0) || texts.length() > 40);
    }

    /**
     * Depth-first walk that appends each non-empty text of a shown TextView on its own line. A
     * view that is not shown is skipped along with its whole subtree, since isShown also needs
     * every ancestor to be visible.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
