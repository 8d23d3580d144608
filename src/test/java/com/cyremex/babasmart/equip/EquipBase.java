package com.cyremex.babasmart.equip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.AppTest;
import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mq.MQTTManager;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the equip-tab tests: rows of lists and dialogs found by the text they show, the stand-in server's records. */
abstract class EquipBase extends AppTest {

    /** The seeded user's session. */
    @Before
    public void session() {
        signIn();
    }

    /** The view (or one of its children) showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Waits until the list shows a row with the text, and returns it. */
    static View awaitRow(RecyclerView list, String text) {
        View[] found = new View[1];
        await("a row showing " + text, () -> (found[0] = row(list, text)) != null);
        return found[0];
    }

    static void tap(View view) {
        touch(view);
    }

    /** Taps the view showing the text inside root (or the row around it that takes the taps). */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view != root && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            fail("no dialog is showing");
        }
        return dialog.getWindow().getDecorView();
    }

    /** Waits until the dialog shown last holds the view, and returns it. */
    static <T extends View> T awaitDialog(int id) {
        await("a dialog with " + id, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return dialog().findViewById(id);
    }

    /** Waits until the activity starts another of the type, and opens it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        await(type.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** A copy of the stand-in server's record whose key has the value, or null. */
    static JsonObject record(String collection, String key, String value) {
        synchronized (standIns.backend()) {
            JsonObject found = standIns.backend().find(collection, key, value);
            return found == null ? null : found.deepCopy();
        }
    }

    static void awaitMqtt() {
        MQTTManager.getInstance().connect();
        await("the MQTT connection", () -> MQTTManager.getInstance().isConnected());
    }

    /** Opens the main tabs of the signed-in user and taps a shortcut of the equip tab, returning the tab's activity. */
    static MainActivity tapShortcut(String title) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.main_item_equip);
        RecyclerView grid = main.findViewById(R.id.home_recyclerView);
        View strip = awaitRow(grid, title);
        tap(strip, title);
        return main;
    }

    /** The user picks a photo (a small PNG file) in the gallery that the screen opened. */
    static void pickPhoto(Activity from) throws Exception {
        Intent gallery = shadowOf(from).getNextStartedActivity();
        if (gallery == null || !PictureSelectorSupporterActivity.class.getName().equals(gallery.getComponent().getClassName())) {
            fail("the gallery was not opened: " + gallery);
        }
        File file = File.createTempFile("face", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia photo = LocalMedia.create();
        photo.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's loading dialog is gone. */
    static void awaitLoaded(String what) {
        await(what, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String title(Activity activity) {
        return text(activity, R.id.base_tv_title);
    }
}
