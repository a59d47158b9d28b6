package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code item_time_off_upcoming_holidays.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTimeOffUpcomingHolidaysBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final CardView rootView;
    
    /**
     * The binding of the included layout with ID 'no_upcoming_holidays_found'.
     */
    public final TimeOffProfileNothingToShowBinding noUpcomingHolidaysFound;
    
    /**
     * The view with ID 'title_upcoming_holidays'.
     */
    public final TextView titleUpcomingHolidays;
    
    /**
     * The binding of the included layout with ID 'upcoming_holiday_month_first_row'.
     */
    public final UpcomingHolidayMonthBinding upcomingHolidayMonthFirstRow;
    
    /**
     * The binding of the included layout with ID 'upcoming_holiday_month_second_row'.
     */
    public final UpcomingHolidaysMonthRowBinding upcomingHolidayMonthSecondRow;
    
    /**
     * The view with ID 'upcoming_holidays_constraint'.
     */
    public final ConstraintLayout upcomingHolidaysConstraint;
    
    /**
     * The view with ID 'upcoming_holidays_viewAll'.
     */
    public final TextView upcomingHolidaysViewAll;
    
    /**
     * Private so that only bind creates instances, after every view and included layout is found,
     * so no public field is null.
     */
    private ItemTimeOffUpcomingHolidaysBinding(
            CardView rootView,
            TimeOffProfileNothingToShowBinding noUpcomingHolidaysFound,
            TextView titleUpcomingHolidays,
            UpcomingHolidayMonthBinding upcomingHolidayMonthFirstRow,
            UpcomingHolidaysMonthRowBinding upcomingHolidayMonthSecondRow,
            ConstraintLayout upcomingHolidaysConstraint,
            TextView upcomingHolidaysViewAll
    ) {
        this.rootView = rootView;
        this.noUpcomingHolidaysFound = noUpcomingHolidaysFound;
        this.titleUpcomingHolidays = titleUpcomingHolidays;
        this.upcomingHolidayMonthFirstRow = upcomingHolidayMonthFirstRow;
        this.upcomingHolidayMonthSecondRow = upcomingHolidayMonthSecondRow;
        this.upcomingHolidaysConstraint = upcomingHolidaysConstraint;
        this.upcomingHolidaysViewAll = upcomingHolidaysViewAll;
    }
    
    @Override
    public CardView getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTimeOffUpcomingHolidaysBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTimeOffUpcomingHolidaysBinding}
     */
    public static ItemTimeOffUpcomingHolidaysBinding inflate(
            LayoutInflater inflater
    ) {
        // No parent, so the root's layout attributes produce no layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTimeOffUpcomingHolidaysBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTimeOffUpcomingHolidaysBinding}
     */
    public static ItemTimeOffUpcomingHolidaysBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is never asked to attach; parent only supplies layout params, and adding
        // happens below when requested.
        View root = inflater.inflate(R.layout.item_time_off_upcoming_holidays, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTimeOffUpcomingHolidaysBinding}.
     *
     * @param root the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTimeOffUpcomingHolidaysBinding}
     * @throws NullPointerException if any of the required IDs are not found in the layout
     */
    public static ItemTimeOffUpcomingHolidaysBinding bind(
            View root
    ) {
        // id is updated before each lookup so that, when a break leaves the block, it names the
        // view that was not found.
        int id;
        missingId: {
        id = R.id.no_upcoming_holidays_found;
        // A null result skips every later lookup and goes to the exception, so only the first
        // missing ID is reported.
        View noUpcomingHolidaysFound = ViewBindings.findChildViewById(root, id);
        if (noUpcomingHolidaysFound == null) {
            break missingId;
        }
        // The included layout is bound right after it is found, so its own bind runs before the
        // remaining IDs here are checked.
        TimeOffProfileNothingToShowBinding noUpcomingHolidaysFoundBinding = TimeOffProfileNothingToShowBinding.bind(noUpcomingHolidaysFound);
        id = R.id.title_upcoming_holidays;
        TextView titleUpcomingHolidays = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleUpcomingHolidays == null) {
            break missingId;
        }
        id = R.id.upcoming_holiday_month_first_row;
        View upcomingHolidayMonthFirstRow = ViewBindings.findChildViewById(root, id);
        if (upcomingHolidayMonthFirstRow == null) {
            break missingId;
        }
        // The first row is bound with UpcomingHolidayMonthBinding and the second with
        // UpcomingHolidaysMonthRowBinding, so the two included layouts differ and the bindings
        // cannot be swapped.
        UpcomingHolidayMonthBinding upcomingHolidayMonthFirstRowBinding = UpcomingHolidayMonthBinding.bind(upcomingHolidayMonthFirstRow);
        id = R.id.upcoming_holiday_month_second_row;
        View upcomingHolidayMonthSecondRow = ViewBindings.findChildViewById(root, id);
        if (upcomingHolidayMonthSecondRow == null) {
            break missingId;
        }
        UpcomingHolidaysMonthRowBinding upcomingHolidayMonthSecondRowBinding = UpcomingHolidaysMonthRowBinding.bind(upcomingHolidayMonthSecondRow);
        id = R.id.upcoming_holidays_constraint;
        // This ID must belong to a ConstraintLayout, or the cast throws ClassCastException.
        ConstraintLayout upcomingHolidaysConstraint = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (upcomingHolidaysConstraint == null) {
            break missingId;
        }
        id = R.id.upcoming_holidays_viewAll;
        TextView upcomingHolidaysViewAll = (TextView) ViewBindings.findChildViewById(root, id);
        if (upcomingHolidaysViewAll == null) {
            break missingId;
        }
        // The root must be a CardView, or this cast throws ClassCastException.
        return new ItemTimeOffUpcomingHolidaysBinding(
            (CardView) root,
            noUpcomingHolidaysFoundBinding,
            titleUpcomingHolidays,
            upcomingHolidayMonthFirstRowBinding,
            upcomingHolidayMonthSecondRowBinding,
            upcomingHolidaysConstraint,
            upcomingHolidaysViewAll
        );
    }
    // Reached only through break missingId; getResourceName turns the numeric ID into a readable
    // name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
