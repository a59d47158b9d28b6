/*
 * Wraps an inflated filter popup in typed fields. bind looks up the bottom bar first and its three
 * buttons inside it, then the search box, clear icon, scroll view, flow layout, empty-state root
 * and bar container under the root. Every lookup goes through require, so the first absent ID
 * stops the bind with a NullPointerException naming that resource. No inflate is offered, so
 * callers must already have the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.view.EmployeeFilterFlowLayout;

/**
 * Binding of fragment_employee_filter_popup: the local search box, the flow of filter values, the
 * empty state and the bottom bar with clear, cancel and apply.
 */
public final class EmployeeFilterBinding implements ViewBinding {

    /** The bottom bar with its three buttons. */
    public static final class BottomLayoutBinding implements ViewBinding {
        public final LinearLayout rootView;
        public final Button applyButton;
        public final Button cancelButton;
        public final Button clearButton;

        /**
         * Package-private, so only EmployeeFilterBinding.bind creates it, after finding each
         * button inside the bar.
         */
        BottomLayoutBinding(LinearLayout rootView, Button applyButton, Button cancelButton, Button clearButton) {
            this.rootView = rootView;
            this.applyButton = applyButton;
            this.cancelButton = cancelButton;
            this.clearButton = clearButton;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    public final LinearLayout rootView;
    public final EditText localSearchFilter;
    public final ImageView clearImg;
    public final ScrollView notifyScrollView;
    public final EmployeeFilterFlowLayout filterResultsFlow;
    public final EmptyStateBinding emptyState;
    public final FrameLayout bottomLayoutContainer;
    public final BottomLayoutBinding bottomLayout;

    private EmployeeFilterBinding(LinearLayout rootView, EditText localSearchFilter, ImageView clearImg,
            ScrollView notifyScrollView, EmployeeFilterFlowLayout filterResultsFlow, EmptyStateBinding emptyState,
            FrameLayout bottomLayoutContainer, BottomLayoutBinding bottomLayout) {
        this.rootView = rootView;
        this.localSearchFilter = localSearchFilter;
        this.clearImg = clearImg;
        this.notifyScrollView = notifyScrollView;
        this.filterResultsFlow = filterResultsFlow;
        this.emptyState = emptyState;
        this.bottomLayoutContainer = bottomLayoutContainer;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Generic over the view type, so the result is cast to whatever the caller's parameter
     * expects, and a wrong view type shows up as a ClassCastException at that call site rather
     * than here.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static EmployeeFilterBinding bind(View rootView) {
        // The buttons are searched for inside the bar only, so views with the same IDs elsewhere
        // in the popup are not picked up.
        LinearLayout bottom = require(rootView, R.id.bottomLayout);
        BottomLayoutBinding bottomLayout = new BottomLayoutBinding(bottom, require(bottom, R.id.applyButton),
                require(bottom, R.id.cancelButton), require(bottom, R.id.clearButton));
        // Arguments are evaluated left to right, so after the bar the IDs are checked in parameter
        // order, and the error names the first one missing.
        return new EmployeeFilterBinding((LinearLayout) rootView, require(rootView, R.id.localSearchFilter),
                require(rootView, R.id.clearImg), require(rootView, R.id.notifyScrollView),
                require(rootView, R.id.filterResultsFlow), EmptyStateBinding.bind(require(rootView, R.id.emptyState)),
                require(rootView, R.id.bottomLayoutContainer), bottomLayout);
    }
}
