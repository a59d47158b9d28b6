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

/**
 * Grid of job roles. Each cell shows the name, a coloured swatch and up to six people avatars.
 */
public final class DepartmentGridAdapter extends BaseAdapter {
    public Context context;
    public List<JobRoleItem> items;

    public static final class GridViewHolder {
        public View colorView = null;
        public FlowLayout avatarLayout = null;
        public TextView nameView = null;

        public GridViewHolder() {
        }

        /**
         * Sizes both the picture and the initials of one avatar slot to twenty_eight_dp. Both get
         * the given visibility, 0 for visible or 8 for gone.
         */
        public final void styleAvatar(View view, int i10, Context context) {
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
            circleImageView.setVisibility(i10);
            textView.setVisibility(i10);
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
    public final Object getItem(int i10) {
        List<JobRoleItem> list = this.items;
        // A null list or an out-of-range position yields null, and getView then returns the view
        // without binding it.
        if (list == null || i10 >= list.size()) {
            return null;
        }
        return this.items.get(i10);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final long getItemId(int i10) {
        return 0L;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int i10, View view, ViewGroup viewGroup) {
        // The six avatar slots are built only on first inflation. Recycled views reuse them and
        // find them again by the tag strings "0" to "5".
        if (view == null) {
            view = View.inflate(this.context, R.layout.layout_department_grid_view_item, null);
            GridViewHolder gridViewHolder2 = new GridViewHolder();
            gridViewHolder2.nameView = (TextView) view.findViewById(R.id.department_name);
            gridViewHolder2.colorView = view.findViewById(R.id.department_color_view);
            FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.people_flow_layout);
            gridViewHolder2.avatarLayout = flowLayout;
            Context context = this.context;
            // Six avatar slots, each tagged with its index
            for (int i11 = 0; i11 < 6; i11++) {
                View inflatedView = View.inflate(context, R.layout.user_avatar_image, null);
                inflatedView.setTag(String.valueOf(i11));
                gridViewHolder2.styleAvatar(inflatedView, 8, context);
                flowLayout.addView(inflatedView);
            }
            view.setTag(gridViewHolder2);
        }
        JobRoleItem jobRoleItem = (JobRoleItem) getItem(i10);
        // A recycled view keeps whatever the previous row bound into it.
        if (jobRoleItem == null) {
            return view;
        }
        GridViewHolder gridViewHolder3 = (GridViewHolder) view.getTag();
        HeapInternal.suppress_android_widget_TextView_setText(gridViewHolder3.nameView, jobRoleItem.name);
        // The swatch colour is keyed on the role id's hash code, not on the position.
        int intValue = AvatarColors.colors.colorFor(jobRoleItem.id.hashCode());
        View view2 = gridViewHolder3.colorView;
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(evvelin.features.ats.R.dimen.ten_dp);
        // GradientDrawable expects eight values, an x and a y radius for each of the four corners.
        // Here all of them are ten_dp.
        float[] fArr = {(float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize, (float) dimensionPixelSize};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(fArr);
        gradientDrawable.setColor(intValue);
        view2.setBackground(gradientDrawable);
        Context context2 = this.context;
        List<User> previewUsers = jobRoleItem.previewUsers;
        // 4 is INVISIBLE, so the avatar row still keeps its space in the layout.
        if (previewUsers == null || previewUsers.size() == 0) {
            gridViewHolder3.avatarLayout.setVisibility(4);
        } else {
            gridViewHolder3.avatarLayout.setVisibility(0);
            // All slots are hidden first, so avatars from a previously bound role do not remain.
            for (int i12 = 0; i12 < 6; i12++) {
                gridViewHolder3.styleAvatar(gridViewHolder3.avatarLayout.findViewWithTag(String.valueOf(i12)), 8, context2);
            }
            Iterator<User> it = jobRoleItem.previewUsers.iterator();
            int i13 = 0;
            while (it.hasNext()) {
                User next = it.next();
                // Only users with a non-null avatar thumb URL take a slot. Others are skipped
                // without using up an index.
                if (!(!(next != null && next.avatar != null && next.avatar.expiringUrls != null && next.avatar.expiringUrls.thumb != null))) {
                    // After six users are placed, the method returns and any remaining users are
                    // not shown.
                    if (i13 < 6) {
                        View findViewWithTag = gridViewHolder3.avatarLayout.findViewWithTag(String.valueOf(i13));
                        FDNetworkImageView circleImageView = (CircleImageView) findViewWithTag.findViewById(R.id.user_pic);
                        TextView textView = (TextView) findViewWithTag.findViewById(R.id.user_initial);
                        gridViewHolder3.styleAvatar(findViewWithTag, 0, context2);
                        ((GradientDrawable) textView.getBackground()).setColor(AvatarColors.colors.colorFor(next.id.hashCode()));
                        HeapInternal.suppress_android_widget_TextView_setText(textView, InitialsHelper.initialsOf(next.name));
                        // The last slot shows a group icon instead of a picture
                        if (i13 == 5) {
                            circleImageView.setDefaultImageResId(R.drawable.ic_group_19);
                            HeapInternal.suppress_android_widget_TextView_setText(textView, "");
                            textView.setVisibility(8);
                        } else {
                            // The thumb URL is non-null here because of the check above, so the
                            // null branch is never taken.
                            circleImageView.loadImage((next.avatar == null || next.avatar.expiringUrls == null) ? null : next.avatar.expiringUrls.thumb, new ImageLoadCallback(gridViewHolder3, textView));
                        }
                        gridViewHolder3.avatarLayout.setTag(jobRoleItem.id);
                        i13++;
                    } else {
                        return view;
                    }
                }
            }
        }
        return view;
    }
}
