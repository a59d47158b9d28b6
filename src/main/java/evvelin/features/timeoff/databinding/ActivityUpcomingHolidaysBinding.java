/*
 * Binds the upcoming holidays layout to typed fields. inflate builds the view tree and passes the
 * root to bind. bind checks six children in a fixed order: toolbar, scroll view, shimmer, swipe
 * layout, container and error layout. The toolbar, shimmer and error layout are included layouts
 * wrapped in their own bindings; the other three are kept as plain views. A binding is returned
 * only when all six are found; otherwise bind throws naming the first missing id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.upcomingHolidays.view.StickyScrollView;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class ActivityUpcomingHolidaysBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout; bind's cast enforces that type.
     */
    private final ConstraintLayout rootView;

    public final CustomToolbarBinding toolbar;

    /**
     * The custom scroll view, stored directly with no nested binding.
     */
    public final StickyScrollView upcomingHolidayScroll;

    public final UpcomingHolidaysShimmerLayoutBinding upcomingHolidayShimmer;

    /**
     * Stored directly; bind casts it to SwipeRefreshLayout, so the view with that id must be of
     * that type.
     */
    public final SwipeRefreshLayout upcomingHolidaySwipe;

    /**
     * The container LinearLayout, held as a plain view.
     */
    public final LinearLayout upcomingHolidaysContainer;

    public final LayoutCommonErrorBinding upcomingHolidaysErrorLayout;

    private ActivityUpcomingHolidaysBinding(ConstraintLayout rootView, CustomToolbarBinding toolbar,
            StickyScrollView upcomingHolidayScroll,
            UpcomingHolidaysShimmerLayoutBinding upcomingHolidayShimmer,
            SwipeRefreshLayout upcomingHolidaySwipe, LinearLayout upcomingHolidaysContainer,
            LayoutCommonErrorBinding upcomingHolidaysErrorLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.upcomingHolidayScroll = upcomingHolidayScroll;
        this.upcomingHolidayShimmer = upcomingHolidayShimmer;
        this.upcomingHolidaySwipe = upcomingHolidaySwipe;
        this.upcomingHolidaysContainer = upcomingHolidaysContainer;
        this.upcomingHolidaysErrorLayout = upcomingHolidaysErrorLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUpcomingHolidaysBinding inflate(LayoutInflater inflater) {
        // Leaves the view detached with no container layout parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityUpcomingHolidaysBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root, then adds it to parent only
        // on request; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_upcoming_holidays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpcomingHolidaysBinding bind(View rootView) {
        // Updated before every lookup, so on failure it still holds the id that came back null.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Binding the toolbar at once means a view missing inside it throws from
                // CustomToolbarBinding.bind before the scroll view is checked.
                CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                id = R.id.upcoming_holiday_scroll;
                // The cast raises ClassCastException if this id belongs to a view of another
                // class.
                StickyScrollView upcomingHolidayScroll = (StickyScrollView) ViewBindings.findChildViewById(rootView, id);
                if (upcomingHolidayScroll != null) {
                    id = R.id.upcoming_holiday_shimmer;
                    View upcomingHolidayShimmer = ViewBindings.findChildViewById(rootView, id);
                    if (upcomingHolidayShimmer != null) {
                        UpcomingHolidaysShimmerLayoutBinding binding_upcomingHolidayShimmer = UpcomingHolidaysShimmerLayoutBinding.bind(upcomingHolidayShimmer);
                        id = R.id.upcomingHolidaySwipe;
                        // Note the lookup uses upcomingHolidaySwipe, while the other ids here use
                        // underscores.
                        SwipeRefreshLayout upcomingHolidaySwipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (upcomingHolidaySwipe != null) {
                            id = R.id.upcoming_holidays_container;
                            LinearLayout upcomingHolidaysContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (upcomingHolidaysContainer != null) {
                                id = R.id.upcoming_holidays_error_layout;
                                View upcomingHolidaysErrorLayout = ViewBindings.findChildViewById(rootView, id);
                                if (upcomingHolidaysErrorLayout != null) {
                                    LayoutCommonErrorBinding binding_upcomingHolidaysErrorLayout = LayoutCommonErrorBinding.bind(upcomingHolidaysErrorLayout);
                                    // The nested ifs have no break statements. A failed check
                                    // falls to the end of each enclosing block and so leaves the
                                    // labeled block, with the same effect as break.
                                    return new ActivityUpcomingHolidaysBinding((ConstraintLayout) rootView, binding_toolbar, upcomingHolidayScroll, binding_upcomingHolidayShimmer, upcomingHolidaySwipe, upcomingHolidaysContainer, binding_upcomingHolidaysErrorLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the shimmer is absent, id still holds upcoming_holiday_shimmer and the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
