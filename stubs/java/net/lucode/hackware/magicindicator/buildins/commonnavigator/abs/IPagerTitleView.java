// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title the navigator
// marks as selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index);

    void onDeselected(int index);
}
