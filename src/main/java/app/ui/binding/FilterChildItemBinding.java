/*
 * Binds a popup filter item, a LinearLayout holding one text view. inflate creates it from
 * filter_popup_child_item with variant 2, and getRoot returns the same root layout whatever the
 * variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrolor.evvelin.R;

public final class FilterChildItemBinding implements ViewBinding {
    // Selects which of the layouts sharing this class this instance holds
    public final int variant;

    public final LinearLayout rootView;

    public final TextView filterText;

    /**
     * Any variant value is accepted, and no branch in this class treats one value differently from
     * another.
     */
    public FilterChildItemBinding(LinearLayout rootView, TextView filterText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.filterText = filterText;
    }

    public final LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public static FilterChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false applies the parent's layout parameters but leaves
        // adding the view to the caller.
        View root = inflater.inflate(R.layout.filter_popup_child_item, parent, false);
        int id;
        // A missing filterChildTextView breaks out with id still set, and the resource name of
        // that ID becomes the exception text.
        missingId: {
            id = R.id.filterChildTextView;
            TextView filterText = ViewBindings.findChildViewById(root, id);
            if (filterText == null) {
                break missingId;
            }

            return new FilterChildItemBinding((LinearLayout) root, filterText, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
