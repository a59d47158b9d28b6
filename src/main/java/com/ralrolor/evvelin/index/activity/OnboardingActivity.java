/*
 * Shows a five-page walkthrough in a ViewPager whose pages are inflated from parallel title and
 * text arrays. Swipes go to OnboardingPageChangeListener, which gets the activity, the five page
 * colors, the content layout and all three buttons. The Next button moves the pager by
 * pre-incrementing the shared currentPage. Skip and done both hand off to
 * OnboardingFinishListener. A row of five indicator images, taken from the children of the
 * indicator layout, is kept in step through updateIndicators.
 */
package com.ralrolor.evvelin.index.activity;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.R;

import app.ui.OnboardingFinishListener;
import app.ui.OnboardingPageChangeListener;
import ui.ErrorHandlingActivity;

/**
 * Five-page walkthrough shown before the first login. Next moves one page on, skip and done store
 * "onboarding" and return RESULT_OK.
 */
public class OnboardingActivity extends ErrorHandlingActivity {

    /**
     * Sizes the indicator array and the adapter's page count. The colors, TITLES and TEXTS arrays
     * each hold five entries and must stay in step with it.
     */
    public static final int PAGE_COUNT = 5;

    /**
     * Within this class only the Next handler changes it, so Next moves one page on from this
     * value rather than from the pager's own position.
     */
    public int currentPage = 0;
    public ImageView[] indicators;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = findViewById(R.id.onboarding_pager);
        ImageButton nextButton = findViewById(R.id.onboarding_next);
        Button doneButton = findViewById(R.id.onboarding_done);
        Button skipButton = findViewById(R.id.onboarding_skip);
        FrameLayout contentLayout = findViewById(R.id.onboarding_content);
        LinearLayout indicatorLayout = findViewById(R.id.onboarding_indicators);

        indicators = new ImageView[PAGE_COUNT];
        for (int i = 0; i < PAGE_COUNT; i++) {
            // Requires the indicator layout to have at least PAGE_COUNT children, each an
            // ImageView. A missing child is stored as null and fails later in updateIndicators,
            // and a child of another type fails the cast here.
            indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
        }
        // Index i holds the color of page i + 1, which is the order the page-change listener
        // receives them in.
        int[] colors = {
                ContextCompat.getColor(this, R.color.onboarding_page_1),
                ContextCompat.getColor(this, R.color.onboarding_page_2),
                ContextCompat.getColor(this, R.color.onboarding_page_3),
                ContextCompat.getColor(this, R.color.onboarding_page_4),
                ContextCompat.getColor(this, R.color.onboarding_page_5)};
        viewPager.setAdapter(new OnboardingPagerAdapter());
        viewPager.addOnPageChangeListener(new OnboardingPageChangeListener(this, new ArgbEvaluator(), colors, contentLayout,
                colors[0], colors[1], colors[2], colors[3], colors[4], nextButton, doneButton, skipButton));
        // Next shows the following page (currentPage is advanced first).
        nextButton.setOnClickListener(v -> viewPager.setCurrentItem(++currentPage));
        // Skip and done share one listener type and differ only in the 0 or 1 passed with the
        // activity.
        skipButton.setOnClickListener(new OnboardingFinishListener(this, 0));
        doneButton.setOnClickListener(new OnboardingFinishListener(this, 1));
        // Selects the first indicator at start, which matches currentPage = 0.
        updateIndicators(0);
    }

    /**
     * Marks the indicator of the shown page as selected.
     */
    public final void updateIndicators(int page) {
        // Every indicator is reset on each call, so at most one is selected. For example,
        // updateIndicators(2) selects the third image, and a page outside 0..4 leaves all of them
        // unselected.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageResource(i == page ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }

    /**
     * One page per walkthrough step: its title and text.
     */
    public static final class OnboardingPagerAdapter extends PagerAdapter {
        /**
         * Indexed by the pager position, so TITLES and TEXTS need at least PAGE_COUNT entries
         * each.
         */
        private static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2,
                R.string.onboarding_title_3, R.string.onboarding_title_4, R.string.onboarding_title_5};
        private static final int[] TEXTS = {R.string.onboarding_text_1, R.string.onboarding_text_2,
                R.string.onboarding_text_3, R.string.onboarding_text_4, R.string.onboarding_text_5};

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching to the container, then added explicitly below, so the
            // pager's container gets the page exactly once.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_onboarding_page, container, false);
            ((android.widget.TextView) page.findViewById(R.id.onboarding_title)).setText(TITLES[position]);
            ((android.widget.TextView) page.findViewById(R.id.onboarding_text)).setText(TEXTS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }
}
