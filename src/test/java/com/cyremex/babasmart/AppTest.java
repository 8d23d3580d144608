package com.cyremex.babasmart;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandIns;

/**
 * Base of the job tests: the backend, broker and device stand-ins (stubs/server) run on free ports of this
 * machine, and the app's settings point at them. Answers from the network and MQTT threads reach the screens
 * through the main looper, which {@link #await} runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded user of stubs/server/standin.json. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected static StandIns.Handle standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        if (standIns == null) {
            standIns = StandIns.start(freePort(), freePort());
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds, or fails after 20 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + lastToast() + ")");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Saves a session of the seeded user with the profile, as the login screen does. */
    protected static void signIn() {
        UserInfoManager.getInstance().putUserToken(standIns.backend().token(PHONE));
        for (JsonObject user : standIns.backend().list("users")) {
            if (PHONE.equals(user.get("phone").getAsString())) {
                UserInfoManager.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class));
            }
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The screens a test opened go away with it (no screen of one test still listens for the next one's events). */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.close();
            }
        }
        opened.clear();
    }

    /** The activity that the given one started last, opened (created, started, resumed). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return open(type, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        touch(activity.findViewById(id));
    }

    /**
     * The view as a user finds it: every scrolling container around it is scrolled to it and its window laid out;
     * fails unless it is shown, with a width and a height, inside its window.
     */
    protected static <V extends View> V seen(V view) {
        if (view == null) {
            fail("no such view");
        }
        frame();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        StringBuilder name = new StringBuilder();
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            View at = (View) v;
            name.append(v == view ? "" : " in ").append(v).append(at.getScrollX() != 0 || at.getScrollY() != 0
                    ? " scrolled " + at.getScrollX() + "," + at.getScrollY() : "");
        }
        if (!view.isAttachedToWindow() || !view.isShown()) {
            fail(name + " is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            fail(name + " has no size");
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            fail(name + " lies outside its window");
        }
        return view;
    }

    /** Fails on a control that draws nothing, or a layout that holds nothing a user sees. */
    private static View drawn(View view) {
        if (blank(view)) {
            fail(view + (view instanceof ViewGroup ? " holds nothing a user sees" : " draws nothing"));
        }
        return view;
    }

    /** An image view with no picture or background, a text with no word, a layout with no shown view that draws. */
    private static boolean blank(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && !blank(group.getChildAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null
                || view instanceof TextView && ((TextView) view).getText().length() == 0
                && TextUtils.isEmpty(((TextView) view).getHint());
    }

    /** Lets the next frame draw (the windows measure and lay out their views then). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Taps the view, which must be {@link #seen} and {@link #drawn}. */
    protected static void touch(View view) {
        drawn(seen(view)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a finger on the view, which must be {@link #seen} and {@link #drawn}. */
    protected static void hold(View view) {
        drawn(seen(view)).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the position, scrolled into the list's window (waits for the adapter to hold it). */
    protected static View rowAt(RecyclerView list, int position) {
        // data filled in on another thread is counted before the list hears of it and takes a height
        await("row " + position, () -> {
            frame();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position && list.getHeight() > 0;
        });
        seen(list);
        RecyclerView.ViewHolder[] holder = {null};
        // a list whose data has just changed lays its rows out again in a later frame
        await("row " + position + " laid out", () -> {
            list.scrollToPosition(position);
            frame();
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    /** The first row of the list that passes the test, scrolled into view; null while none does or the list is not laid out yet. */
    protected static View firstRow(RecyclerView list, Predicate<View> test) {
        frame();
        if (list.getHeight() == 0) {
            return null; // rows not laid out yet
        }
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the test has shown this toast (another may have come after it). */
    protected static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }
}
