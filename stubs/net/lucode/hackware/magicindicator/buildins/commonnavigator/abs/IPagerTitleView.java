// Replacement for MagicIndicator (not served by any registry): a tab title told when its page is selected, entered or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 离开的百分比, 0.0f - 1.0f
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 进入的百分比, 0.0f - 1.0f
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
