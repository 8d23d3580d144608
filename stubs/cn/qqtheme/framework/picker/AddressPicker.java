// Replacement for AndroidPicker (not served by any registry): linked province/city/county wheels over the given address data.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private int provinceIndex, cityIndex, countyIndex;
    private OnAddressPickListener onAddressPickListener;
    private WheelView cityView, countyView;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /**
     * 隐藏省级滚轮（仍按选中的省列出城市）
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /**
     * 隐藏县级滚轮，选中结果的 county 为 null
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * 按名称选中，名称可以是全称的一部分，例如“广东”
     */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    @Override
    protected List<WheelView> makeWheelViews() {
        if (provinces.isEmpty()) {
            return Collections.emptyList();
        }
        provinceIndex = find(provinces, selectedProvince);
        cityIndex = find(cities(), selectedCity);
        countyIndex = find(counties(), selectedCounty);
        WheelView provinceView = createWheelView();
        cityView = createWheelView();
        countyView = createWheelView();
        provinceView.setItems(names(provinces), provinceIndex);
        provinceView.setOnItemSelectListener(index -> {
            provinceIndex = index;
            cityIndex = 0;
            countyIndex = 0;
            cityView.setItems(names(cities()), 0);
            countyView.setItems(names(counties()), 0);
        });
        cityView.setItems(names(cities()), cityIndex);
        cityView.setOnItemSelectListener(index -> {
            cityIndex = index;
            countyIndex = 0;
            countyView.setItems(names(counties()), 0);
        });
        countyView.setItems(names(counties()), countyIndex);
        countyView.setOnItemSelectListener(index -> countyIndex = index);
        List<WheelView> wheels = new ArrayList<>();
        if (!hideProvince) {
            wheels.add(provinceView);
        }
        wheels.add(cityView);
        if (!hideCounty) {
            wheels.add(countyView);
        }
        return wheels;
    }

    private List<City> cities() {
        List<City> cities = provinces.get(provinceIndex).getCities();
        return cities == null ? Collections.emptyList() : cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        List<County> counties = cities.isEmpty() ? null : cities.get(cityIndex).getCounties();
        return counties == null ? Collections.emptyList() : counties;
    }

    /**
     * 先找同名的，再找名称包含 name 的，都没有时选第一项
     */
    private static int find(List<? extends Area> areas, String name) {
        List<String> names = names(areas);
        int index = names.indexOf(name);
        for (int i = 0; index < 0 && name != null && !name.isEmpty() && i < names.size(); i++) {
            if (names.get(i) != null && names.get(i).contains(name)) {
                index = i;
            }
        }
        return Math.max(index, 0);
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        List<City> cities = cities();
        List<County> counties = counties();
        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex),
                cities.isEmpty() ? null : cities.get(cityIndex),
                hideCounty || counties.isEmpty() ? null : counties.get(countyIndex));
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
