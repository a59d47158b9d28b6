/*
 * Keeps the onboarding screen in step with a five-page ViewPager. While the user drags, it blends
 * the background of the content holder and the content layout between neighbouring entries of the
 * colors array; when a page settles, it stores the page on the activity, updates the indicators,
 * sets that page's fixed color on the same two views and switches the button row between next and
 * skip or done.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.activity.OnboardingActivity;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;
    public final ArgbEvaluator colorEvaluator;
    /**
     * Indexed by page position; onPageScrolled reads up to position + 1, capped at 4, so it needs
     * at least five entries.
     */
    public final int[] colors;
    public final FrameLayout contentLayout;
    /**
     * The five fixed page colors used by onPageSelected for pages 0 to 4; they are separate from
     * the colors array used while scrolling.
     */
    public final int firstPageColor;
    public final int fourthPageColor;
    public final Button skipButton;
    public final int thirdPageColor;
    public final Button doneButton;
    public final ImageButton nextButton;
    public final int finalPageColor;
    public final int secondPageColor;
    public OnboardingPageChangeListener(OnboardingActivity activity, ArgbEvaluator colorEvaluator, int[] colors, FrameLayout contentLayout, int firstPageColor, int secondPageColor, int thirdPageColor, int fourthPageColor, int finalPageColor, ImageButton nextButton, Button doneButton, Button skipButton) {
        this.activity = activity;
        this.colorEvaluator = colorEvaluator;
        this.colors = colors;
        this.contentLayout = contentLayout;
        this.firstPageColor = firstPageColor;
        this.secondPageColor = secondPageColor;
        this.thirdPageColor = thirdPageColor;
        this.fourthPageColor = fourthPageColor;
        this.finalPageColor = finalPageColor;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
        this.skipButton = skipButton;
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    // Blends the background between the colors of the current and the next page.
    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Example: position 1 and offset 0.25 give a color a quarter of the way from colors[1] to
        // colors[2]. On the last page, position 4, there is no next entry, so the color is blended
        // with itself and stays colors[4].
        Object evaluate = this.colorEvaluator.evaluate(Float.valueOf(offset), Integer.valueOf(this.colors[position]), Integer.valueOf(this.colors[position != 4 ? position + 1 : position]));
        int intValue = ((Integer) evaluate).intValue();
        OnboardingActivity onboardingActivity = this.activity;
        int contentHolderId = R.id.onboarding_content_holder;
        // The same color goes to both the holder view and the content layout so they never differ
        // mid-swipe.
        onboardingActivity.findViewById(contentHolderId).setBackgroundColor(intValue);
        this.contentLayout.setBackgroundColor(intValue);
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageSelected(int page) {
        OnboardingActivity onboardingActivity = this.activity;
        // The page is recorded on the activity before the indicators update; a page outside 0 to 4
        // keeps its current background but still updates indicators and buttons.
        onboardingActivity.currentPage = page;
        onboardingActivity.updateIndicators(page);
        if (page != 0) {
            int contentHolderId = R.id.onboarding_content_holder;
            if (page != 1) {
                if (page != 2) {
                    if (page != 3) {
                        if (page == 4) {
                            this.activity.findViewById(contentHolderId).setBackgroundColor(this.finalPageColor);
                            this.contentLayout.setBackgroundColor(this.finalPageColor);
                        }
                    } else {
                        this.activity.findViewById(contentHolderId).setBackgroundColor(this.fourthPageColor);
                        this.contentLayout.setBackgroundColor(this.fourthPageColor);
                    }
                } else {
                    this.activity.findViewById(contentHolderId).setBackgroundColor(this.thirdPageColor);
                    this.contentLayout.setBackgroundColor(this.thirdPageColor);
                }
            } else {
                this.activity.findViewById(contentHolderId).setBackgroundColor(this.secondPageColor);
                this.contentLayout.setBackgroundColor(this.secondPageColor);
            }
        } else {
            this.activity.findViewById(R.id.onboarding_content_holder).setBackgroundColor(this.firstPageColor);
            this.contentLayout.setBackgroundColor(this.firstPageColor);
        }
        // Only the last page shows the done button instead of next and skip.
        // The next and skip buttons are hidden together
        // exactly when done is shown.
        this.nextButton.setVisibility(page == 4 ? View.GONE : View.VISIBLE);
        this.doneButton.setVisibility(page == 4 ? View.VISIBLE : View.GONE);
        this.skipButton.setVisibility(page != 4 ? View.VISIBLE : View.GONE);
    }
}
