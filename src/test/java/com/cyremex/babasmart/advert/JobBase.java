package com.cyremex.babasmart.advert;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.AppTest;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Base of the advert and video job tests: the seeded user is signed in with the profile the login screen saves. */
abstract class JobBase extends AppTest {

    @Before
    public void session() {
        signIn();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The records of a server collection that match. */
    static List<JsonObject> records(String collection, Predicate<JsonObject> filter) {
        synchronized (standIns.backend()) {
            return new ArrayList<>(standIns.backend().list(collection)).stream().filter(filter).collect(Collectors.toList());
        }
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Lets frames and short delays run (the looper's clock stands still otherwise). */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row at pos of a list, once the list holds it, scrolled into view. */
    static View row(RecyclerView list, int pos) {
        View row = rowAt(list, pos);
        frames();
        return row;
    }

    static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        touch(view);
    }

    /** The dialog shown last (it must be showing). */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The view of a dialog (or any tree) that shows the given text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
