package com.cyremex.babasmart.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.AppTest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** Base of the life-area job tests: a signed-in user, the server state a test changes put back, list and dialog helpers. */
public abstract class LifeAppTest extends AppTest {
    private final Map<String, List<JsonObject>> kept = new HashMap<>();

    @Before
    public void signedIn() {
        signIn();
    }

    @After
    public void restoreServerState() {
        synchronized (backend()) {
            kept.forEach((coll, records) -> {
                backend().list(coll).clear();
                backend().list(coll).addAll(records);
            });
        }
    }

    protected static Backend backend() {
        return standIns.backend();
    }

    /** Puts these collections of the server back as they are now when the test ends. */
    protected void keep(String... colls) {
        synchronized (backend()) {
            for (String coll : colls) {
                List<JsonObject> copy = new ArrayList<>();
                backend().list(coll).forEach(r -> copy.add(r.deepCopy()));
                kept.put(coll, copy);
            }
        }
    }

    /** The seeded user's records of a collection that match the condition. */
    protected static List<JsonObject> mine(String coll, Predicate<JsonObject> condition) {
        synchronized (backend()) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : backend().list(coll)) {
                if (r.has("_uid") && r.get("_uid").getAsInt() == 1 && condition.test(r)) {
                    out.add(r.deepCopy());
                }
            }
            return out;
        }
    }

    protected static void seed(String coll, JsonObject record) {
        record.addProperty("_uid", 1);
        synchronized (backend()) {
            backend().list(coll).add(record);
        }
    }

    /** The list (its rows are scrolled into view by {@link #row}). */
    protected static RecyclerView laid(View root, int id) {
        return root.findViewById(id);
    }

    protected static RecyclerView laid(Activity activity, int id) {
        return laid(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the list (looked up again each time) shows exactly {@code count} rows. */
    protected static RecyclerView rows(Supplier<RecyclerView> list, int count) {
        RecyclerView[] last = {null};
        await(count + " rows", () -> {
            try {
                last[0] = list.get();
                return last[0].getAdapter() != null && last[0].getAdapter().getItemCount() == count;
            } catch (NullPointerException notYet) {
                return false;
            }
        });
        return last[0];
    }

    protected static View row(RecyclerView list, int position) {
        return rowAt(list, position);
    }

    protected static void tap(View view) {
        touch(view);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown dialog that holds the view, latest first. */
    protected static View dialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    /** Taps the first view showing the text that reacts to taps, or whose ancestor does. */
    protected static void tapText(View root, String text) {
        View found = find(root, text);
        for (int i = 0; found == null && root instanceof RecyclerView && i < ((RecyclerView) root).getAdapter().getItemCount(); i++) {
            found = find(rowAt((RecyclerView) root, i), text);
        }
        if (found == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\"");
        }
        tap(found);
    }

    /** The view of the shown dialogs (latest first) whose text is the given one. */
    protected static View dialogText(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
