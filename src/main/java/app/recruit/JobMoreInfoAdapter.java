/*
 * Lists a job's extra details in a RecyclerView, one row per JobMoreInfo showing its label above
 * its value. Only one view type exists, so onCreateViewHolder ignores viewType and
 * onBindViewHolder casts each holder back to InfoHolder. The list is held by reference, so a
 * caller that changes it must notify the adapter before rows reflect the change.
 */
package app.recruit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.recruit.JobMoreInfo;

import java.util.List;

public final class JobMoreInfoAdapter extends RecyclerView.Adapter {
    public List<JobMoreInfo> jobMoreInfos;

    public JobMoreInfoAdapter(List<JobMoreInfo> jobMoreInfos) {
        this.jobMoreInfos = jobMoreInfos;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_job_more_info, parent, false);
        return new InfoHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoHolder infoHolder = (InfoHolder) holder;
        // The position comes from the RecyclerView and must be within the current list size.
        JobMoreInfo moreInfo = jobMoreInfos.get(position);
        HeapInternal.suppress_android_widget_TextView_setText(infoHolder.titleView, moreInfo.getLabel());
        HeapInternal.suppress_android_widget_TextView_setText(infoHolder.infoView, moreInfo.getValue());
    }

    @Override
    public final int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return jobMoreInfos.size();
    }

    public final class InfoHolder extends RecyclerView.ViewHolder {
        public TextView titleView, infoView;

        public InfoHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.title);
            // This id is taken from the features module's R class, while the title id comes from
            // the app's R.
            infoView = (TextView) view.findViewById(evvelin.features.ats.R.id.info);
        }
    }
}
