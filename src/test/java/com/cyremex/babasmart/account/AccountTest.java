package com.cyremex.babasmart.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.AppTest;
import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Random;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** Helpers of the account and Mine tests: users of their own in the stand-in server, typing, dialogs, lists. */
public abstract class AccountTest extends AppTest {

    /** A new user of the stand-in server (password 123456), so that a job that changes a user changes no other test's. */
    protected static JsonObject newUser(int roleId) {
        Backend backend = standIns.backend();
        synchronized (backend) {
            Random random = new Random();
            String phone;
            do {
                phone = "137" + (10000000 + random.nextInt(90000000));
            } while (backend.find("users", "phone", phone) != null);
            JsonObject user = new JsonObject();
            user.addProperty("id", 900000 + backend.list("users").size());
            user.addProperty("phone", phone);
            user.addProperty("password", PASSWORD);
            user.addProperty("nick", "用户" + phone.substring(7));
            user.addProperty("headImg", "");
            user.addProperty("gender", "0");
            user.addProperty("place", "");
            user.addProperty("bornData", "");
            user.addProperty("tenantId", 1);
            user.addProperty("userType", 1);
            user.addProperty("roleId", roleId);
            backend.list("users").add(user);
            return user;
        }
    }

    /** Saves the user's session and profile, as the login screen does. */
    protected static void signInAs(JsonObject user) {
        UserInfoManager.getInstance().putUserToken(standIns.backend().token(user.get("phone").getAsString()));
        UserInfoManager.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class));
    }

    protected static String field(JsonObject record, String key) {
        synchronized (standIns.backend()) {
            return record.has(key) ? record.get(key).getAsString() : "";
        }
    }

    protected static MainActivity openMain() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    protected static void type(Activity activity, int id, String text) {
        seen((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity of that type that {@code from} started (skipping others it started), opened. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = startedIntent(from, type);
        return open(type, intent);
    }

    protected static Intent startedIntent(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Passes the result the started activity set back to the one that started it for that request. */
    protected static void returnResult(Activity caller, Activity started, int requestCode) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen that holds the view with that id (waits for it). */
    protected static Dialog dialogWith(int id) {
        return dialogWith(id, "");
    }

    /**
     * The dialog on screen that holds the view with that id and shows the text (waits for it). Prompts of one layout
     * may be on screen together: the life tab asks a user without a community 请选择您所在的小区 whenever the server
     * answers, before or after the dialog a tap opened.
     */
    protected static Dialog dialogWith(int id, String text) {
        Dialog[] found = new Dialog[1];
        await("a dialog with view " + id + (text.isEmpty() ? "" : " showing " + text), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null && (text.isEmpty() || shows(d.getWindow().getDecorView(), text))) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void clickIn(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        touch(view);
    }

    /** Presses the confirming button of the AlertDialog on screen. */
    protected static void confirm() {
        android.app.AlertDialog alert = (android.app.AlertDialog) dialogWith(android.R.id.button1);
        touch(alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the list to show a row, scrolls to it and gives the row's view at that position. */
    protected static View row(Activity activity, int listId, int position) {
        return rowAt(activity.findViewById(listId), position);
    }

    /** Waits for a row of the list that shows the text, and gives its view. */
    protected static View rowWith(Activity activity, int listId, String text) {
        return rowWhere(activity, listId, "a row with " + text, row -> shows(row, text));
    }

    protected static View rowWhere(Activity activity, int listId, String what, Predicate<View> test) {
        RecyclerView list = activity.findViewById(listId);
        View[] found = new View[1];
        await(what, () -> (found[0] = firstRow(list, test)) != null);
        return found[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
