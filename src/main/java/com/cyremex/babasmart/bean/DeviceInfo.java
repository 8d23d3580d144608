/*
 * Groups several lists that travel together: two DeviceBean lists (appHomeProduct and list), two
 * HomeBannerBean lists (carouselMap and staticResources) and one YGInfo list. Each accessor stores
 * or returns the list reference as given, so a list that is never set stays null and callers must
 * check for it.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class DeviceInfo {

    private List<DeviceBean> appHomeProduct;

    private List<HomeBannerBean> carouselMap;

    public List<DeviceBean> getAppHomeProduct() {
        return appHomeProduct;
    }

    public void setAppHomeProduct(List<DeviceBean> appHomeProduct) {
        this.appHomeProduct = appHomeProduct;
    }

    public List<HomeBannerBean> getCarouselMap() {
        return carouselMap;
    }

    public void setCarouselMap(List<HomeBannerBean> carouselMap) {
        this.carouselMap = carouselMap;
    }

    /**
     * Some fields are declared between the accessors; carouselMap and staticResources share a type
     * but are separate lists.
     */
    private List<HomeBannerBean> staticResources;
    private List<YGInfo> listInfo;

    public List<YGInfo> getListInfo() {
        return listInfo;
    }

    public void setListInfo(List<YGInfo> listInfo) {
        this.listInfo = listInfo;
    }

    private List<DeviceBean> list;

    public List<DeviceBean> getList() {
        return list;
    }

    public void setList(List<DeviceBean> list) {
        this.list = list;
    }

    public List<HomeBannerBean> getStaticResources() {
        return staticResources;
    }

    public void setStaticResources(List<HomeBannerBean> staticResources) {
        this.staticResources = staticResources;
    }
}
