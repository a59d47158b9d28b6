/*
 * Binds the time-off balances card, which combines plain views with three nested layouts, each
 * wrapped in its own binding. bind walks eight ids in a fixed order from the CardView root. Each
 * nested layout's view is passed to that binding class's bind as soon as it is found, before the
 * next lookup. The holder is built only when every lookup returns a view, and the inflate methods
 * create the card layout and end in the same bind.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ItemTimeOffBalancesBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the card's root must be a CardView or bind throws
     * ClassCastException.
     */
    private final CardView rootView;
    public final ConstraintLayout balancesConstraint;
    public final TextView balancesHead;
    public final TextView balancesViewAll;
    /**
     * A nested binding rather than a view, so its own children are reached through this object's
     * fields.
     */
    public final TimeOffProfileNothingToShowBinding errorCard;
    /**
     * The first and second rows share one binding class, each bound to a different included view.
     */
    public final TimeoffBalanceRowBinding timeOffFirstItem;
    public final TimeoffBalanceRowBinding timeOffSecondItem;
    public final TextView titleTimeoffBalance;
    public final TextView typeHead;

    private ItemTimeOffBalancesBinding(CardView rootView, ConstraintLayout balancesConstraint, TextView balancesHead, TextView balancesViewAll, TimeOffProfileNothingToShowBinding errorCard, TimeoffBalanceRowBinding timeOffFirstItem, TimeoffBalanceRowBinding timeOffSecondItem, TextView titleTimeoffBalance, TextView typeHead) {
        this.rootView = rootView;
        this.balancesConstraint = balancesConstraint;
        this.balancesHead = balancesHead;
        this.balancesViewAll = balancesViewAll;
        this.errorCard = errorCard;
        this.timeOffFirstItem = timeOffFirstItem;
        this.timeOffSecondItem = timeOffSecondItem;
        this.titleTimeoffBalance = titleTimeoffBalance;
        this.typeHead = typeHead;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffBalancesBinding bind(View view) {
        // i always names the id being searched, so the exception below reports the first view that
        // was not found.
        int i = R.id.balances_constraint;
        ConstraintLayout balancesConstraint = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (balancesConstraint != null) {
            i = R.id.balances_head;
            TextView balancesHead = (TextView) ViewBindings.findChildViewById(view, i);
            if (balancesHead != null) {
                i = R.id.balances_view_all;
                TextView balancesViewAll = (TextView) ViewBindings.findChildViewById(view, i);
                if (balancesViewAll != null) {
                    i = R.id.error_card;
                    // Looked up as a plain View and then wrapped, so bind does not cast this view
                    // to any class itself.
                    View errorCardView = ViewBindings.findChildViewById(view, i);
                    if (errorCardView != null) {
                        // Built right away, so this nested bind runs before the row lookups below;
                        // if it fails, the later ids are never searched.
                        TimeOffProfileNothingToShowBinding errorCard = TimeOffProfileNothingToShowBinding.bind(errorCardView);
                        i = R.id.time_off_first_item;
                        View firstItemView = ViewBindings.findChildViewById(view, i);
                        if (firstItemView != null) {
                            // The same binding class is applied to both row views; the order of
                            // the ids alone decides which row becomes the first and which the
                            // second.
                            TimeoffBalanceRowBinding timeOffFirstItem = TimeoffBalanceRowBinding.bind(firstItemView);
                            i = R.id.time_off_second_item;
                            View secondItemView = ViewBindings.findChildViewById(view, i);
                            if (secondItemView != null) {
                                TimeoffBalanceRowBinding timeOffSecondItem = TimeoffBalanceRowBinding.bind(secondItemView);
                                i = R.id.title_timeoff_balance;
                                TextView titleTimeoffBalance = (TextView) ViewBindings.findChildViewById(view, i);
                                if (titleTimeoffBalance != null) {
                                    i = R.id.type_head;
                                    TextView typeHead = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (typeHead != null) {
                                        // Reached only after all eight lookups and the three
                                        // nested binds have succeeded.
                                        return new ItemTimeOffBalancesBinding((CardView) view, balancesConstraint, balancesHead, balancesViewAll, errorCard, timeOffFirstItem, timeOffSecondItem, titleTimeoffBalance, typeHead);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup in this method falls through to here. For example, if everything up
        // to time_off_first_item is found but time_off_second_item is not, i holds
        // R.id.time_off_second_item and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffBalancesBinding inflate(LayoutInflater layoutInflater) {
        // Given no parent, so the card gets no parent layout parameters and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffBalancesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the parent's layout parameters still apply, then added by hand
        // only when attachToParent is true. That case needs a non-null parent, or addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_balances, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
