package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included empty-state view: it holds no child views, callers only show or hide
 * its root.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final View rootView;

    private EmptyStateBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EmptyStateBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyStateBinding(rootView);
    }
}
