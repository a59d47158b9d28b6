/*
 * Binds the forward request list layout. inflate builds the tree and passes its root to bind. bind
 * requires three included layouts: a multi-user list, an empty-state layout and a toolbar. Each is
 * wrapped in its own binding, and each nested bind can throw for views missing inside it. A
 * binding is returned only when all three are found; otherwise bind throws naming the first
 * missing id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonMultiUserBinding;

public final class FragmentForwardRequestListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the multi-user layout, shared from the common UI library.
     */
    public final LayoutCommonMultiUserBinding commonLayoutMultiUser;

    /**
     * Nested binding for the empty-state layout, from this feature's own bindings.
     */
    public final LayoutTimeoffEmptyBinding emptyLayout;

    public final CustomToolbarBinding toolbar;

    private FragmentForwardRequestListBinding(ConstraintLayout rootView,
            LayoutCommonMultiUserBinding commonLayoutMultiUser,
            LayoutTimeoffEmptyBinding emptyLayout, CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.commonLayoutMultiUser = commonLayoutMultiUser;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentForwardRequestListBinding inflate(LayoutInflater inflater) {
        // A null parent and false give a detached view with no container layout parameters.
        return inflate(inflater, null, false);
    }

    public static FragmentForwardRequestListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so bind gets the layout root and not the parent. The
        // view is then added only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_forward_request_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForwardRequestListBinding bind(View rootView) {
        // Set before each lookup in the order commonLayoutMultiUser, emptyLayout, toolbar. If the
        // first is found but emptyLayout is not, the message names emptyLayout.
        int id;
        missingId: {
            id = R.id.commonLayoutMultiUser;
            View commonLayoutMultiUser = ViewBindings.findChildViewById(rootView, id);
            if (commonLayoutMultiUser != null) {
                // Bound at once, so a view missing inside this include throws before emptyLayout
                // is looked up.
                LayoutCommonMultiUserBinding binding_commonLayoutMultiUser = LayoutCommonMultiUserBinding.bind(commonLayoutMultiUser);
                id = R.id.emptyLayout;
                View emptyLayout = ViewBindings.findChildViewById(rootView, id);
                if (emptyLayout != null) {
                    LayoutTimeoffEmptyBinding binding_emptyLayout = LayoutTimeoffEmptyBinding.bind(emptyLayout);
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                        // The root must be a ConstraintLayout for this cast.
                        return new FragmentForwardRequestListBinding((ConstraintLayout) rootView, binding_commonLayoutMultiUser, binding_emptyLayout, binding_toolbar);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The message carries the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
