package app.candidate.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener that ignores every callback and its arguments.
 */
public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i, float f) {
    }
}
