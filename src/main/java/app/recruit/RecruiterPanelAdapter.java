/*
 * Lists hiring panel owners with every row disabled, so rows display but cannot be picked. A row
 * has a member header, a details layout, an avatar image laid over an initials text, and name,
 * email and label texts. Each getView resets all of these. It hides the header and label, sets the
 * texts to null, colors the initials background and sets the initials through AvatarColors and
 * InitialsHelper, and starts an image load whose success hides the initials.
 */
package app.recruit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrolor.androidbaselibrary.httpclient.ImageLoader;
import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;
import java.util.Objects;

import avatar.AvatarColors;
import util.InitialsHelper;
import evvelin.libraries.common.business.data.model.recruit.HiringPanelOwner;

public final class RecruiterPanelAdapter extends ArrayAdapter<HiringPanelOwner> {

    @Override
    public final boolean isEnabled(int position) {
        // Returns false for every position, so no row responds to list clicks or selection.
        return false;
    }

    public RecruiterPanelAdapter(Context context, List<HiringPanelOwner> recruiterPanels) {
        super(context, R.layout.list_item_recruiter_panel, recruiterPanels);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PanelHolder holder;
        if (convertView == null) {
            // The adapter's context must be an Activity for this cast.
            convertView = ((Activity) getContext()).getLayoutInflater()
                    .inflate(R.layout.list_item_recruiter_panel, parent, false);
            holder = new PanelHolder(convertView);
            // Done once per inflated row so each bind can recolor the background with setColor.
            // The image_text view's background must be a GradientDrawable or this cast throws.
            holder.avatarBackground = (GradientDrawable) holder.avatarText.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (PanelHolder) convertView.getTag();
        }
        // A null entry throws NullPointerException before any view is touched.
        Objects.requireNonNull(getItem(position));
        // The header is hidden and the details shown on every bind, so recycled rows start from
        // the same state.
        holder.memberHeader.setVisibility(View.GONE);
        holder.detailsLayout.setVisibility(View.VISIBLE);
        holder.labelView.setVisibility(View.GONE);
        HeapInternal.suppress_android_widget_TextView_setText(holder.nameView, null);
        HeapInternal.suppress_android_widget_TextView_setText(holder.emailView, null);
        holder.avatarBackground.setColor(AvatarColors.INSTANCE.colorFor(null));
        HeapInternal.suppress_android_widget_TextView_setText(holder.avatarText, InitialsHelper.initials(null));
        // On error nothing changes and the initials stay visible.
        holder.avatarImage.loadImage(
                null,
                new ImageLoader.Callback() {
                    @Override
                    public void onError() {}

                    @Override
                    public void onSuccess() {
                        // The holder is the one captured for this row, so success hides that row's
                        // initials.
                        holder.avatarText.setVisibility(View.GONE);
                    }
                });

        HeapInternal.suppress_android_widget_TextView_setText(holder.labelView, null);

        return convertView;
    }

    public final class PanelHolder {
        public LinearLayout memberHeader, detailsLayout;
        public CircleImageView avatarImage;
        public TextView avatarText;
        public TextView nameView, emailView, labelView;
        public GradientDrawable avatarBackground;

        public PanelHolder(View view) {
            memberHeader = (LinearLayout) view.findViewById(R.id.panel_member_header);
            detailsLayout = (LinearLayout) view.findViewById(R.id.details_layout);
            avatarImage = (CircleImageView) view.findViewById(evvelin.features.ats.R.id.image);
            avatarText = (TextView) view.findViewById(R.id.image_text);
            nameView = (TextView) view.findViewById(R.id.name);
            emailView = (TextView) view.findViewById(R.id.email);
            labelView = (TextView) view.findViewById(R.id.label);
        }
    }
}
