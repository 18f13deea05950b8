// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the current
// tab; it follows the pager events and the title positions the navigator hands it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title, in the indicator's own coordinates, in tab order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
