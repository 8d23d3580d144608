package com.cyremex.babasmart.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.goods.VegetableActivity;
import com.cyremex.babasmart.home.life.LifeFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The life tab: its tiles and goods, a category, and binding the user's residential area. */
public class LifeHomeTest extends LifeAppTest {

    /**
     * Finds the LifeFragment among the main screen's fragments and returns its root view, failing
     * if the tab is absent.
     */
    private static View life(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no life tab");
    }

    /**
     * The whole lookup reruns on each poll through rows, so an outer row or inner list that is not
     * laid out yet is found once it exists. For example, position 1 with item_le_recyclerview and
     * count 5 waits for five tiles.
     */
    private static RecyclerView inner(View life, int position, int id, int count) {
        return rows(() -> laid(row(laid(life, R.id.life_recyclerView), position), id), count);
    }

    /**
     * Reads one view's text from every row in adapter order. row scrolls each row into view first.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    @Test
    public void lifeTabShowsTilesGoodsAndTheBoundArea() {
        View life = life(open(MainActivity.class, new Intent()));
        // the server's homestay, forum and photo tiles (types 4, 5, 6) are left out by the app
        assertEquals(List.of("日化用品", "蔬菜", "水果", "商城", "广告投放"), texts(inner(life, 1, R.id.item_le_recyclerview, 5), R.id.item_en_tv_name));
        RecyclerView goods = inner(life, 2, R.id.goods_h_recyclerview, 3);
        assertEquals(List.of("洗衣液 2kg", "本地西红柿", "静宁苹果"), texts(goods, R.id.itemHS_tv_name));
        assertEquals("\uffe5 29.90", text(row(goods, 0), R.id.itemHS_tv_price));
        await("the bound area", () -> "幸福小区".equals(text(life, R.id.tv_area)));
    }

    @Test
    public void vegetableTileListsItsGoodsAndOpensOne() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Row 1 is the 蔬菜 tile, second in the order asserted above.
        tap(row(inner(life(main), 1, R.id.item_le_recyclerview, 5), 1));
        VegetableActivity vegetables = next(main, VegetableActivity.class);
        View tomato = row(rows(() -> laid(vegetables, R.id.recyclerview), 1), 0);
        assertEquals("本地西红柿", text(tomato, R.id.tv_name));
        assertEquals("￥4.50", text(tomato, R.id.tv_price));
        assertEquals("月售300", text(tomato, R.id.tv_sell_count));
        tap(tomato);
        LifeGoodsDetailActivity detail = next(vegetables, LifeGoodsDetailActivity.class);
        View content = row(rows(() -> laid(detail, R.id.goodsD_recyclerview), 4), 1);
        assertEquals("本地西红柿", text(content, R.id.tv_name));
        // The detail shows the price without padding (4.5), while the vegetable list shows 4.50.
        assertEquals("价格：￥ 4.5", text(content, R.id.tv_price));
    }

    @Test
    public void userWithoutAreaIsAskedToBindOne() {
        keep("userAreas");
        synchronized (backend()) {
            // With every area of user 1 removed, the main screen has nothing bound and shows the
            // prompt.
            backend().list("userAreas").removeIf(a -> a.get("_uid").getAsInt() == 1);
        }
        MainActivity main = open(MainActivity.class, new Intent());
        await("the prompt", () -> dialog(R.id.cn_tv_confirm) != null);
        assertEquals("请选择您所在的小区", text(dialog(R.id.cn_tv_confirm), R.id.cn_tv_hint));
        tap(dialog(R.id.cn_tv_confirm).findViewById(R.id.cn_tv_confirm));
        // The title tells a first binding (绑定小区) apart from a change (修改绑定小区, asserted in the next
        // test).
        assertEquals("绑定小区", text(next(main, BindAreaActivity.class), R.id.base_tv_title));
    }

    @Test
    public void bindAnotherAreaOfTheRegionAndTheLifeTabShowsIt() {
        keep("userAreas");
        MainActivity main = open(MainActivity.class, new Intent());
        View life = life(main);
        await("the bound area", () -> "幸福小区".equals(text(life, R.id.tv_area)));
        tap(life.findViewById(R.id.tv_area));
        BindAreaActivity bind = next(main, BindAreaActivity.class);
        assertEquals("修改绑定小区", text(bind, R.id.base_tv_title));
        click(bind, R.id.tv_create);
        CreateAreaActivity create = next(bind, CreateAreaActivity.class);
        click(create, R.id.btn_select);
        // dialogFor turns the picker's absence into false so the wait can keep polling.
        await("the region picker", () -> dialogFor("确定"));
        tap(dialogText("确定"));
        // After a region is picked, the create screen lists two areas labelled with their full
        // region path. Row 1 is 阳光花园.
        RecyclerView areas = rows(() -> laid(create, R.id.bind_recyclerview), 2);
        assertEquals("甘肃省 - 庆阳市 - 西峰区 - 阳光花园", text(row(areas, 1), R.id.tv_name));
        tap(row(areas, 1));
        click(create, R.id.btn_ok);
        await("the binding", () -> toastShown("绑定成功") && create.isFinishing());
        // Binding from the create screen also closes the bind screen behind it.
        assertTrue(bind.isFinishing());
        await("the new area on the life tab", () -> "阳光花园".equals(text(life, R.id.tv_area)));
        // Exactly one record of the user is default, and it is the new area, so the former default
        // was cleared.
        assertEquals(List.of("阳光花园"), quartersOf(mine("userAreas", a -> a.get("isDefault").getAsInt() == 1)));
    }

    @Test
    public void switchTheBoundAreaToAnotherOfTheUsers() {
        keep("userAreas");
        JsonObject other = new JsonObject();
        other.addProperty("id", 2);
        other.addProperty("isDefault", 0);
        other.addProperty("province", "甘肃省");
        other.addProperty("city", "庆阳市");
        other.addProperty("region", "西峰区");
        other.addProperty("quarters", "阳光花园");
        other.addProperty("agentId", "A002");
        seed("userAreas", other);
        // With hadBindArea true the screen opens in change mode and lists the user's two areas:
        // the seeded one and the one added above.
        BindAreaActivity bind = open(BindAreaActivity.class, new Intent().putExtra("hadBindArea", true));
        tap(row(rows(() -> laid(bind, R.id.bind_recyclerview), 2), 1));
        click(bind, R.id.btn_ok);
        await("the change", () -> toastShown("绑定成功") && bind.isFinishing());
        assertEquals(List.of("阳光花园"), quartersOf(mine("userAreas", a -> a.get("isDefault").getAsInt() == 1)));
    }

    /**
     * Turns dialogText's AssertionError into false so await can poll it.
     */
    private static boolean dialogFor(String text) {
        try {
            return dialogText(text) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    private static List<String> quartersOf(List<JsonObject> areas) {
        List<String> out = new ArrayList<>();
        areas.forEach(a -> out.add(a.get("quarters").getAsString()));
        return out;
    }
}
