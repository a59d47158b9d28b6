/*
 * Binds the item_time_off_apply_attachment layout, whose FrameLayout root contains two
 * sub-layouts, each exposed as its own nested binding rather than as a bare view. bind finds each
 * sub-layout's root by resource id and hands it to that binding's bind, so the result gives typed
 * access to the children of both sub-layouts.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ItemTimeOffApplyAttachmentBinding implements ViewBinding {
    public final ViewApplyAttachFileBinding lAttachFile;
    public final ViewApplyFileAttachedBinding lFileAttached;
    private final FrameLayout rootView;

    private ItemTimeOffApplyAttachmentBinding(FrameLayout frameLayout, ViewApplyAttachFileBinding viewApplyAttachFileBinding, ViewApplyFileAttachedBinding viewApplyFileAttachedBinding) {
        this.rootView = frameLayout;
        this.lAttachFile = viewApplyAttachFileBinding;
        this.lFileAttached = viewApplyFileAttachedBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyAttachmentBinding bind(View view) {
        // If l_attachFile is missing, id keeps its value. It moves to l_fileAttached only after
        // the first nested bind has run, so the exception names whichever sub-layout root was
        // absent.
        int id = R.id.l_attachFile;
        View attachFileView = ViewBindings.findChildViewById(view, id);
        if (attachFileView != null) {
            // Any exception thrown by the nested bind propagates from here, before l_fileAttached
            // is looked up.
            ViewApplyAttachFileBinding attachFileBinding = ViewApplyAttachFileBinding.bind(attachFileView);
            id = R.id.l_fileAttached;
            View fileAttachedView = ViewBindings.findChildViewById(view, id);
            if (fileAttachedView != null) {
                ViewApplyFileAttachedBinding fileAttachedBinding = ViewApplyFileAttachedBinding.bind(fileAttachedView);
                // The root is cast to FrameLayout; any other root type throws ClassCastException.
                return new ItemTimeOffApplyAttachmentBinding((FrameLayout) view, attachFileBinding, fileAttachedBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTimeOffApplyAttachmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_attachment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
