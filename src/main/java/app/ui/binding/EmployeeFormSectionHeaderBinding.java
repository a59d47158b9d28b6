/*
 * Holds the views of one of three layouts behind a single binding type, with variant recording
 * which constructor filled the shared slots. Variant 0 takes a LinearLayout header with edit and
 * lock icons, a title and empty text. Variant 1 takes a ConstraintLayout with two cards, two
 * placeholder bindings and a shimmer. Variant 2 takes a ConstraintLayout with error, progress,
 * scroll, content and placeholder parts. getRoot and getConstraintRoot switch on variant to cast
 * the right slot back, and inflate builds only variant 0, throwing a NullPointerException that
 * names the first required view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import evvelin.features.timeoff.ui.upcomingHolidays.view.StickyScrollView;
import com.ralrolor.evvelin.R;

import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class EmployeeFormSectionHeaderBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields below hold
    public final int variant;

    /**
     * Root slot: the LinearLayout header in variant 0, the ConstraintLayout in variant 1, and the
     * inner LinearLayout container in variant 2, whose real root sits in childSectionContainer
     * instead.
     */
    public final ViewGroup rootView;

    public final ViewGroup childSectionContainer;

    /**
     * The Object slots hold views or nested bindings whose type depends on variant, so every read
     * must be cast to match it. For example, emptyText is a TextView in variant 0, a
     * ShimmerFrameLayout in variant 1 and a FormContentBinding in variant 2.
     */
    public final Object editSection;

    public final Object emptyText;

    public final Object sectionContainer;

    public final Object lockIcon;

    public final Object sectionHeaderId;

    public EmployeeFormSectionHeaderBinding(LinearLayout rootView, LinearLayout childSectionContainer,
            ImageView editSection, TextView emptyText, LinearLayout sectionContainer, ImageView lockIcon,
            TextView sectionHeaderId) {
        variant = 0;
        this.rootView = rootView;
        this.childSectionContainer = childSectionContainer;
        this.editSection = editSection;
        this.emptyText = emptyText;
        this.sectionContainer = sectionContainer;
        this.lockIcon = lockIcon;
        this.sectionHeaderId = sectionHeaderId;
    }

    public EmployeeFormSectionHeaderBinding(ConstraintLayout root, CardView firstCard, CardView secondCard,
            ShimmerPlaceholderBinding firstPlaceholder, ShimmerPlaceholderBinding secondPlaceholder,
            ShimmerFrameLayout shimmer, View view) {
        variant = 1;
        this.rootView = root;
        this.childSectionContainer = firstCard;
        this.sectionContainer = secondCard;
        this.editSection = firstPlaceholder;
        this.lockIcon = secondPlaceholder;
        this.emptyText = shimmer;
        this.sectionHeaderId = view;
    }

    public EmployeeFormSectionHeaderBinding(ConstraintLayout root, LayoutCommonErrorBinding errorLayout,
            LayoutEmployeeProgressBarBinding progressBar, StickyScrollView scrollView,
            FormContentBinding content, LinearLayout container, ShimmerPlaceholderBinding placeholder) {
        variant = 2;
        this.childSectionContainer = root;
        this.sectionContainer = errorLayout;
        this.editSection = progressBar;
        this.lockIcon = scrollView;
        this.emptyText = content;
        this.rootView = container;
        this.sectionHeaderId = placeholder;
    }

    /**
     * Call only on variant 1 or 2. Variant 1 keeps its ConstraintLayout in rootView, and variant 2
     * keeps it in childSectionContainer, which the default branch reads; variant 0 holds a
     * LinearLayout in that slot.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) childSectionContainer;
        }
    }

    /** Variant 0: the section_header_id title. */
    public final TextView getSectionTitle() {
        // The cast holds only for variant 0; in variant 1 this slot is a plain View and in variant
        // 2 a ShimmerPlaceholderBinding, so the cast would throw ClassCastException.
        return (TextView) sectionHeaderId;
    }

    /** Variant 0: the emptyText line shown when the section has no files. */
    public final TextView getNoFilesText() {
        return (TextView) emptyText;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns its LinearLayout directly, while the other variants resolve through
        // getConstraintRoot, which picks the slot holding their ConstraintLayout.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    public static EmployeeFormSectionHeaderBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the tree is detached and the root's
        // XML layout parameters are not applied until the caller adds it to a parent.
        View root = inflater.inflate(R.layout.employee_form_section_header, null, false);
        int id;
        // Each lookup first stores its ID in id, so breaking out of this block leaves id naming
        // the missing view for the handler after the block.
        missingId: {
            id = R.id.child_section_container;
            LinearLayout childSectionContainer = ViewBindings.findChildViewById(root, id);
            if (childSectionContainer == null) {
                break missingId;
            }

            id = R.id.edit_section;
            ImageView editSection = ViewBindings.findChildViewById(root, id);
            if (editSection == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(root, id);
            if (emptyText == null) {
                break missingId;
            }

            // The inflated root is itself the section container, so it fills both the rootView and
            // the sectionContainer arguments below.
            LinearLayout sectionContainer = (LinearLayout) root;

            id = R.id.lock_icon;
            ImageView lockIcon = ViewBindings.findChildViewById(root, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.section_header_id;
            TextView sectionHeaderId = ViewBindings.findChildViewById(root, id);
            if (sectionHeaderId == null) {
                break missingId;
            }

            return new EmployeeFormSectionHeaderBinding(sectionContainer, childSectionContainer, editSection,
                    emptyText, sectionContainer, lockIcon, sectionHeaderId);
        }
        // Reached only by a break. It resolves the stored id to its resource name, in the
        // type/entry form such as id/lock_icon with its package prefix, for the error text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
