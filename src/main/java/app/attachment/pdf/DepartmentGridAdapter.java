/*
 * Fills a grid of job-role tiles from a list of JobRoleItem. Each tile shows the role name, a
 * rounded colour block and up to six small avatars of the role's preview users. getView builds a
 * tile only when no recycled view is offered, creating its six avatar slots once and keeping the
 * views in a GridViewHolder stored as the view's tag. Every later bind finds the slots again by
 * their string tags "0" to "5". Only users with a thumbnail URL take a slot, filled in list order,
 * and ImageLoadCallback hides a slot's initials once its picture arrives.
 */
package app.attachment.pdf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrolor.androidbaselibrary.httpclient.FDNetworkImageView;
import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;
import com.nex3z.flowlayout.FlowLayout;

import evvelin.libraries.common.business.data.model.common.User;

import app.data.entity.JobRoleItem;
import avatar.AvatarColors;
import util.InitialsHelper;

import java.util.Iterator;
import java.util.List;

public final class DepartmentGridAdapter extends BaseAdapter {
    public Context context;
    /**
     * Stored by reference in the constructor, so later changes to the caller's list show up on the
     * next getCount or getView; the list may be null.
     */
    public List<JobRoleItem> items;

    /**
     * Holds the tile's fixed views so a recycled tile needs no new lookups for them; the six
     * avatar slots live inside avatarLayout and are found by tag.
     */
    public static final class GridViewHolder {
        public View colorView = null;
        public FlowLayout avatarLayout = null;
        public TextView nameView = null;

        public GridViewHolder() {
        }

        /**
         * Sizes both the picture and the initials of one avatar slot to twenty_eight_dp. Both get
         * the given visibility, View.VISIBLE or View.GONE.
         */
        public final void styleAvatar(View view, int visibility, Context context) {
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.user_pic);
            ViewGroup.LayoutParams layoutParams = circleImageView.getLayoutParams();
            int dimension = (int) context.getResources().getDimension(R.dimen.twenty_eight_dp);
            layoutParams.width = dimension;
            layoutParams.height = dimension;
            circleImageView.setLayoutParams(layoutParams);
            TextView textView = (TextView) view.findViewById(R.id.user_initial);
            ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
            layoutParams2.width = dimension;
            layoutParams2.height = dimension;
            textView.setLayoutParams(layoutParams2);
            circleImageView.setVisibility(visibility);
            textView.setVisibility(visibility);
        }
    }

    public DepartmentGridAdapter(List<JobRoleItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // A null list counts as empty, as in getItem.
        return this.items == null ? 0 : this.items.size();
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public final Object getItem(int position) {
        List<JobRoleItem> list = this.items;
        // Positions at or past the end give null, which getView treats as nothing to bind.
        if (list == null || position >= list.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Only a brand-new tile is built here; a recycled view already carries its holder tag and
        // six slots from this branch.
        if (view == null) {
            view = View.inflate(this.context, R.layout.layout_department_grid_view_item, null);
            GridViewHolder holder = new GridViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.department_name);
            holder.colorView = view.findViewById(R.id.department_color_view);
            FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.people_flow_layout);
            holder.avatarLayout = flowLayout;
            Context context = this.context;
            // Six avatar slots, each tagged with its index
            for (int slot = 0; slot < 6; slot++) {
                View inflatedView = View.inflate(context, R.layout.user_avatar_image, null);
                // The string tag is the only handle to a slot: the bind code finds slots with
                // findViewWithTag(String.valueOf(slot)), so the tags and the slot count of six
                // must stay in step.
                inflatedView.setTag(String.valueOf(slot));
                // New slots start gone, at the twenty_eight_dp size, until a user fills them.
                holder.styleAvatar(inflatedView, View.GONE, context);
                flowLayout.addView(inflatedView);
            }
            view.setTag(holder);
        }
        JobRoleItem jobRoleItem = (JobRoleItem) getItem(position);
        if (jobRoleItem == null) {
            // No item for this position, so the view is returned without binding.
            return view;
        }
        GridViewHolder holder = (GridViewHolder) view.getTag();
        HeapInternal.suppress_android_widget_TextView_setText(holder.nameView, jobRoleItem.name);
        // The tile colour comes from AvatarColors, using the hash code of the item's id.
        int intValue = AvatarColors.colors.colorFor(jobRoleItem.id.hashCode());
        View colorView = holder.colorView;
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(evvelin.features.ats.R.dimen.ten_dp);
        // Eight radii, an x and a y value for each of the four corners, all ten_dp, give the
        // colour block evenly rounded corners.
        float[] fArr = {(float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(fArr);
        gradientDrawable.setColor(intValue);
        colorView.setBackground(gradientDrawable);
        Context context = this.context;
        List<User> previewUsers = jobRoleItem.previewUsers;
        // Invisible, so the avatar row still keeps its space in the layout.
        if (previewUsers == null || previewUsers.size() == 0) {
            holder.avatarLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.avatarLayout.setVisibility(View.VISIBLE);
            for (int slot = 0; slot < 6; slot++) {
                // A recycled tile may still show avatars from its previous item, so all six slots
                // are hidden first and only the slots filled below are shown again.
                holder.styleAvatar(holder.avatarLayout.findViewWithTag(String.valueOf(slot)), View.GONE, context);
            }
            Iterator<User> it = jobRoleItem.previewUsers.iterator();
            int slot = 0;
            while (it.hasNext()) {
                User next = it.next();
                // The double negation lets through only users whose avatar thumbnail URL is set;
                // others are skipped without using a slot. Example: users [A without thumb, B, C]
                // put B in slot 0 and C in slot 1.
                if (!(!(next != null && next.avatar != null && next.avatar.expiringUrls != null && next.avatar.expiringUrls.thumb != null))) {
                    if (slot < 6) {
                        View findViewWithTag = holder.avatarLayout.findViewWithTag(String.valueOf(slot));
                        FDNetworkImageView circleImageView = (CircleImageView) findViewWithTag.findViewById(R.id.user_pic);
                        TextView textView = (TextView) findViewWithTag.findViewById(R.id.user_initial);
                        // styleAvatar shows both the picture and the initials; the initials'
                        // background must be a GradientDrawable, coloured from the hash of the
                        // user's id, and the initials stay visible until a picture loads or, for
                        // slot 5, are hidden below.
                        holder.styleAvatar(findViewWithTag, View.VISIBLE, context);
                        ((GradientDrawable) textView.getBackground()).setColor(AvatarColors.colors.colorFor(next.id.hashCode()));
                        HeapInternal.suppress_android_widget_TextView_setText(textView, InitialsHelper.initialsOf(next.name));
                        // The last slot shows a group icon instead of a picture
                        if (slot == 5) {
                            // Slot 5 shows the group drawable and loads no picture for its user.
                            // Example: with eight qualifying users, slots 0 to 4 get pictures,
                            // slot 5 gets the group icon, and the seventh user reaches the early
                            // return below.
                            circleImageView.setDefaultImageResId(R.drawable.ic_group_19);
                            HeapInternal.suppress_android_widget_TextView_setText(textView, "");
                            textView.setVisibility(View.GONE);
                        } else {
                            // The callback clears and hides this slot's initials only when the
                            // picture loads; after a failure the initials stay.
                            circleImageView.loadImage((next.avatar == null || next.avatar.expiringUrls == null) ? null : next.avatar.expiringUrls.thumb, new ImageLoadCallback(holder, textView));
                        }
                        // The avatar row is tagged with the item's id each time a slot is filled.
                        holder.avatarLayout.setTag(jobRoleItem.id);
                        slot++;
                    } else {
                        // All six slots are full, so binding ends here and the rest of the list is
                        // not read.
                        return view;
                    }
                }
            }
        }
        return view;
    }
}
