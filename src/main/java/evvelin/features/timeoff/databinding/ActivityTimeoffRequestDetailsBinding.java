/*
 * Binds the request details layout. inflate builds the view tree and passes its root to bind. bind
 * requires a fragment container and an included toolbar, and returns a binding only when both are
 * found. Otherwise it throws a NullPointerException naming the first one absent.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;

public final class ActivityTimeoffRequestDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Stored as the plain container view, with no nested binding for its contents.
     */
    public final FragmentContainerView fcvTimeOffHistory;

    public final CustomToolbarBinding toolbar;

    private ActivityTimeoffRequestDetailsBinding(ConstraintLayout rootView,
            FragmentContainerView fcvTimeOffHistory, CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fcvTimeOffHistory = fcvTimeOffHistory;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTimeoffRequestDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the view is left detached and has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityTimeoffRequestDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching happens after inflation, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.activity_timeoff_request_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimeoffRequestDetailsBinding bind(View rootView) {
        // Holds the id of the current lookup. If the container is missing the message names
        // fcv_timeOffHistory; if only the toolbar is missing it names toolbar.
        int id;
        missingId: {
            id = R.id.fcv_timeOffHistory;
            // The cast raises ClassCastException if the view with this id is not a
            // FragmentContainerView.
            FragmentContainerView fcvTimeOffHistory = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fcvTimeOffHistory != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new ActivityTimeoffRequestDetailsBinding((ConstraintLayout) rootView, fcvTimeOffHistory, binding_toolbar);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
