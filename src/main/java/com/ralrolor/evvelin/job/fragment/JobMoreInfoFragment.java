/*
 * Lists the job's label/value rows in a vertical RecyclerView. The rows come from the job held by
 * the hosting JobInfoActivity, at the moment the view is created.
 */
package com.ralrolor.evvelin.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recruit.JobMoreInfoAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;

import evvelin.libraries.common.business.data.model.recruit.Job;

/**
 * Second tab of the job info screen: the label/value rows of the job. JobInfoLoadCallback sets a
 * new adapter on android.R.id.list when the job is reloaded.
 */
public class JobMoreInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job_more_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(android.R.id.list);
        // The layout manager is set even when no adapter follows, so an adapter attached later by
        // reload code can display at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Job job = ((JobInfoActivity) requireActivity()).job;
        // No adapter is set when the job or its list is missing, which leaves the list empty.
        if (job != null && job.getMoreInfoList() != null) {
            recyclerView.setAdapter(new JobMoreInfoAdapter(job.getMoreInfoList()));
        }
    }
}
