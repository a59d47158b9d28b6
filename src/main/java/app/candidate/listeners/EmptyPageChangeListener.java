/*
 * ViewPager page change listener whose three callbacks do nothing, for places where no reaction to
 * paging is wanted.
 */
package app.candidate.listeners;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
    }
}
