/*
 * Inflates or wraps the employee 360 profile layout and keeps typed references to its header
 * views, the sections container and the loading shimmer. Both inflate methods end in bind. bind
 * reads twelve child ids from one array in a loop, throws on the first id it cannot find, and only
 * then builds the binding by casting each found view by its position in the array. Because of
 * this, the id array and the cast list in the constructor call must stay in the same order, and a
 * view added to the layout needs an id, a field, a constructor parameter and a cast at one
 * matching index.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrolor.evvelin.R;

import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

/**
 * Binding of fragment_employee360: the profile header (avatar, name, designation, pronunciation,
 * call, email, org chart), the container of the sections and the loading shimmer.
 */
public final class Employee360Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is not itself looked up by id, since it is the view passed to bind.
     */
    public final FrameLayout rootView;
    public final ConstraintLayout headerLayout;
    public final UserAvatarLayout avatar;
    public final TextView name;
    public final TextView designation;
    public final AppCompatImageView pronunciationIcon;
    public final LottieAnimationView playAnimationView;
    /**
     * A ConstraintLayout Group: setting its visibility applies to all of its referenced views at
     * once.
     */
    public final Group namePronunciationIconGroup;
    public final AppCompatTextView callButton;
    public final AppCompatTextView emailButton;
    public final AppCompatTextView orgChartButton;
    public final FrameLayout formContainer;
    public final ShimmerFrameLayout shimmerLayout;

    private Employee360Binding(FrameLayout rootView, ConstraintLayout headerLayout, UserAvatarLayout avatar,
            TextView name, TextView designation, AppCompatImageView pronunciationIcon,
            LottieAnimationView playAnimationView, Group namePronunciationIconGroup, AppCompatTextView callButton,
            AppCompatTextView emailButton, AppCompatTextView orgChartButton, FrameLayout formContainer,
            ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.avatar = avatar;
        this.name = name;
        this.designation = designation;
        this.pronunciationIcon = pronunciationIcon;
        this.playAnimationView = playAnimationView;
        this.namePronunciationIconGroup = namePronunciationIconGroup;
        this.callButton = callButton;
        this.emailButton = emailButton;
        this.orgChartButton = orgChartButton;
        this.formContainer = formContainer;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static Employee360Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that parent still supplies its layout params, and it
        // is added by hand below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_employee360, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Employee360Binding bind(View rootView) {
        // The position of each id here is the index of its view in the constructor call below:
        // header_layout is 0 and shimmer_layout is 11. Inserting an id in the middle without
        // shifting the casts would cast views to the wrong types.
        int[] ids = {R.id.header_layout, R.id.employee360_avatar, R.id.employee360_name, R.id.employee360_designation,
                R.id.pronunciation_icon, R.id.play_animation_view, R.id.name_pronunciation_icon_group, R.id.call_button,
                R.id.email_button, R.id.org_chart_button, R.id.employee360_form_container, R.id.shimmer_layout};
        View[] views = new View[ids.length];
        // Views are looked up in array order; the loop stops at the first id that is missing.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the missing id through its resource name rather than its
                // number.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be a FrameLayout, and each views[i] cast relies on the id order above; for
        // example, views[7] is call_button, cast to AppCompatTextView.
        return new Employee360Binding((FrameLayout) rootView, (ConstraintLayout) views[0], (UserAvatarLayout) views[1],
                (TextView) views[2], (TextView) views[3], (AppCompatImageView) views[4],
                (LottieAnimationView) views[5], (Group) views[6], (AppCompatTextView) views[7],
                (AppCompatTextView) views[8], (AppCompatTextView) views[9], (FrameLayout) views[10],
                (ShimmerFrameLayout) views[11]);
    }
}
