/*
 * Displays one job application and the actions a recruiter can take on it. Once a stored session
 * with both a user and an account arrives, it requests the candidate's action data. Each result
 * rebuilds the header, tabs, stage picker, rating, state banner and action buttons. User choices
 * go through processOptions, which calls the backend through APIRequestWorkerManager, opens a
 * dialog whose listener acts on the applicant, or starts another activity whose result returns in
 * onActivityResult. The shared progressDialog field is shown before requests and dismissed by the
 * data observer, the error observer or a delayed hide. A successful action ends the screen through
 * finishWithMessage, which hands a refresh flag and a message back to the caller.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateTimelineFragment;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;

import dagger.hilt.android.AndroidEntryPoint;

import evvelin.libraries.actions.ats.model.CandidateDetailArgs;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.Account;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.JobStage;
import evvelin.libraries.common.business.data.model.recruit.Lead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import androidx.core.view.ViewCompat;

import app.errors2.JsonUtils;

import app.ui2.DialogHelper;

import app.candidate.listeners.HiltActivityBase;
import app.candidate.listeners.DeleteApplicantDialogListener;
import app.candidate.listeners.DeleteApplicantDialogListener2;
import app.candidate.listeners.BlockApplicantDialogListener;
import app.candidate.listeners.DeleteForeverDialogListener;
import app.candidate.listeners.DeleteCandidateDialogListener;
import app.filter.BottomSheetListDialog;
import app.data.entity.SessionState;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import login.LoginRequest;
import androidx.appcompat.widget.Toolbar;
import app.candidate.listeners.StatusChangeObserver;
import app.candidate.listeners.EmptyPageChangeListener;
import app.candidate.listeners.TabSelectedListener;
import app.candidate.listeners.ClearTextCallback;
import app.candidate.listeners.ConfirmActionDialogListener;

import app.candidate.ui.CandidateTabsAdapter;
import app.candidate.ui.ApplicantAdapter;

import app.recruit.JobStageSpinnerAdapter;
import app.recruit.model.CandidateActionData;
import app.filter.DispatchingClickListener;
import app.api.dispatch.ApiCallback;
import app.job.JobHelpersKt;
import app.rating.RatingPrompt;
import app.candidate.callbacks.ConversationsLoadRequest;
import candidate.attachments.CandidateDetailsViewModel;

import filters.AdvancedFilterHelper;
import snackbar.SnackbarHelper;
import toast.ToastHelper;
import avatar.AvatarColors;
import util.InitialsHelper;
import html.HtmlFormatter;
import leads.LeadScoreHelper;
import events.AnalyticsEvents;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Shows the details of a candidate's application with its tabs, stage, rating and actions,
 * and handles the fab menu callbacks.
 */

@AndroidEntryPoint
public class CandidateDetailActivity extends HiltActivityBase implements AppBarLayout.OnOffsetChangedListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set in onCreate from the launching intent before observeCandidate runs. The session observer
     * reads the applicant name and id from it; the tab choice and the home-source analytics check
     * also read it.
     */
    public CandidateDetailArgs args;

    /**
     * Number of the lead's undeleted applications, recomputed by calculateActiveApplicantCount on
     * every data emission. processOptions case 6 uses it to choose which delete dialog to show.
     */
    public int activeApplicantCount;
    /**
     * Starts empty and is replaced in initializeStageSection by the emitted dropdown stage list
     * itself. getStageName searches it to name the stage after a successful move.
     */
    public List<JobStage> jobStages = new ArrayList<>();
    /**
     * Loaded in ApplicantObserver.onChanged, in the same call that registers this activity as the
     * app bar offset listener; onOffsetChanged swaps the title color between these two values.
     */
    public int transparentColor;
    public int titleTextColor;
    /**
     * Permission flags recomputed on each emission. canComment and canReply decide which floating
     * buttons show, and tasksEnabled is passed to the tab adapter.
     */
    public boolean canComment;
    public boolean canReply;
    public boolean tasksEnabled;
    /**
     * Background of the initials circle, recolored from the lead name on each emission.
     */
    public GradientDrawable initialBackground;
    /**
     * Colors for the action buttons: positive for accept, hire and advance, reject for decline and
     * reject. The inactive color is the state banner's background.
     */
    public int rejectColor;
    public int positiveColor;
    public int inactiveColor;
    /**
     * Created once, from the first complete session's account and user, and then reused, so
     * removeObserver in observeCandidate can find and drop the same instance before adding it
     * again.
     */
    public ApplicantObserver applicantObserver = null;

    /**
     * Refers to the dialog from the latest showProgress call. The data observer, the error
     * observer and hideProgressDelayed each dismiss it only if it is showing.
     */
    public MaterialDialog progressDialog;
    /**
     * Rebuilt over jobStages in initializeStageSection; the stage bottom sheet uses it both for
     * its rows and to look up the picked item.
     */
    public JobStageSpinnerAdapter stageAdapter;

    /**
     * Replaced on every data emission. onActivityResult looks up tab fragments by index through
     * it, so it is set only after the first emission.
     */
    public CandidateTabsAdapter pagerAdapter;

    /*
    ------------------------------------
    Override Methods
    ------------------------------------
    */

    @Override
    public final int getLayoutId() {
        return R.layout.activity_candidate_detail;
    }

    /**
     * Filled by Hilt field injection during super.onCreate; Hilt cannot inject a private field, so
     * this one must stay non-private.
     */
    @Inject
    public Analytics analytics;


    /**
     * Waits for a stored session that has both a user and an account. It then wires the ViewModel
     * observers, shows progress and enqueues the candidate load; onCreate calls it.
     */
    public final void observeCandidate() {
        // The DAO's session LiveData is observed with the activity as owner. It is a raw type,
        // which is why the observer below is cast to Observer<SessionState>.
        LiveData attendanceLeaves = PersistenceDatabase.getInstance(getApplicationContext()).sessionDao().getAll();
        attendanceLeaves.observe(this, (Observer<SessionState>) state -> {
            // A missing link anywhere, from a null state to a null response, yields a null
            // session.
            SessionResponse.Session session = state == null || state.sessionResponse == null ? null : state.sessionResponse.session;
            // An incomplete session returns early and leaves this observer attached, so the next
            // emission is checked again.
            if (session == null || session.user == null || session.account == null) return;
            // Scoped to this activity, so this is the same ViewModel instance that onCreate,
            // onBackPressed and onActivityResult obtain.
            CandidateDetailsViewModel viewModel = new ViewModelProvider(this).get(CandidateDetailsViewModel.class);
            if (applicantObserver == null) applicantObserver = new ApplicantObserver(session.account, session.user);
            // Removing before observing keeps each observer registered once if a later session emission gets here again.
            viewModel.getAttachmentsLiveData().removeObserver(applicantObserver);
            viewModel.getAttachmentsLiveData().observe(this, applicantObserver);
            viewModel.getErrorLiveData().removeObserver(stageSelectListener);
            viewModel.getErrorLiveData().observe(this, stageSelectListener);
            ((Toolbar) findViewById(R.id.candidate_detail_toolbar)).setNavigationOnClickListener(v -> onBackPressed());
            // Progress is shown before the request is enqueued. ApplicantObserver.onChanged
            // dismisses it when the attachments LiveData emits, and stageSelectListener dismisses
            // it when the error LiveData emits.
            showProgress();
            ((TextView) findViewById(R.id.lead_name)).setText(args.getApplicantName());
            // The request gets the attachments and error LiveData observed above, the
            // "domain_name" extra and the applicant id from args.
            APIRequestWorkerManager.enqueue(new LoginRequest(viewModel.getAttachmentsLiveData(), viewModel.getErrorLiveData(), getExtra("domain_name"), args.getApplicantId()), this, (byte) 0);
            // Detaches only once a session with both user and account has arrived.
            attendanceLeaves.removeObservers(this);
        });
    }

    /**
     * Shows the toolbar title once the app bar has collapsed far enough, and makes it transparent
     * otherwise. verticalOffset is 0 when the bar is fully expanded and grows negative as it
     * collapses. With a layout height of 600 and a minimum height of 150, the threshold is 300, so
     * the title appears once the offset drops below -300.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CollapsingToolbarLayout mColappseLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        int toolbarHeight = ViewCompat.getMinimumHeight(mColappseLayout);

        // This compares the visible app bar height with twice the collapsed toolbar height, both
        // in pixels.
        if (verticalOffset + mColappseLayout.getHeight() < 2*toolbarHeight) {
            textView.setTextColor(titleTextColor);
        } else {
            textView.setTextColor(transparentColor);
        }
    }

    /**
     * Puts args under "KEY_ARGS". onCreate reads them back with
     * CandidateDetailArgs.Companion.fromIntent, so callers should build the launch intent with
     * this method.
     */
    public static Intent createIntent(Context context, CandidateDetailArgs args) {
        Intent intent =  new Intent(context, CandidateDetailActivity.class);
        intent.putExtra("KEY_ARGS", args);
        return intent;
    }
    /**
     * Receives and handles the return data from whichever Activity was started
     * using {@link #startActivityForResult(Intent, int)}
     *
     * @param requestCode The request code
     * @param resultCode  The result code
     * @param data        {@link Intent}
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK; a cancelled child activity changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.candidate_info_parent);
            // Code 5 comes back from the offer-decline and reject screens started in
            // processOptions. A code 5 result with a null data intent is ignored.
            if (requestCode == 5 &&
                    data != null) {
                String message = data.getStringExtra("messageToDisplay");
                // Go back to the candidate list with the message when asked to
                if (data.getBooleanExtra("moveToList", false)) {
                    finishWithMessage(message);
                } else {
                    SnackbarHelper.showSnackbarAt(this, message, viewGroup);
                }
                // Refresh the timeline and interview tabs
                if (data.getBooleanExtra("refreshTimeline", false)) {
                    // The app bar is expanded with animation, bringing the header back into view
                    // before the tabs refresh.
                    final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true, true);
                    }

                    // Tabs are found by fixed index, 0 for the timeline and 3 for interviews.
                    // instanceof is also false for null, so an absent fragment, or one of a
                    // different type at that index, is skipped.
                    Fragment fragment = pagerAdapter.getFragment(0);
                    if (fragment instanceof CandidateTimelineFragment) {
                        CandidateTimelineFragment feedsFragment = (CandidateTimelineFragment) fragment;
                        feedsFragment.onSwipeEnd();
                    }
                    Fragment fragment_interview = pagerAdapter.getFragment(3);
                    if (fragment_interview instanceof CandidateInterviewFragment) {
                        CandidateInterviewFragment interviewFragment = (CandidateInterviewFragment) fragment_interview;
                        // After the refresh, interviews load for the applicant chosen in the
                        // fragment's spinner adapter, or for the fragment's selected applicant
                        // when that adapter is not yet set.
                        interviewFragment.refresh();
                        ApplicantAdapter interviewApplicantAdapter = interviewFragment.applicantSpinnerAdapter;
                        interviewFragment.loadInterviews(interviewApplicantAdapter != null
                                ? interviewApplicantAdapter.selectedApplicant
                                : interviewFragment.getSelectedApplicant());
                    }
                }
            } else if (requestCode == 1 || requestCode == 2) {
                // Codes 1 and 2 come from the mail and comment buttons. Index 1 is expected to
                // hold the conversations tab.
                Fragment fragment = pagerAdapter.getFragment(1);
                if (fragment instanceof CandidateConversationsFragment) {
                    CandidateConversationsFragment conversationFragment = (CandidateConversationsFragment) fragment;
                    conversationFragment.showRefreshing();
                    // Reload the conversations with the current candidate action data
                    CandidateActionData candidateActionData;
                    // A detached fragment has no activity, so it skips the reload. Otherwise
                    // ViewModelProvider on its activity returns this activity's ViewModel, and the
                    // value is the latest loaded candidate data.
                    if (conversationFragment.getActivity() == null) {
                        candidateActionData = null;
                    } else {
                        candidateActionData = new ViewModelProvider(conversationFragment.getActivity())
                                .get(CandidateDetailsViewModel.class).getAttachmentsLiveData().getValue();
                    }
                    // No reload is enqueued until candidate data with an applicant has loaded.
                    if (candidateActionData != null && candidateActionData.applicant != null) {
                        APIRequestWorkerManager.enqueue(new ConversationsLoadRequest(conversationFragment, candidateActionData), conversationFragment, (byte) 0);
                    }
                }
                // The comment-posted snackbar and the switch to tab 1 happen for both codes, even
                // when the fragment lookup above found nothing.
                SnackbarHelper.showSnackbarAt(this, getString(R.string.message_comment_posted), viewGroup);
                ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the ViewModel reports loading, leaving also returns RESULT_OK with
        // shouldRefreshCandidateList set. Both branches then run the default back handling.
        if (new ViewModelProvider(this).get(CandidateDetailsViewModel.class).isLoading()) {
            Intent intent = new Intent();
            intent.putExtra("shouldRefreshCandidateList", true);
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /*
     * Activity methods
    * */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: with Hilt, this is where analytics is injected before the
        // track call below uses it.
        super.onCreate(savedInstanceState);
        // args must be set before observeCandidate, because its session observer reads the
        // applicant name and id.
        args = CandidateDetailArgs.Companion.fromIntent(getIntent());
        observeCandidate();
        MutableLiveData<Boolean> loadingLiveData = new ViewModelProvider(this).get(CandidateDetailsViewModel.class).getLoadingLiveData();
        loadingLiveData.observe(this, new StatusChangeObserver(this, loadingLiveData));
        // Only opens that came from the recruit home are tracked.
        if (args.getSource() == SourceEnum.HOME_RECRUIT) {
            analytics.track(AnalyticsEvents.CANDIDATE_OPENED_FROM_HOME);
        }
    }

    /* Observers */
    public final class ApplicantObserver implements Observer<CandidateActionData> {
        /**
         * Captured from the session in observeCandidate and used for the feature, ability and
         * permission checks on every emission.
         */
        public final Account account;
        public final User user;

        public ApplicantObserver(final Account account, final User user) {
            this.account = account;
            this.user = user;
        }

        /**
         * Rebuilds the whole screen from one CandidateActionData. It sets colors and the offset
         * listener first, then the permission flags, tabs, floating buttons and header. Last come
         * the per-applicant sections, which resetCandidateSections clears before they are bound
         * again.
         */
        @Override
        public final void onChanged(final CandidateActionData actionData) {
            // Hide the progress if shown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Initialize the appBarLayout and other variables.
            final Applicant applicant = actionData.applicant;

            // A named reference to the outer activity, used where a plain this would mean the
            // observer.
            final CandidateDetailActivity activity = CandidateDetailActivity.this;

            ((AppBarLayout) findViewById(R.id.appbar_layout)).addOnOffsetChangedListener(activity);

            // mutate() gives this view its own drawable state, so the avatar color set later does
            // not spread to other views that use the same background.
            initialBackground = (GradientDrawable) ((TextView) findViewById(R.id.candidate_initial)).getBackground().mutate();

            // The colors are loaded here, in the same call that registered the offset listener,
            // before onOffsetChanged can read them.
            rejectColor = ContextCompat.getColor(CandidateDetailActivity.this, R.color.candidate_reject);

            positiveColor = ContextCompat.getColor(CandidateDetailActivity.this, R.color.positive_green);

            inactiveColor = ContextCompat.getColor(CandidateDetailActivity.this, R.color.action_state_inactive);

            titleTextColor = ContextCompat.getColor(CandidateDetailActivity.this, R.color.titleBarTextColor);

            transparentColor = ContextCompat.getColor(CandidateDetailActivity.this, android.R.color.transparent);

            // With the "tasks_list" feature off, tasksEnabled is false. With it on, a user
            // involved in the job gets true; anyone else gets true only with view_applicants,
            // manage_leads or manage_talent_pool among their abilities. A null user or a null
            // ability list counts as no abilities, giving false.
            if (AdvancedFilterHelper.isFeatureEnabled(this.account, "tasks_list")) {
                if (!JobHelpersKt.isCurrentUserInvolved(applicant.getJob(), activity.getExtra("user_Id"))) {
                    List<String> abilities = this.user != null ? this.user.abilities : null;
                    if (abilities == null) {
                        abilities = new ArrayList<>();
                    }
                    tasksEnabled = abilities.contains("view_applicants") || abilities.contains("manage_leads")
                            || abilities.contains("manage_talent_pool");
                } else {
                    tasksEnabled = true;
                }
            } else {
                tasksEnabled = false;
            }

            // canComment is set true here. canReply needs the reply_applicants permission or the
            // current user owning the job.
            canComment = true;
            canReply = AdvancedFilterHelper.hasPermission("reply_applicants", this.user) || JobHelpersKt.isCurrentUserOwner(applicant.getJob(), activity.getExtra("user_Id"));

            // Each tab flag comes from its own permission and is passed to CandidateTabsAdapter
            // along with tasksEnabled.
            final boolean isTimelineAvailable = AdvancedFilterHelper.hasPermission("manage_ats", this.user);
            final boolean isConversationsAvailable = AdvancedFilterHelper.hasPermission("update_conversation", this.user);
            final boolean isInterviewAvailable = AdvancedFilterHelper.hasPermission("reply_applicants", this.user);
            final boolean isEvaluationAvailable = AdvancedFilterHelper.hasPermission("mark_as_private_conversation", this.user);

            final TabLayout slidingTabs = (TabLayout) findViewById(R.id.sliding_tab);
            final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
            final FloatingActionMenu fabMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);
            final FloatingActionButton fabMail = (FloatingActionButton) findViewById(R.id.fab_mail);
            final FloatingActionButton fabComment = (FloatingActionButton) findViewById(R.id.fab_comment);
            final TextView toolBarTitleTextView = (TextView) findViewById(R.id.toolbar_title);

            // A touch outside the open fab menu closes it.
            fabMenu.setClosedOnTouchOutside(true);
            HeapInternal.suppress_android_widget_TextView_setText(toolBarTitleTextView, applicant.getLead().name);

            // Up to six pages on each side of the current one stay alive, so tab fragments are
            // kept rather than destroyed while swiping.
            viewPager.setOffscreenPageLimit(6);

            // A new adapter is built on each emission, so the tab set follows the latest
            // permission flags.
            pagerAdapter = new CandidateTabsAdapter(CandidateDetailActivity.this, getSupportFragmentManager(), tasksEnabled, isTimelineAvailable,
                    isConversationsAvailable, isInterviewAvailable, isEvaluationAvailable);
            viewPager.setAdapter(pagerAdapter);
            slidingTabs.setupWithViewPager(viewPager);

            PagerAdapter adapter = viewPager.getAdapter();
            // A missing adapter counts as zero tabs.
            int count = adapter == null ? 0 : adapter.getCount();

            // A requested tab index greater than the tab count falls back to tab 2. For example,
            // with 5 tabs, a request for 7 selects tab 2, while a request for 3 selects tab 3.
            if (args.getNavigateToTab() > count) {
                viewPager.setCurrentItem(2);
            } else {
                viewPager.setCurrentItem(args.getNavigateToTab());
            }

            HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(viewPager, new EmptyPageChangeListener());
            slidingTabs.addOnTabSelectedListener(new TabSelectedListener());

            // Mail replies to the candidate (request code 1) and comment adds a note (request code 2); both
            // close the menu first, and onActivityResult handles the two codes alike.
            fabMail.setOnClickListener(v -> {
                fabMenu.close(true);
                startActivityForResult(CandidateConversationCommentActivity.createIntent(CandidateDetailActivity.this, CandidateConversationCommentActivity.MODE_REPLY, null, true, applicant), 1);
            });
            fabComment.setOnClickListener(v -> {
                fabMenu.close(true);
                startActivityForResult(CandidateConversationCommentActivity.createIntent(CandidateDetailActivity.this, CandidateConversationCommentActivity.MODE_ADD, null, true, applicant), 2);
            });
            if (!canComment) {
                fabComment.setVisibility(View.GONE);
            }
            if (!canReply) {
                fabMail.setVisibility(View.GONE);
            }
            // The whole menu hides only when neither button is allowed. If only canReply is false,
            // just the mail button hides.
            fabMenu.setVisibility(canComment || canReply ? View.VISIBLE : View.GONE);

            // All the information below is specific to the current applicant
            final FrameLayout multiJobContainer = (FrameLayout) findViewById(R.id.multi_job_container);
            final TextView candidateInitial = (TextView) findViewById(R.id.candidate_initial);
            final CircleImageView multiJobIcon = (CircleImageView) findViewById(R.id.multi_job);
            final CircleImageView candidatePic = (CircleImageView) findViewById(R.id.candidate_pic);

            // Display the appropriate candidate image widget
            initialBackground.setColor(AvatarColors.INSTANCE.colorFor(applicant.getLead().name));

            // The initials are set first. candidatePic then loads the medium avatar URL, or null
            // when the lead has no avatar, with a callback that holds the initials view.
            HeapInternal.suppress_android_widget_TextView_setText(candidateInitial, InitialsHelper.initialsOf(applicant.getLead().name));

            String leadAvatarUrl = applicant.getLead().avatar != null ? applicant.getLead().avatar.expiringUrls.medium : null;
            candidatePic.loadImage(leadAvatarUrl, new ClearTextCallback(candidateInitial));
            // The multi-job icon loads from drawable resources only, with no URL.
            multiJobIcon.loadImage(null, R.drawable.ic_multi_job, R.drawable.ic_multi_job, null);

            final boolean isInMultipleJobs = applicant.isInOtherJobs();
            // The multi-job badge shows only when the applicant is also in other jobs.
            multiJobContainer.setVisibility(isInMultipleJobs ? View.VISIBLE : View.GONE);
            final TextView name = (TextView) findViewById(R.id.lead_name);
            final TextView subtitle = (TextView) findViewById(R.id.candidate_applied_for);
            HeapInternal.suppress_android_widget_TextView_setText(name, applicant.getLead().name);
            // The subtitle is the applied-for string, a space, then the job title.
            HeapInternal.suppress_android_widget_TextView_setText(subtitle, String.format("%s %s",
                    getString(R.string.candidate_applied_for), applicant.getJob().getTitle()));

            // Order matters here. The active count is ready before any action can reach
            // processOptions case 6. resetCandidateSections runs before the section binders, so
            // views from an earlier emission are cleared before new ones are bound.
            CandidateDetailActivity.this.calculateActiveApplicantCount(actionData.applicant.getLead());
            sendReadConfirmation(actionData.applicant, this.user);
            activity.resetCandidateSections();
            activity.setupPhoneAction(actionData.applicant);
            activity.initializeStageSection(actionData);
            activity.bindFavoriteSection(actionData.applicant.getLead());
            activity.bindCandidateStateLayout(actionData.candidateActionType);
            activity.initializeActionSection(actionData);
            activity.bindCandidateActions(actionData);
            activity.bindElementsSection(actionData);

        }
    }

    /* OPERATION METHODS */
    private void sendReadConfirmation(Applicant applicant, User user) {
        // A request is sent only when the applicant and the lead are both unread, the user has
        // manage_ats, and the current user is the job's primary owner. It carries the host, the
        // application id and api code 1066, and is enqueued with this activity's name as its tag.
        if (applicant != null && !applicant.getRead() && !applicant.getLead().read && AdvancedFilterHelper.hasPermission("manage_ats", user) && JobHelpersKt.isCurrentUserPrimaryOwner(applicant.getJob(), getExtra("user_Id"))) {
            HashMap paramMap = new HashMap();
            paramMap.put("host", getExtra("domain_name"));
            paramMap.put("application_id", applicant.getId());
            paramMap.put("api_code", 1066);
            Data data = new Data(paramMap);
            Data.toByteArrayInternal(data);
            APIRequestWorkerManager.enqueueRequest(data, "CandidateDetailActivity");
        }
    }

    /**
     * Sets activeApplicantCount to the number of undeleted applications of the lead; a null list
     * gives 0. The field is reset here, so each call counts afresh.
     */
    private void calculateActiveApplicantCount(final Lead lead) {
        // Count the active applicants. Active applicants are those other than
        // the ones who were deleted
        activeApplicantCount = 0;
        // Example: applications marked not deleted, deleted and not deleted give a count of 2.
        // That is above 1, so processOptions case 6 goes on to the multi-application delete
        // dialogs.
        List<Applicant> otherApplicants = lead.applicants;
        if (otherApplicants != null) {
            for (Applicant _a : otherApplicants) {
                if (!_a.getDeleted()) {
                    activeApplicantCount++;
                }
            }
        }
    }

    /**
     * Returns every per-applicant section to an empty, hidden state, so a later emission starts
     * from scratch. The stage and score texts are blanked and the action buttons removed.
     */
    private void resetCandidateSections() {
        findViewById(R.id.stage_name_holder).setVisibility(View.GONE);
        TextView candidateStageName = (TextView) findViewById(R.id.candidate_stage_name);
        if (candidateStageName != null) {
            HeapInternal.suppress_android_widget_TextView_setText(candidateStageName, "");
        }
        findViewById(R.id.favorite_score_container).setVisibility(View.GONE);
        TextView favoriteScore = (TextView) findViewById(R.id.favorite_score);
        if (favoriteScore != null) {
            HeapInternal.suppress_android_widget_TextView_setText(favoriteScore, "");
        }
        ((TextView) findViewById(R.id.candidate_state)).setVisibility(View.GONE);
        LinearLayout actionsContainer = (LinearLayout) findViewById(R.id.actions_container);
        if (actionsContainer != null) {
            actionsContainer.removeAllViews();
        }
        View actionsLayout = findViewById(R.id.actions_layout);
        // The actions row stays hidden until initializeActionSection has at least one option to
        // show.
        actionsLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the stage label and, when stageInfo allows it, attaches a bottom-sheet picker for
     * choosing a new stage.
     */
    private void initializeStageSection(CandidateActionData actionData) {
        TextView candidateStageName = (TextView) findViewById(R.id.candidate_stage_name);
        View stageNameHolder = (LinearLayout) findViewById(R.id.stage_name_holder);
        List<JobStage> stages = actionData.dropdownStages;
        // Drop the deleted stages, walking backwards through the list
        for (int index = stages.size() - 1; index >= 0; index--) {
            JobStage stage = stages.get(index);
            if (stage.getDeleted()) {
                // Walking backwards means a removal only shifts entries that were already checked.
                // Walking forwards would skip the entry after each removed one.
                stages.remove(stage);
            }
        }
        // jobStages now refers to the same list as actionData.dropdownStages, stripped of deleted stages
        // in place. getStageName and the spinner adapter both read this list.
        jobStages = stages;
        stageAdapter = new JobStageSpinnerAdapter(this, jobStages);
        HeapInternal.suppress_android_widget_TextView_setText(candidateStageName, actionData.stageInfo.stageName);
        // The original right padding is cached in the view's tag, under its own id, on the first
        // call. Later calls therefore add 15 to that base instead of to padding that was already
        // widened. For example, a base of 10 gives 25 every time, not 25 and then 40.
        Object baseRightPadding = candidateStageName.getTag(R.id.candidate_stage_name);
        if (!(baseRightPadding instanceof Integer)) {
            baseRightPadding = candidateStageName.getPaddingRight();
            candidateStageName.setTag(R.id.candidate_stage_name, baseRightPadding);
        }
        // With the dropdown, the label gets an arrow icon and a click listener; without it, only
        // the extra right padding is applied.
        if (actionData.stageInfo.showDropdown) {
            candidateStageName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue_24, 0);
            candidateStageName.setOnClickListener(v -> {
                // The stages in a bottom sheet. Disabled or already active stages are ignored and
                // the sheet stays open; a valid pick dismisses it and runs that stage's action.
                BottomSheetListDialog dialog = new BottomSheetListDialog();
                dialog.adapter = stageAdapter;
                dialog.title = actionData.stageInfo.stageName;
                dialog.listener = (position, view) -> {
                    JobStage item = stageAdapter.getItem(position);
                    if (item != null && item.isEnabled() && !item.isActive()) {
                        dialog.dismiss();
                        // A stage with a null action type becomes option 0, which processOptions
                        // handles in its default case as a move to that stage's id.
                        processOptions(new CandidateActionData.ActionOption(item.getActionType() == null ? 0 : item.getActionType(), item.getId()), actionData.applicant);
                        analytics.track(AnalyticsEvents.CANDIDATE_ACTION);
                    }
                };
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            });
        } else {
            candidateStageName.setPadding(candidateStageName.getPaddingLeft(), candidateStageName.getPaddingTop(),
                    (Integer) baseRightPadding + 15, candidateStageName.getPaddingBottom());
        }
        // The holder that resetCandidateSections hid is shown again in both branches.
        stageNameHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the favorite container and a line made of the score, two spaces, a bar, two spaces and
     * a rating label.
     */
    private void bindFavoriteSection(Lead lead) {
        TextView favoriteScore = (TextView) findViewById(R.id.favorite_score);
        ((LinearLayout) findViewById(R.id.favorite_score_container)).setVisibility(View.VISIBLE);
        // A positive score switches to the grey heart icon and grey text; a score of 0 or less
        // keeps the current look.
        if (LeadScoreHelper.getFavoriteScore(lead) > 0) {
            favoriteScore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_grey, 0, 0, 0);
            favoriteScore.setTextColor(ContextCompat.getColor(this, R.color.grey_7C));
        }
        // The default locale formats the score's digits.
        Locale locale = Locale.getDefault();
        int score = LeadScoreHelper.getFavoriteScore(lead);
        int ratingRes;
        // Only the exact values 20, 40, 60, 80 and 100 have labels; any other value, such as 0 or
        // 50, reads as not rated. For example, favorite 60 with a score of 3 shows "3  |  "
        // followed by the rating_good string.
        switch (lead.favorite) {
            case 20:
                ratingRes = R.string.rating_below_average;
                break;
            case 40:
                ratingRes = R.string.rating_average;
                break;
            case 60:
                ratingRes = R.string.rating_good;
                break;
            case 80:
                ratingRes = R.string.rating_very_good;
                break;
            case 100:
                ratingRes = R.string.rating_exceptional;
                break;
            default:
                ratingRes = R.string.rating_not_rated;
                break;
        }
        HeapInternal.suppress_android_widget_TextView_setText(favoriteScore,
                String.format(locale, "%d  |  %s", score, getString(ratingRes)));
    }

    /**
     * Values 2 to 6 each set their own banner text over the inactive color. The banner becomes
     * visible for any value above 1, while 0 and 1 leave it hidden, as resetCandidateSections left
     * it.
     */
    private void bindCandidateStateLayout(int candidateStateAction) {
        TextView candidateStateLayout = (TextView) findViewById(R.id.candidate_state);
        if (candidateStateAction > 1) {
            switch (candidateStateAction) {
                case 2:
                    HeapInternal.suppress_android_widget_TextView_setText(candidateStateLayout, R.string.candidate_moved_talentpool);
                    candidateStateLayout.setBackgroundColor(inactiveColor);
                    break;
                case 3:
                    HeapInternal.suppress_android_widget_TextView_setText(candidateStateLayout, R.string.candidate_rejected);
                    candidateStateLayout.setBackgroundColor(inactiveColor);
                    break;
                case 4:
                    HeapInternal.suppress_android_widget_TextView_setText(candidateStateLayout, R.string.candidate_blocked);
                    candidateStateLayout.setBackgroundColor(inactiveColor);
                    break;
                case 5:
                    HeapInternal.suppress_android_widget_TextView_setText(candidateStateLayout, R.string.candidate_deleted);
                    candidateStateLayout.setBackgroundColor(inactiveColor);
                    break;
                case 6:
                    HeapInternal.suppress_android_widget_TextView_setText(candidateStateLayout, R.string.candidate_moved_to_another_job);
                    candidateStateLayout.setBackgroundColor(inactiveColor);
                    break;
                default:
                    break;
            }
            candidateStateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one button per action option, only for a live application: the applicant and the lead
     * are not deleted, the lead is not spam, and the option list is not empty.
     */
    private void initializeActionSection(CandidateActionData actionData) {
        if (!actionData.applicant.getDeleted() && !actionData.applicant.getLead().deleted && !actionData.applicant.getLead().spam) {
            List<CandidateActionData.ActionOption> actions = actionData.candidateActionOptions;
            if (actions != null && actions.size() > 0) {
                LinearLayout actionsContainer = (LinearLayout) findViewById(R.id.actions_container);
                actionsContainer.removeAllViews();
                // A width of 0 with weight 1 splits the row evenly, so two options get half each.
                // All buttons share this one params object.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1.0F;
                for (CandidateActionData.ActionOption option : actions) {
                    LinearLayout actionLayout = (LinearLayout) View.inflate(this, R.layout.layout_candidate_action, null);
                    TextView actionText = (TextView) actionLayout.findViewById(R.id.action_text);
                    // The option is stored as the view's tag and read back in the click listener.
                    actionLayout.setTag(option);
                    actionLayout.setGravity(Gravity.CENTER);
                    actionLayout.setLayoutParams(params);
                    // Codes 1 to 5 set a label and a color; any other code adds a button with the
                    // layout's defaults. The same codes choose the action in processOptions.
                    switch (option.actionOption) {
                        case 1:
                            HeapInternal.suppress_android_widget_TextView_setText(actionText, R.string.offer_accept);
                            actionLayout.setBackgroundColor(positiveColor);
                            break;
                        case 2:
                            HeapInternal.suppress_android_widget_TextView_setText(actionText, R.string.offer_decline);
                            actionLayout.setBackgroundColor(rejectColor);
                            break;
                        case 3:
                            HeapInternal.suppress_android_widget_TextView_setText(actionText, R.string.move_to_hire);
                            actionLayout.setBackgroundColor(positiveColor);
                            break;
                        case 4:
                            HeapInternal.suppress_android_widget_TextView_setText(actionText, R.string.stage_advance);
                            actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_advance_selector, 0, 0, 0);
                            actionLayout.setBackgroundColor(positiveColor);
                            break;
                        case 5:
                            HeapInternal.suppress_android_widget_TextView_setText(actionText, R.string.candidate_reject);
                            actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reject_selector, 0, 0, 0);
                            actionLayout.setBackgroundColor(rejectColor);
                            break;
                        default:
                            break;
                    }
                    actionLayout.setOnClickListener(v -> processOptions((CandidateActionData.ActionOption) v.getTag(), actionData.applicant));
                    actionsContainer.addView(actionLayout);
                }
                ((LinearLayout) findViewById(R.id.actions_layout)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The more icon shows only when there is at least one extra option. Its click goes to a
     * DispatchingClickListener built with the options, the applicant and 1.
     */
    private void bindCandidateActions(CandidateActionData actionData) {
        List<CandidateActionData.ActionOption> moreOptions = actionData.moreOptions;
        Applicant applicant = actionData.applicant;
        if (moreOptions != null && moreOptions.size() > 0) {
            // Show and initialize the more actions icon
            AppCompatImageView moreActions = (AppCompatImageView) findViewById(R.id.more_actions);
            moreActions.setVisibility(View.VISIBLE);
            moreActions.setOnClickListener(new DispatchingClickListener(CandidateDetailActivity.this, moreOptions, applicant, 1));
        } else {
            findViewById(R.id.more_actions).setVisibility(View.GONE);
        }
    }

    private void bindElementsSection(CandidateActionData actionData) {
        final View elementsHolder = findViewById(R.id.elements_holder);
        elementsHolder.setVisibility(View.VISIBLE);
    }

    /**
     * The dialer is given the mobile number first and falls back to the landline. ACTION_DIAL only
     * opens the dialer with the number filled in, so no call permission is needed. If both numbers
     * are blank, the icon's visibility and listener are left as they were.
     */
    private void setupPhoneAction(final Applicant applicant) {
        final AppCompatImageView phoneIcon = (AppCompatImageView) findViewById(R.id.icon_phone);
        Lead lead = applicant.getLead();
        if (!HtmlFormatter.isBlank(lead.mobile)) {
            phoneIcon.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lead.mobile))));
            phoneIcon.setVisibility(View.VISIBLE);
        } else if (!HtmlFormatter.isBlank(lead.phone)) {
            phoneIcon.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lead.phone))));
            phoneIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches one action code: 1 accepts the offer (API 1014 with the offer id), 2 declines it
     * and 5 rejects (both through screens that return code 5), 3 confirms a move to hire, 4
     * advances, 6 deletes, 7 deletes forever, 8 restores (API 1008), 9 blocks, and 10 unblocks
     * (API 1011 with the lead id). Any other code moves the applicant to option.actionId.
     */
    public final void processOptions(CandidateActionData.ActionOption option, Applicant applicant) {
        switch (option.actionOption) {
            case 1:
                // Progress shows before the call. performApiAction ends the screen on success, or
                // hides progress one second after a failure.
                showProgress();
                performApiAction(1014, R.string.offer_accepted_msg, applicant.getOffer().id);
                break;
            case 2: {
                Intent intent = new Intent(this, CandidateOfferDeclineActivity.class);
                intent.putExtra("applicantID", applicant.getId());
                intent.putExtra("leadID", applicant.getLead().id);
                intent.putExtra("offerID", applicant.getOffer().id);
                // Request code 5 routes the decline result into onActivityResult's message and
                // refresh handling.
                startActivityForResult(intent, 5);
                break;
            }
            case 3: {
                String stageId = option.actionId;
                String message = getString(R.string.move_to_hire_confirmation, applicant.getLead().name);
                // The listener gets the hire stage id from option.actionId. The dialog's positive
                // and negative buttons are forwarded to it after show().
                ConfirmActionDialogListener listener = new ConfirmActionDialogListener(this, stageId, applicant);
                MaterialDialog dialog = new MaterialDialog.Builder(this).content(message)
                        .positiveText(R.string.dialog_confirm)
                        .negativeText(R.string.dialog_cancel).show();
                dialog.getBuilder().onPositive((d, which) -> listener.onPositive2(d));
                dialog.getBuilder().onNegative((d, which) -> listener.onNegative2(d));
                break;
            }
            case 4: {
                showProgress();
                moveToStage(option.actionId, applicant);
                // The advance is tracked as soon as the request is enqueued, before its result is
                // known.
                analytics.track(AnalyticsEvents.STAGE_ADVANCED);
                break;
            }
            case 5: {
                Intent intent = new Intent(this, CandidateRejectActivity.class);
                intent.putExtra("applicantID", applicant.getId());
                intent.putExtra("leadID", applicant.getLead().id);
                startActivityForResult(intent, 5);
                break;
            }
            case 6: {
                // With several active applications, the choice of dialog depends on how far the
                // lead's applications have progressed. A single active application gets a plain
                // delete confirmation instead.
                if (activeApplicantCount > 1) {
                    Lead lead = applicant.getLead();
                    // Count the lead's undeleted applications whose stage category is above 3
                    int advancedCount = 0;
                    // Both the lead's stored count and its list size must exceed 1, or
                    // advancedCount stays 0. This applicant is counted too if its own stage
                    // category is above 3.
                    if (lead.applicantCount > 1 && lead.applicants.size() > 1) {
                        for (Applicant otherApplicant : lead.applicants) {
                            if (otherApplicant.getDeleted()) {
                                continue;
                            }
                            JobStage stage = otherApplicant.getStage();
                            if (stage != null && stage.getCategoryId() > 3) {
                                advancedCount++;
                            }
                        }
                    }
                    // Example: three applications, one deleted, give an activeApplicantCount of 2.
                    // If one of the two live ones has stage category 4, advancedCount is 1 and
                    // only removal from this job is offered. If both are at category 3 or below,
                    // the three-button dialog also offers removal from all jobs.
                    if (advancedCount >= 1) {
                        DeleteApplicantDialogListener deleteListener = new DeleteApplicantDialogListener(this, applicant);
                        MaterialDialog dialog = new MaterialDialog.Builder(this)
                                .title(R.string.title_candidate_delete)
                                .content(R.string.content_job_applicant_delete_job)
                                .positiveText(R.string.option_remove_from_job)
                                .negativeText(R.string.action_cancel).show();
                        dialog.getBuilder().onPositive((d, which) -> deleteListener.onPositive2(d));
                        dialog.getBuilder().onNegative((d, which) -> deleteListener.onNegative2(d));
                        // This break leaves the switch, so the three-button dialog below is not
                        // shown.
                        break;
                    }
                    DeleteApplicantDialogListener2 optionsListener = new DeleteApplicantDialogListener2(this, applicant);
                    MaterialDialog dialog = new MaterialDialog.Builder(this)
                            .title(R.string.title_candidate_delete)
                            .content(R.string.content_job_applicant_delete)
                            .positiveText(R.string.option_remove_from_job)
                            .negativeText(R.string.option_remove_from_all_job)
                            .neutralText(R.string.action_cancel)
                            .stackingBehavior(StackingBehavior.ADAPTIVE).show();
                    dialog.getBuilder().onPositive((d, which) -> optionsListener.onPositive2(d));
                    dialog.getBuilder().onNegative((d, which) -> optionsListener.onNegative2(d));
                    // The neutral button only dismisses the dialog.
                    dialog.getBuilder().onNeutral((d, which) -> d.dismiss());
                    break;
                }
                DialogHelper.getInstance().showTwoButtonDialog(this, R.string.delete_confirmation,
                        R.string.dialog_delete, R.string.dialog_cancel, new DeleteCandidateDialogListener(this, applicant));
                break;
            }
            case 7: {
                DialogHelper.getInstance().showTitledTwoButtonDialog(this, R.string.delete_forever_confirmation,
                        R.string.delete_forever_warning, R.string.dialog_delete, R.string.dialog_cancel,
                        new DeleteForeverDialogListener(this, applicant));
                break;
            }
            case 8:
                // An inactive restore option only explains that the candidate already exists; no
                // request is sent.
                if (option.isInactive) {
                    new MaterialDialog.Builder(this).content(R.string.candidate_already_exists)
                            .positiveText(R.string.dialog_ok).show().getBuilder()
                            .onPositive((d, which) -> d.dismiss());
                    break;
                }
                showProgress();
                // Restore passes the applicant id.
                performApiAction(1008, R.string.restore_success, applicant.getId());
                break;
            case 9: {
                DialogHelper.getInstance().showTitledTwoButtonDialog(this, R.string.block_candidate_confirmation,
                        R.string.block_candidate_warning, R.string.dialog_block, R.string.dialog_cancel,
                        new BlockApplicantDialogListener(this, applicant));
                break;
            }
            case 10:
                showProgress();
                // Unblock passes the lead id, under the same application_id key that
                // performApiAction uses for every id.
                performApiAction(1011, R.string.lead_unblock, applicant.getLead().id);
                break;
            // Any type not listed above, including 0, is treated as a move to option.actionId.
            default:
                showProgress();
                moveToStage(option.actionId, applicant);
                break;
        }
    }

    /**
     * This field is created when the activity is constructed, so observeCandidate always removes
     * and re-adds this same instance. Each error emission is then passed to the inherited
     * handleError.
     */
    public final Observer<ErrorResponse> stageSelectListener = errorResponse -> {
        // A showing progress dialog is closed before the error is handled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        handleError(errorResponse);
    };

    /**
     * A linear search of jobStages by id. It returns null when no stage matches, including when no
     * stage data has loaded yet.
     */
    private String getStageName(final String newStageId) {
        String stageName = null;
        for (JobStage jobStage : jobStages) {
            if (newStageId.equals(jobStage.getId())) {
                stageName = jobStage.getName();
                break;
            }
        }
        return stageName;
    }

    /**
     * Enqueues a single request whose parameters are the "domain_name" host, the given id under
     * application_id, and the action code. Success finishes the screen with msgId's text.
     */
    public final void performApiAction(int actionCode, int msgId, String id) {
        APIRequestWorkerManager.enqueue(new ApiCallback<String, ErrorResponse>() {
            @Override
            public Data buildRequest() {
                String host = getExtra("domain_name");
                HashMap paramMap = new HashMap();
                paramMap.put("host", host);
                paramMap.put("application_id", id);
                paramMap.put("api_code", actionCode);
                return new Data(paramMap);
            }

            @Override
            public void onResult(boolean success, String s, ErrorResponse errorResponse) {
                if (success) {
                    finishWithMessage(getString(msgId));
                } else {
                    // On failure, progress is hidden one second later, and the error text comes
                    // from parsing the raw result string s as an ErrorResponse.
                    hideProgressDelayed(CandidateDetailActivity.this);
                    ViewGroup viewGroup = (ViewGroup) findViewById(R.id.candidate_info_parent);
                    String error = getErrorMessage(JsonUtils.fromJson(s, ErrorResponse.class, (byte) 0, getApplicationContext()),
                            false, false);
                    // Without the info container, the snackbar falls back to the activity-level
                    // helper.
                    if (viewGroup == null) {
                        SnackbarHelper.showSnackbar(CandidateDetailActivity.this, error);
                    } else {
                        SnackbarHelper.showErrorSnackbarAt(CandidateDetailActivity.this, error, viewGroup);
                    }
                }
            }

            @Override
            public Class<String> getResultClass() {
                return String.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one. The isShowing check makes a late run harmless when the dialog was already dismissed.
     */
    public static void hideProgressDelayed(CandidateDetailActivity activity) {
        Runnable hideProgressRunnable = () -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        };
        new Handler().postDelayed(hideProgressRunnable, 1000L);
    }

    /**
     * Ends the screen after a successful action. It counts toward the rating prompt, toasts the
     * message, and returns RESULT_OK with shouldRefreshCandidateList and messageToDisplay.
     */
    public final void finishWithMessage(final String msgToDisplay) {
        RatingPrompt.incrementRatingCount();

        Intent intent = new Intent();
        intent.putExtra("shouldRefreshCandidateList", true);
        intent.putExtra("messageToDisplay", msgToDisplay);

        ToastHelper.getInstance().show(msgToDisplay);
        // setResult must come before finishing so the result reaches the caller.
        // super.onBackPressed is called directly, skipping this class's onBackPressed, which would
        // set its own result while loading.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    public final void showProgress() {
        // progressDialog always refers to the dialog from the latest call.
        progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(this, R.string.dialog_progress);
    }

    /**
     * Sends api code 1015 with the application id and the target stage id.
     */
    public final void moveToStage(final String _stageID, final Applicant _a) {
        // Calls the API to change the stage in the backend
        APIRequestWorkerManager.enqueue(new ApiCallback<String, ErrorResponse>() {
            @Override
            public Data buildRequest() {
                String host = getExtra("domain_name");
                HashMap paramMap = new HashMap();
                paramMap.put("host", host);
                paramMap.put("application_id", _a.getId());
                paramMap.put("stage_id", _stageID);
                paramMap.put("api_code", 1015);
                return new Data(paramMap);
            }

            @Override
            public void onResult(boolean success, String result, ErrorResponse errorResponse) {

                // Progress is hidden one second later on both outcomes.
                hideProgressDelayed(CandidateDetailActivity.this);
                // If the API call was a success display the appropriate message to the user
                if (success) {
                    // The stage name is looked up now, and the finish runs 500 ms later with that
                    // name inserted into job_stage_change_success.
                    String msg = getStageName(_stageID);
                    new Handler().postDelayed(() -> finishWithMessage(getString(R.string.job_stage_change_success, msg)), 500L);
                    return;
                }
                // Failures go to the inherited showError with the info container and the
                // callback's error response, whereas performApiAction parses the raw result string
                // instead.
                showError((ViewGroup) findViewById(R.id.candidate_info_parent), errorResponse);
            }

            @Override
            public Class<String> getResultClass() {
                return String.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

}
