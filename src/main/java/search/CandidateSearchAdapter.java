/*
 * Binds lead search results to rows of a load-more list and opens a candidate's detail screen from
 * onChildAttached. The constructor registers the adapter as its own itemClickListener.
 * onChildAttached casts the stored listener to CandidateSearchFragment and reads the lead from
 * that fragment's candidateAdapter, so the listener must be that fragment. Each row shows name,
 * job title, status, an avatar image and colored initials.
 */
package search;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.search.fragment.CandidateSearchFragment;
import com.heapanalytics.android.internal.HeapInternal;

import app.rating.RatingPrompt;

import app.ui.recycler.ChildAttachListener;

import list.adapter.LoadMoreAdapter;

import evvelin.libraries.actions.ats.model.CandidateDetailArgs;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.recruit.Lead;

import java.util.List;

import avatar.AvatarColors;
import util.InitialsHelper;

public final class CandidateSearchAdapter extends LoadMoreAdapter<Lead> implements ChildAttachListener {
    public OnCandidateClickListener listener;

    /**
     * The candidates list goes to LoadMoreAdapter. The listener may be null, in which case
     * onChildAttached does nothing.
     */
    public CandidateSearchAdapter(List<Lead> candidates, OnCandidateClickListener onCandidateClickListener) {
        super(candidates);
        this.itemClickListener = this;
        listener = onCandidateClickListener;
    }

    @Override
    public final void onChildAttached(RecyclerView recyclerView, View view, int pos) {
        OnCandidateClickListener listener = this.listener;
        if (listener != null) {
            CandidateSearchFragment candidateSearchFragment = (CandidateSearchFragment)listener;

            Lead item = (Lead) candidateSearchFragment.candidateAdapter.getItem(pos);
            // Only a lead with a recentApplicant opens details. The intent carries the applicant
            // id and name, the value 2 and SourceEnum.GLOBAL_SEARCH, and is started with request
            // code 5.
            if (item != null && item.recentApplicant != null) {
                CandidateDetailArgs args = new CandidateDetailArgs(item.recentApplicant.getId(), item.recentApplicant.getName(), 2, SourceEnum.GLOBAL_SEARCH);
                Intent intent = CandidateDetailActivity.createIntent(candidateSearchFragment.getContext(), args);
                candidateSearchFragment.startActivityForResult(intent, 5);
            }

            RatingPrompt.incrementRatingCount();
        }
    }

    @Override
    public final LoadMoreAdapter.ItemHolder createItemViewHolder(ViewGroup parent) {
        // The RecyclerView attaches the row itself, so attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_candidate_search, parent, false);
        return new CandidateViewHolder(view);
    }

    @Override
    public final void bindItemViewHolder(LoadMoreAdapter<Lead>.ItemHolder holder, int pos) {
        CandidateViewHolder candidateViewHolder = (CandidateViewHolder)holder;
        Lead item = (Lead) getItem(pos);
        // A null item returns before any view of the holder is touched.
        if (item == null) return;

        HeapInternal.suppress_android_widget_TextView_setText(candidateViewHolder.nameView, item.name);
        // companyView shows the lead's jobTitle and reasonView shows its jobStatus.
        HeapInternal.suppress_android_widget_TextView_setText(candidateViewHolder.companyView, item.jobTitle);

        HeapInternal.suppress_android_widget_TextView_setText(candidateViewHolder.reasonView, item.jobStatus);

        candidateViewHolder.avatarBackground.setColor(AvatarColors.INSTANCE.getColor(item.name));

        HeapInternal.suppress_android_widget_TextView_setText(candidateViewHolder.initialsView, InitialsHelper.getInitials(item.name));

        Avatar path = item.avatar;
        // A lead with no avatar passes a null URL to the image view.
        candidateViewHolder.avatarView.setImageUrl((path != null ? path.expiringUrls.medium : null));
    }

    public interface OnCandidateClickListener {
    }

    /**
     * The initials view's background is cast to GradientDrawable, so the layout must give that
     * view a GradientDrawable background or construction throws.
     */
    public final class CandidateViewHolder extends LoadMoreAdapter<Lead>.ItemHolder {
        public GradientDrawable avatarBackground;
        public TextView initialsView;
        public CircleImageView avatarView;
        public TextView nameView;
        public TextView companyView;
        public TextView reasonView;

        public CandidateViewHolder(View view) {
            super(view);
            this.initialsView = (TextView)view.findViewById(R.id.user_image_text);
            this.nameView = (TextView)view.findViewById(R.id.candidate_name);
            this.companyView = (TextView)view.findViewById(R.id.company);
            this.reasonView = (TextView)view.findViewById(R.id.reason);
            this.avatarView = (CircleImageView)view.findViewById(R.id.user_image_icon);
            this.avatarBackground = (GradientDrawable)this.initialsView.getBackground();
        }
    }
}
