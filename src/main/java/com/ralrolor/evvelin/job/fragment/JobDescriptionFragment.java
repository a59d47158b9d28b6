/*
 * Shows the hosting job screen's job description, formatted from HTML by HtmlFormatter, in a
 * single TextView. The host must be a JobInfoActivity, and with no job the view stays empty.
 */
package com.ralrolor.evvelin.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;

import evvelin.libraries.common.business.data.model.recruit.Job;

import html.HtmlFormatter;

/**
 * First tab of the job info screen: the job description (HTML) of the job its activity holds.
 */
public class JobDescriptionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once, when the view is created, so a job set on the activity later is not picked up
        // here.
        Job job = ((JobInfoActivity) requireActivity()).job;
        if (job != null) {
            ((TextView) view.findViewById(R.id.description)).setText(HtmlFormatter.format(job.getDescription()));
        }
    }
}
