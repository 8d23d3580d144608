package com.cyremex.babasmart.equip;

import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.DeviceActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DebugTmpTest extends EquipBase {
    static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "")
                + (v.getId() > 0x7f000000 ? " id=" + v.getResources().getResourceEntryName(v.getId()) : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void debug() throws Exception {
        signIn();
        DeviceActivity d = open(DeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class).putExtra("equipmentId", 1057).putExtra("equipmentName", "x"));
        RecyclerView rv = d.findViewById(R.id.existD_recyclerView);
        await("x", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 5; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(200); }
        dump(d.getWindow().getDecorView(), "");
        MainActivity m = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView g = m.findViewById(R.id.home_recyclerView);
        await("y", () -> g.getAdapter().getItemCount() > 2);
        for (int i = 0; i < 5; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(200); }
        dump(g, "");
    }
}
