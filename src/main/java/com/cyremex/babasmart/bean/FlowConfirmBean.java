/*
 * Mirrors a nested shape: a list of goods entries, each with a list of effective-mode entries that
 * hold an old and a new package end time.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class FlowConfirmBean {

    private List<GoodsRelevanceBean> goodsRelevance;

    /**
     * The field has no initializer, so this can return null.
     */
    public List<GoodsRelevanceBean> getGoodsRelevance() {
        return goodsRelevance;
    }

    public static class GoodsRelevanceBean {

        private List<EffectiveModeBean> effectiveMode;

        public List<EffectiveModeBean> getEffectiveMode() {
            return effectiveMode;
        }
    }

    public static class EffectiveModeBean {

        private String oldPackageEndTime;
        private String packageEndTime;

        public String getOldPackageEndTime() {
            return oldPackageEndTime;
        }

        public String getPackageEndTime() {
            return packageEndTime;
        }
    }
}
