/*
 * Runs one parameterized case per file in the app's src/main/res/layout folder. Each case inflates
 * the layout into a throwaway parent inside a set-up activity. If a view binding class with the
 * derived name exists, its static bind is then invoked on the inflated view. Cases come from the
 * file names on disk, each matched by reflection to its R.layout field.
 */
package com.cyremex.babasmart;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Every layout of the app inflates; where a databinding class exists for it, its bind() finds every bound view
 * in that layout with the type it casts to.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * name = "{0}" labels each case with the layout's file name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws Exception {
        // the app's own layouts (R.layout also holds the libraries')
        List<Object[]> list = new ArrayList<>();
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.substring(0, file.length() - ".xml".length());
            // Every file must end in .xml and have a matching R.layout field, or getField throws
            // and no case runs.
            list.add(new Object[]{name, R.layout.class.getField(name).getInt(null)});
        }
        return list;
    }

    private final String name;
    private final int id;

    public LayoutsTest(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /** activity_main -> ActivityMainBinding, as the view binding generator names them. */
    private Class<?> bindingClass() {
        // Example: item_goods_list gives ItemGoodsList, then ...databinding.ItemGoodsListBinding.
        // A name with two underscores in a row yields an empty part, and charAt(0) throws.
        StringBuilder sb = new StringBuilder("com.cyremex.babasmart.databinding.");
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(sb.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // With no binding class, the case checks only that the layout inflates.
            return null;
        }
    }

    @Test
    public void inflatesAndBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Layouts that reference theme attributes resolve them against AppTheme through this
        // activity's context.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        // attachToRoot false lets the parent supply LayoutParams without adding the view. A layout
        // rooted in <merge> throws here, since merge needs attachToRoot true.
        View view = inflater.inflate(id, parent, false);
        assertNotNull(view);
        Class<?> binding = bindingClass();
        if (binding != null) {
            // A generated bind throws NullPointerException when a required id is missing, or
            // ClassCastException on a wrong view type; invoke wraps either in
            // InvocationTargetException, failing the case.
            ViewBinding bound = (ViewBinding) binding.getMethod("bind", View.class).invoke(null, view);
            assertNotNull(bound.getRoot());
        }
    }
}
