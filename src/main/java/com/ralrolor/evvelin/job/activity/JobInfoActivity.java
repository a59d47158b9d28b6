/*
 * Displays one job's title, type, location and status above a tabbed pager, and lets managers
 * change the job's status, delete it or restore it. onCreate requires a JobInfoArgs extra, always
 * queues a fresh load of the job, and either shows a progress dialog when the args carried no job
 * or builds the screen at once through setupContent. setupContent depends on its order:
 * prepareData captures status, deletion and permissions from the job and args, and the later view
 * setup reads those fields. The status and deleted values captured there are compared with the job
 * on back press to tell the caller whether its job list needs refreshing.
 */
package com.ralrolor.evvelin.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import ui.ErrorHandlingActivity;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.filter.BottomSheetListDialog;

import evvelin.libraries.common.business.data.model.recruit.Job;

import app.ui2.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import app.job.JobHelpersKt;

import jobinfo.ApplicantCheckCallback;
import jobinfo.JobDeleteDialogListener;
import jobinfo.JobInfoClickListener;
import jobinfo.JobInfoLoadCallback;
import jobinfo.JobInfoUpdateRunnable;
import jobinfo.JobStatusChangeCallback;

import recruit.filter.JobInfoArgs;
import recruit.filter.JobStatus;


import app.recruit.JobInfoTabsAdapter;
import app.recruit.RecruiterPanelAdapter;
import app.recruit.SimpleStatusAdapter;

public class JobInfoActivity extends ErrorHandlingActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Snapshot of job.getDeleted() taken in prepareData; onBackPressed compares it with the job's
     * value at exit.
     */
    public boolean deleted;
    public boolean canManage;
    public boolean jobMissing;
    public boolean canViewAll;
    /**
     * Status code captured in prepareData; it decides which options the status sheet offers, feeds
     * updateStatus through bindJobDetails, and is part of the refresh check on back press.
     */
    public int status;
    /**
     * Both title colors are resolved in prepareData and chosen between in onOffsetChanged;
     * collapsedTitleColor is fully transparent.
     */
    public int expandedTitleColor;
    public int collapsedTitleColor;
    public JobInfoArgs args;
    public Job job;
    public CoordinatorLayout parentLayout;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView toolbarTitle;
    public TextView jobTitleView;
    public TextView jobTypeView;
    public TextView jobLocationView;
    public TextView statusView;
    public AppCompatImageView statusIcon;
    public Toolbar toolbar;
    public AppCompatImageView restoreIcon;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public JobInfoTabsAdapter pagerAdapter;
    public SimpleStatusAdapter statusAdapter;
    public static final int DEFAULT_INDEX = 0;
    public MaterialDialog progressDialog;

    /**
     * Posts a JobInfoUpdateRunnable one second later on a Handler bound to the calling thread's
     * looper, so it must be called from a thread that has one, such as the main thread.
     */
    public static void scheduleUpdate(JobInfoActivity activity) {
        new Handler().postDelayed(new JobInfoUpdateRunnable(activity, 0), 1000L);
    }

    public static void launch(Activity activity, JobInfoArgs args) {
        Intent intent = new Intent(activity, JobInfoActivity.class);
        intent.putExtra("KEY_ARGS", args);
        // Request code 5 is the one JobStagesListActivity checks in onActivityResult to read the
        // result this screen returns.
        activity.startActivityForResult(intent, 5);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_job_info;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Obtain and verify params passed to the activity
        Intent intent = getIntent();
        // A missing args extra fails fast here, before any view lookup or request is set up.
        JobInfoArgs parcelableExtra = intent.getParcelableExtra("KEY_ARGS");
        if (parcelableExtra == null) {
            throw new IllegalArgumentException("Required argument is missing.");
        }
        args = parcelableExtra;
        // args.job may be null; then job stays null and setupContent is not called from onCreate.
        jobMissing = (job = args.job) == null;

        // Collect references to views for convenience
        parentLayout = findViewById(R.id.job_info_parent);
        appBarLayout = findViewById(R.id.appbar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        jobTitleView = findViewById(R.id.job_title);
        jobTypeView = findViewById(R.id.job_type);
        jobLocationView = findViewById(R.id.job_location);
        statusView = findViewById(R.id.job_status);
        statusIcon = findViewById(R.id.job_status_icon);
        toolbar = findViewById(R.id.job_info_toolbar);
        restoreIcon = findViewById(R.id.job_restore);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.sliding_tab);

        // Always get a fresh copy of the job
        APIRequestWorkerManager.enqueue(new JobInfoLoadCallback(this), this, (byte) 0);

        // If we didn't get a valid job, need to show a loading dialog until we get it
        if (jobMissing) {
            showProgressDialog();
        } else {
            setupContent();
        }

        // Add listener for back button
        findViewById(R.id.back_icon).setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            onBackPressed();
        });
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // True when status or deletion differ from the values prepareData captured, e.g. captured
        // status 2 and job now at 5 gives true. This reads job directly, so job must be non-null
        // when back is pressed.
        boolean shouldRefresh = (status != job.getStatus()) || (deleted != job.getDeleted());
        Intent intent = new Intent();
        intent.putExtra("shouldRefreshJobList", shouldRefresh);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. With a 600 px toolbar and 150 px minimum height the threshold is 300, so once
        // the offset passes -300 the title gets expandedTitleColor (black_29); before that it
        // stays transparent.
        if ((verticalOffset + collapsingToolbar.getHeight()) < (2 * ViewCompat.getMinimumHeight(collapsingToolbar))) {
            toolbarTitle.setTextColor(expandedTitleColor);
        } else {
            toolbarTitle.setTextColor(collapsedTitleColor);
        }
    }

    public final void initializeViews() {
        // Add listener to show collapsed title when toolbar is close to collapsing
        appBarLayout.addOnOffsetChangedListener(this);

        // Add down icon if job can be moved to a different status
        if (!deleted && canManage) {
            // Puts a down arrow at the right end of the status text for a manager of a job that is
            // not deleted.
            statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ((!deleted) && canManage) ?
                    R.drawable.ic_arrow_down_black : 0, 0);
        } else {
            // Without the arrow, 15 extra pixels of right padding are added instead; each call
            // adds them again on top of the current padding, so this should run once per view
            // setup.
            statusView.setPadding(statusView.getPaddingLeft(), statusView.getPaddingTop(), (statusView.getPaddingRight() + 15), statusView.getPaddingBottom());
        }

        // Setup PagerAdapter with ViewPager and TabLayout
        pagerAdapter = new JobInfoTabsAdapter(this, getSupportFragmentManager());
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // on the pager first.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void prepareData() {
        status = job.getStatus();
        deleted = job.getDeleted();
        canManage = args.canManage;

        canViewAll = args.canViewAll;
        if (!canViewAll) {
            // Args that deny viewing all can still be overridden when the current user, taken from
            // the user_Id extra, is involved with the job; args that allow it are never narrowed.
            canViewAll = JobHelpersKt.isCurrentUserInvolved(job, getExtra("user_Id"));
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size and the removals below
        // would throw.
        List<JobStatus> statusList = new ArrayList<>(Arrays.asList(JobStatus.values()));
        // Status 2 to 6 hides the draft option, so a job at status 4 cannot go back to draft;
        // status 1 hides on-hold and closed; any other status keeps every option.
        switch (status) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:  statusList.remove(JobStatus.JOB_DRAFT);
                break;

            case 1: statusList.remove(JobStatus.JOB_ONHOLD);
                statusList.remove(JobStatus.JOB_CLOSED);
                break;

            default: break;
        }
        statusAdapter = new SimpleStatusAdapter(this, statusList);

        // Needed for toolbar title blending effect
        expandedTitleColor = ContextCompat.getColor(this, R.color.black_29);
        collapsedTitleColor = ContextCompat.getColor(this, android.R.color.transparent);
    }

    /**
     * Called from onCreate when args already hold a job; synchronized so overlapping calls run one
     * after another. prepareData must come first because initializeViews, setupRestoreButton and
     * bindJobDetails read the fields it fills.
     */
    public final synchronized void setupContent() {
        prepareData();
        initializeViews();
        setupRestoreButton(deleted);
        bindJobDetails();
        toolbar.setNavigationOnClickListener(new JobInfoClickListener(this, 0));
    }

    public void showJobStageOptions(View view) {
        HeapInternal.capture_android_view_View_xml_onClick(this,view, "showJobStageOptions");
        // Checks the job's current deleted flag rather than the captured one, so a job deleted
        // since setup gets no sheet.
        if (canManage && (!job.getDeleted())) {
            BottomSheetListDialog bottomSheetDialogFragment = new BottomSheetListDialog();
            bottomSheetDialogFragment.listener = (position, itemView) -> {
                bottomSheetDialogFragment.dismiss();
                // Each option view carries its Integer status tag. Tag 100 asks for confirmation
                // before deleting; picking the job's current status does nothing.
                int pickedStatus = (Integer) itemView.getTag();
                if (pickedStatus == 100) {
                    DialogHelper.getInstance().showTwoButtonDialog(this, R.string.job_delete_message,
                            evvelin.features.ats.R.string.dialog_yes, evvelin.features.ats.R.string.dialog_no,
                            new JobDeleteDialogListener(this));
                } else if (job.getStatus() != pickedStatus) {
                    showProgressDialog();
                    // Status 6 first checks the job's applicants rather than changing the status.
                    if (pickedStatus == 6) {
                        APIRequestWorkerManager.enqueue(new ApplicantCheckCallback(this, false), this, (byte) 0);
                    } else {
                        APIRequestWorkerManager.enqueue(new JobStatusChangeCallback(this, pickedStatus), this, (byte) 0);
                    }
                }
            };
            // Reuses the statusAdapter built in prepareData, so its selectedStatus reflects the
            // last updateStatus call.
            SimpleStatusAdapter adapter = statusAdapter;
            String title = getString(R.string.label_change_status);
            bottomSheetDialogFragment.adapter = adapter;
            bottomSheetDialogFragment.title = title;
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        }
    }

    public void showRecruiterOptions(View view) {
        HeapInternal.capture_android_view_View_xml_onClick(this,view, "showRecruiterOptions");
        // Opens a sheet with no title over a RecruiterPanelAdapter built on an empty list; no item
        // listener is set here.
        RecruiterPanelAdapter adapter = new RecruiterPanelAdapter(this, new ArrayList<>());
        BottomSheetListDialog bottomSheetDialogFragment = new BottomSheetListDialog();
        bottomSheetDialogFragment.adapter = adapter;
        bottomSheetDialogFragment.title = null;
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    public final void setupRestoreButton(boolean deleted) {
        // The same listener class serves the toolbar navigation with code 0; this button uses code
        // 1.
        restoreIcon.setOnClickListener(new JobInfoClickListener(this, 1));
        // Shown only to managers of a deleted job; the parameter, not the field, decides deletion
        // here.
        restoreIcon.setVisibility((canManage && deleted) ? View.VISIBLE : View.GONE);
    }

    public final void bindJobDetails() {
        HeapInternal.suppress_android_widget_TextView_setText(toolbarTitle, job.getTitle());
        HeapInternal.suppress_android_widget_TextView_setText(jobTitleView, job.getTitle());
        // Shows the role name when a role exists; otherwise " | " followed by the job type label.
        HeapInternal.suppress_android_widget_TextView_setText(jobTypeView, job.getJobRole() != null ? job.getJobRole().getName() :
                " | " + JobHelpersKt.getJobTypeLabel(this, job.getJobType()));
        // An empty string replaces the location when the job has no branch.
        HeapInternal.suppress_android_widget_TextView_setText(jobLocationView, job.getBranch() != null? job.getBranch().location : "");
        updateStatus(status);
    }

    public final void updateStatus(int status) {
        int iconRes;
        switch (status) {
            case 1:
                iconRes = R.drawable.ic_job_status_draft_black;
                break;
            case 2:
                iconRes = R.drawable.ic_job_status_public_black;
                break;
            case 3:
                iconRes = R.drawable.ic_job_status_published_internally_black;
                break;
            case 4:
                iconRes = R.drawable.ic_job_status_private_black;
                break;
            case 5:
                iconRes = R.drawable.ic_job_status_onhold_black;
                break;
            case 6:
                iconRes = R.drawable.ic_job_status_closed_black;
                break;
            default:
                // Unknown codes clear the icon, since resource id 0 leaves the image view empty;
                // the label still comes from getJobStatusLabel.
                iconRes = 0;
                break;
        }
        statusIcon.setImageResource(iconRes);
        HeapInternal.suppress_android_widget_TextView_setText(statusView, JobHelpersKt.getJobStatusLabel(this, status));
        // statusAdapter is null until prepareData runs, so the sheet's selected status is only
        // kept in sync after that.
        if (statusAdapter != null) {
            statusAdapter.selectedStatus = status;
        }
    }

    public final void showProgressDialog() {
        progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(this,
                R.string.dialog_progress);
    }

    /**
     * Combines both lifecycle checks into a single test.
     */
    public final boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }
}
