package app.ui;

import android.animation.ArgbEvaluator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.activity.OnboardingActivity;

/**
 * Syncs onboarding page changes with the background color and the button visibility for five
 * pages, indexed 0 to 4.
 */
public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;
    public final ArgbEvaluator colorEvaluator;
    public final int[] colors;
    public final FrameLayout contentLayout;
    public final int firstPageColor;
    public final int fourthPageColor;
    public final Button skipButton;
    public final int thirdPageColor;
    public final Button doneButton;
    public final ImageButton nextButton;
    public final int finalPageColor;
    public final int secondPageColor;
    public OnboardingPageChangeListener(OnboardingActivity activity, ArgbEvaluator colorEvaluator, int[] colors, FrameLayout frameLayout, int firstPageColor, int secondPageColor, int thirdPageColor, int fourthPageColor, int finalPageColor, ImageButton imageButton, Button button, Button button2) {
        this.activity = activity;
        this.colorEvaluator = colorEvaluator;
        this.colors = colors;
        this.contentLayout = frameLayout;
        this.firstPageColor = firstPageColor;
        this.secondPageColor = secondPageColor;
        this.thirdPageColor = thirdPageColor;
        this.fourthPageColor = fourthPageColor;
        this.finalPageColor = finalPageColor;
        this.nextButton = imageButton;
        this.doneButton = button;
        this.skipButton = button2;
    }

    /**
     * Scroll state changes need no handling here.
     */
    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    // Blends the background between the colors of the current and the next page.
    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Blends colors[position] toward the next page's color by offset. At position 4 there is
        // no next page, so colors needs at least five entries. For example, offset 0.5 gives the
        // midpoint between the colors of pages 1 and 2.
        Object evaluate = this.colorEvaluator.evaluate(Float.valueOf(offset), Integer.valueOf(this.colors[position]), Integer.valueOf(this.colors[position != 4 ? position + 1 : position]));
        int intValue = ((Integer) evaluate).intValue();
        OnboardingActivity onboardingActivity = this.activity;
        int contentHolderId = R.id.onboarding_content_holder;
        // The content holder and the content layout always get the same color, so they never
        // differ mid-swipe.
        onboardingActivity.findViewById(contentHolderId).setBackgroundColor(intValue);
        FrameLayout frameLayout = this.contentLayout;
        frameLayout.setBackgroundColor(intValue);
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageSelected(int page) {
        OnboardingActivity onboardingActivity = this.activity;
        // The page is stored on the activity before the indicators are updated, so both agree.
        onboardingActivity.currentPage = page;
        onboardingActivity.updateIndicators(page);
        // Each of pages 0 to 4 sets its fixed color, which clears any blend left from scrolling.
        // Any other page value leaves the color unchanged.
        if (page != 0) {
            int contentHolderId = R.id.onboarding_content_holder;
            if (page != 1) {
                if (page != 2) {
                    if (page != 3) {
                        if (page == 4) {
                            this.activity.findViewById(contentHolderId).setBackgroundColor(this.finalPageColor);
                            FrameLayout frameLayout = this.contentLayout;
                            frameLayout.setBackgroundColor(this.finalPageColor);
                        }
                    } else {
                        this.activity.findViewById(contentHolderId).setBackgroundColor(this.fourthPageColor);
                        FrameLayout frameLayout2 = this.contentLayout;
                        frameLayout2.setBackgroundColor(this.fourthPageColor);
                    }
                } else {
                    this.activity.findViewById(contentHolderId).setBackgroundColor(this.thirdPageColor);
                    FrameLayout frameLayout3 = this.contentLayout;
                    frameLayout3.setBackgroundColor(this.thirdPageColor);
                }
            } else {
                this.activity.findViewById(contentHolderId).setBackgroundColor(this.secondPageColor);
                FrameLayout frameLayout4 = this.contentLayout;
                frameLayout4.setBackgroundColor(this.secondPageColor);
            }
        } else {
            this.activity.findViewById(R.id.onboarding_content_holder).setBackgroundColor(this.firstPageColor);
            FrameLayout frameLayout5 = this.contentLayout;
            frameLayout5.setBackgroundColor(this.firstPageColor);
        }
        // Only the last page shows the done button instead of next and skip.
        ImageButton imageButton = this.nextButton;
        // 8 is View.GONE and 0 is View.VISIBLE. The next and skip buttons are hidden together
        // exactly when done is shown.
        imageButton.setVisibility(page == 4 ? 8 : 0);
        Button button = this.doneButton;
        button.setVisibility(page == 4 ? 0 : 8);
        Button button2 = this.skipButton;
        button2.setVisibility(page != 4 ? 0 : 8);
    }
}
