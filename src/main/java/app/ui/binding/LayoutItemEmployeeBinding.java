/*
 * Holds the views of an employee list item and reuses the same slots for the attached-file row
 * that FileFieldBinding builds. bind checks the item views, wraps the three children of
 * name_pronunciation_banner in a ShimmerPlaceholderBinding, and builds variant 2. FileFieldBinding
 * instead passes file views and variant 1 into the constructor directly. The constructor copies
 * five slots into second names that match the file row, and the file getters cast slots back to
 * file-row types. getRoot treats variant 0 as a ShimmerFrameLayout and every other variant as a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralrolor.evvelin.R;

import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

public final class LayoutItemEmployeeBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields below hold
    public final int variant;

    /**
     * Root container: a ConstraintLayout for variants 1 and 2, and read as a ShimmerFrameLayout
     * for variant 0.
     */
    public final ViewGroup rootView;

    public final View bottomSpace;

    public final View contactIcon;

    public final View departTextView;

    public final View desTextView;

    /**
     * Typed Object because it holds a ShimmerPlaceholderBinding in variant 2 but the fileIcon
     * ImageView in variant 1.
     */
    public final Object namePronunciationBanner;

    public final View profileImageView;

    public final View sessionTag;

    public final View titleTextView;

    public final View topItemSpace;

    // Names the l_fileAttached row (variant 1) uses for the same slots: fileNameText, fileDelete,
    // fileDownloadIcon, attachment_progress and stop_uploading.
    public final View avatarView;

    public final View fileDelete;

    public final View fileDownloadIcon;

    public final View attachmentProgress;

    public final View stopUploading;

    /**
     * Arguments arrive in employee-item order whatever the variant. The last five assignments
     * below copy the same references into the file-row names, so fileDelete and departTextView,
     * for example, are one object.
     */
    public LayoutItemEmployeeBinding(ViewGroup rootView, View bottomSpace, View contactIcon,
            View departTextView, View desTextView, Object namePronunciationBanner,
            View profileImageView, View sessionTag, View titleTextView, View topItemSpace, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.contactIcon = contactIcon;
        this.departTextView = departTextView;
        this.desTextView = desTextView;
        this.namePronunciationBanner = namePronunciationBanner;
        this.profileImageView = profileImageView;
        this.sessionTag = sessionTag;
        this.titleTextView = titleTextView;
        this.topItemSpace = topItemSpace;
        // avatarView repeats profileImageView, which holds fileNameText in variant 1.
        this.avatarView = profileImageView;
        this.fileDelete = departTextView;
        this.fileDownloadIcon = desTextView;
        this.attachmentProgress = bottomSpace;
        this.stopUploading = topItemSpace;
    }

    /** Variant 1 (l_fileAttached): fileIcon. */
    public final ImageView getFileIcon() {
        return (ImageView) namePronunciationBanner;
    }

    /** Variant 1 (l_fileAttached): the same fileIcon slot, untyped. */
    public final View getPronunciationBanner() {
        return (View) namePronunciationBanner;
    }

    /** Variant 1 (l_fileAttached): fileNameText. */
    public final TextView getFileName() {
        return (TextView) profileImageView;
    }

    /** Variant 1 (l_fileAttached): fileSizeText. */
    public final TextView getFileSize() {
        return (TextView) sessionTag;
    }

    /** Variant 1 (l_fileAttached): progress_circular_indicator. */
    public final CircularProgressIndicator getProgressIndicator() {
        return (CircularProgressIndicator) titleTextView;
    }

    /**
     * Valid only when rootView is a ConstraintLayout, as both construction paths in these files
     * supply; getRoot reads variant 0 as a ShimmerFrameLayout instead.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns the root as a ShimmerFrameLayout; variants 1 and 2 and any other value
        // go through getConstraintRoot.
        switch (variant) {
            case 0:
                return (ShimmerFrameLayout) rootView;
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    public static LayoutItemEmployeeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with the parent for layout parameters but without attaching, then hands all
        // lookups to bind.
        View root = inflater.inflate(R.layout.layout_item_employee, parent, false);
        return bind(root);
    }

    /**
     * Views are checked in order, and the first missing one throws a NullPointerException naming
     * its ID. The IDs come from both the app R class and evvelin.features.ats.R.
     */
    public static LayoutItemEmployeeBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(root, id);
            if (bottomSpace == null) {
                break missingId;
            }

            // IDs alternate between the app R class and the ats feature's R class, so each lookup
            // must use the class that declares that ID.
            id = evvelin.features.ats.R.id.contactIcon;
            ImageView contactIcon = ViewBindings.findChildViewById(root, id);
            if (contactIcon == null) {
                break missingId;
            }

            id = evvelin.features.ats.R.id.departTextView;
            TextView departTextView = ViewBindings.findChildViewById(root, id);
            if (departTextView == null) {
                break missingId;
            }

            id = evvelin.features.ats.R.id.desTextView;
            TextView desTextView = ViewBindings.findChildViewById(root, id);
            if (desTextView == null) {
                break missingId;
            }

            id = R.id.name_pronunciation_banner;
            View namePronunciationBanner = ViewBindings.findChildViewById(root, id);
            if (namePronunciationBanner == null) {
                break missingId;
            }

            // Nested block for the banner's children, with bannerId tracking the current one so a
            // miss is named from the banner view's resources.
            int bannerId;
            missingBannerId: {
                bannerId = R.id.banner_row_left;
                LinearLayoutCompat bannerRowLeft = ViewBindings.findChildViewById(namePronunciationBanner, bannerId);
                if (bannerRowLeft == null) {
                    break missingBannerId;
                }

                bannerId = R.id.banner_text;
                TextView bannerText = ViewBindings.findChildViewById(namePronunciationBanner, bannerId);
                if (bannerText == null) {
                    break missingBannerId;
                }

                bannerId = R.id.close_banner;
                AppCompatImageView closeBanner = ViewBindings.findChildViewById(namePronunciationBanner, bannerId);
                if (closeBanner == null) {
                    break missingBannerId;
                }
                // The banner row and its three children become a ShimmerPlaceholderBinding with
                // variant 7, stored in the namePronunciationBanner slot.
                ShimmerPlaceholderBinding binding_namePronunciationBanner = new ShimmerPlaceholderBinding(
                        (LinearLayout) namePronunciationBanner, bannerRowLeft, bannerText, closeBanner, 7);

                // These root-level lookups sit inside the banner block but break to the outer
                // label, so their misses are reported through id, not bannerId.
                id = R.id.profileImageView;
                UserAvatarLayout profileImageView = ViewBindings.findChildViewById(root, id);
                if (profileImageView == null) {
                    break missingId;
                }

                id = evvelin.features.ats.R.id.sessionTag;
                TextView sessionTag = ViewBindings.findChildViewById(root, id);
                if (sessionTag == null) {
                    break missingId;
                }

                id = R.id.titleTextView;
                TextView titleTextView = ViewBindings.findChildViewById(root, id);
                if (titleTextView == null) {
                    break missingId;
                }

                id = evvelin.features.ats.R.id.topItemSpace;
                Space topItemSpace = ViewBindings.findChildViewById(root, id);
                if (topItemSpace == null) {
                    break missingId;
                }

                // The inflated root must be a ConstraintLayout for this cast, and the result is
                // variant 2.
                return new LayoutItemEmployeeBinding((ConstraintLayout) root, bottomSpace, contactIcon,
                        departTextView, desTextView, binding_namePronunciationBanner, profileImageView,
                        sessionTag, titleTextView, topItemSpace, 2);
            }
            String missingBannerName = namePronunciationBanner.getResources().getResourceName(bannerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingBannerName));
        }
        // Root-level handler: the name is resolved from root's resources using whichever ID was
        // set last before the break.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
