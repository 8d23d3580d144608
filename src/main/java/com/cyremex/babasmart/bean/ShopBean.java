/*
 * One shop page section: dataType and dataTitle label the section, while four lists carry its
 * content, one of LoopBean items and three of RecommendBean items. Each setter stores the
 * reference it is given, so later changes to that list show through the bean.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class ShopBean {

    private String dataType;
    private String dataTitle;
    /**
     * Any of the four lists is null until its setter runs.
     */
    private List<LoopBean> loopList;
    private List<RecommendBean> recommendList;
    private List<RecommendBean> superList;
    private List<RecommendBean> otherList;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public List<LoopBean> getLoopList() {
        return loopList;
    }

    public void setLoopList(List<LoopBean> loopList) {
        this.loopList = loopList;
    }

    public List<RecommendBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<RecommendBean> getSuperList() {
        return superList;
    }

    public void setSuperList(List<RecommendBean> superList) {
        this.superList = superList;
    }

    public List<RecommendBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<RecommendBean> otherList) {
        this.otherList = otherList;
    }
}
