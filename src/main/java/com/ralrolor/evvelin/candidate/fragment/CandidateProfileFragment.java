/*
 * Renders a candidate's profile from the CandidateActionData that the activity-scoped
 * CandidateDetailsViewModel publishes. The sections are name, last position, location, experience,
 * skills, education, previous employers, one row per applied job, tags, source and referrer,
 * attachments and application-form answers. onViewCreated ties the data observer and
 * profileObserver to the view lifecycle. onChanged then fills views looked up through
 * findViewById2 and finally reveals profile_holder. Pull-to-refresh is switched off once either
 * data or an error arrives. The list sections only append inflated rows to their containers and
 * never clear them.
 */
package com.ralrolor.evvelin.candidate.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import events.AnalyticsEvents;
import app.candidate.callbacks.CandidateProfileHiltBase;
import app.candidate.callbacks.HideViewOnFinishListener;
import app.candidate.listeners.AttachmentDownloader;
import app.recruit.model.CandidateActionData;
import avatar.AvatarColors;
import androidx.core.content.ContextCompat;
import html.HtmlFormatter;
import util.InitialsHelper;

import candidate.attachments.CandidateDetailsViewModel;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;
import com.nex3z.flowlayout.FlowLayout;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.Attachment;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.ExpiringUrls;
import evvelin.libraries.common.business.data.model.common.Form;
import evvelin.libraries.common.business.data.model.common.SharedAttachment;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Lead;

import java.util.Iterator;
import java.util.List;

public class CandidateProfileFragment extends CandidateProfileHiltBase implements Observer {

    public Analytics analytics;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Resolved once in onViewCreated and used to color applied-job names by status.
     */
    public int acceptedColor;
    public int greyColor;

    /**
     * Valid only while the fragment has a view, between onViewCreated and onDestroyView; getView()
     * is not checked here.
     */
    public final <T extends View> T findViewById2(int id) {
        return getView().findViewById(id);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_candidate_profile;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        Context context = view.getContext();
        acceptedColor = ContextCompat.getColor(context, R.color.candidate_offer_accepted);
        greyColor = ContextCompat.getColor(context, R.color.grey_shade);
        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary));

        FragmentActivity activity = getActivity();
        if(activity != null) {
            CandidateDetailsViewModel
                    detailsViewModel = new ViewModelProvider(activity).get(CandidateDetailsViewModel.class);
            // Both observers use the view lifecycle. profileObserver is removed before observe,
            // which would throw if it were still attached with an earlier view's owner.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            detailsViewModel.getAttachmentsLiveData().observe(viewLifecycleOwner, this);
            LiveData<ErrorResponse> errorLiveData = detailsViewModel.getErrorLiveData();
            errorLiveData.removeObserver(profileObserver);
            errorLiveData.observe(viewLifecycleOwner, profileObserver);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (analytics != null)
                analytics.track(AnalyticsEvents.CANDIDATE_PROFILE_VIEWED);
        }
    }

    @Override
    public final boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public final void onChanged(Object o) {
        CandidateActionData candidateActionData = (CandidateActionData) o;
        // Null data or a null applicant leaves the screen untouched, including the spinner.
        if(candidateActionData == null || candidateActionData.applicant == null) {
            return;
        }
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);

        CandidateActionData.CandidateProfile candidateProfile = candidateActionData.candidateProfile;

        String addressInfo;
        TextView candidateNameView = findViewById2(R.id.candidate_name);
        {{HeapInternal.suppress_android_widget_TextView_setText(candidateNameView, candidateActionData.applicant.getLead().name);}}

        TextView previousEmployment = findViewById2(R.id.previous_employment);
        {{HeapInternal.suppress_android_widget_TextView_setText(previousEmployment, candidateActionData.candidateProfile.lastPosition);}}
        // An empty last position hides its line; the location line at 547 follows the same rule.
        previousEmployment.setVisibility(candidateActionData.candidateProfile.lastPosition.isEmpty() ?
                View.GONE : View.VISIBLE);

        TextView address = findViewById2(R.id.candidate_address);
        {{HeapInternal.suppress_android_widget_TextView_setText(address, candidateActionData.candidateProfile.location);}}
        address.setVisibility(candidateActionData.candidateProfile.location.isEmpty() ?
                View.GONE : View.VISIBLE);

        CandidateActionData.CandidateProfile.Experience experience = candidateActionData.candidateProfile.experience;
        // With no experience data the info_not_avbl text is shown. Otherwise the years and months
        // are joined, e.g. years 3 and months 4 give "3 years and 4 months".
        if (null == experience) {
            addressInfo = getString(R.string.info_not_avbl);
        } else {
            addressInfo = experience.years + " years and " + experience.months + " months";
        }
        TextView candidateExperienceInfo = findViewById2(R.id.candidate_experience);
        {{HeapInternal.suppress_android_widget_TextView_setText(candidateExperienceInfo, addressInfo);}}

        // HtmlFormatter.isEmpty decides when the info_not_avbl text replaces the value; education
        // and previous employers use the same fallback.
        TextView skillsAndExpertise = findViewById2(R.id.candidate_skills_and_expertise);
        {{HeapInternal.suppress_android_widget_TextView_setText(skillsAndExpertise, HtmlFormatter.isEmpty(candidateActionData.candidateProfile.skillsAndExpertise) ?
                getString(R.string.info_not_avbl) :
                candidateActionData.candidateProfile.skillsAndExpertise);}}

        TextView candidateEducationInfo = findViewById2(R.id.candidate_education);
        {{HeapInternal.suppress_android_widget_TextView_setText(candidateEducationInfo, HtmlFormatter.isEmpty(candidateProfile.qualification) ?
                getString(R.string.info_not_avbl) :
                candidateProfile.qualification);}}

        TextView previousEmployersInfo = findViewById2(R.id.candidate_previous_employers);
        {{HeapInternal.suppress_android_widget_TextView_setText(previousEmployersInfo, HtmlFormatter.isEmpty(candidateProfile.previousEmployers) ?
                getString(R.string.info_not_avbl) :
                candidateProfile.previousEmployers);}}

        CandidateActionData.AppliedJob appliedJob;
        // Inflates one layout_applied_for row per applied job and appends it to
        // applied_for_container.
        for (Iterator<CandidateActionData.AppliedJob> iterator = candidateActionData.appliedFor.iterator(); iterator.hasNext(); ) {
            appliedJob = iterator.next();
            View appliedForLayout = View.inflate(getContext(), R.layout.layout_applied_for, null);
            ViewGroup appliedForParent = appliedForLayout.findViewById(R.id.applied_for_parent);
            AppCompatImageView appliedForStatus = appliedForLayout.findViewById(R.id.applied_for_status);
            CircleImageView recruiterProfilePic = appliedForLayout.findViewById(R.id.recruiter_image);
            TextView recruiterInitial = appliedForLayout.findViewById(R.id.recruiter_text);
            TextView appliedForJobName = appliedForLayout.findViewById(R.id.applied_for_job);
            // mutate() gives this row its own background drawable, so setting the avatar color
            // does not recolor other rows that share the resource.
            GradientDrawable initialsViewBackgroud = (GradientDrawable) recruiterInitial.getBackground().mutate();
            User user = appliedJob.recruiter;
            // The color and initials come from the recruiter's name, or from null when the job has
            // no recruiter.
            int color = AvatarColors.Companion.getColorFromName(user != null ? user.name : null);
            initialsViewBackgroud.setColor(color);
            {{HeapInternal.suppress_android_widget_TextView_setText(appliedForJobName, appliedJob.jobName);}}
            {{HeapInternal.suppress_android_widget_TextView_setText(recruiterInitial, InitialsHelper.getInitials(user != null ? user.name : null));}}
            // Takes the medium expiring URL. imgUrl stays null if the recruiter, avatar or URL set
            // is missing.
            String imgUrl = null;
            if (user != null) {
                Avatar avatar = user.avatar;
                if (avatar != null) {
                    ExpiringUrls urls = avatar.expiringUrls;
                    if (urls != null) {
                        imgUrl = urls.medium;
                    }
                }
            }
            recruiterProfilePic.loadImage(imgUrl,
                    new HideViewOnFinishListener(recruiterInitial));
            // Status 1 sets a green tick and acceptedColor. Status 2 sets a red cross, greyColor
            // and a grey background. Any other value leaves the row's defaults.
            switch (appliedJob.status) {
                case 1:
                    appliedForStatus.setImageResource(R.drawable.ic_tick_green);
                    appliedForJobName.setTextColor(acceptedColor);
                    break;
                case 2:
                    appliedForStatus.setImageResource(R.drawable.ic_close_red);
                    appliedForJobName.setTextColor(greyColor);
                    appliedForParent.setBackgroundResource(R.drawable.rounded_grey_applied_for);
                    break;
            }
            // Checked after the status, so the job matching the applicant's title (ignoring case)
            // always ends with the green background, even when status 2 set grey; the grey text
            // then stays.
            if (appliedJob.jobName.equalsIgnoreCase(candidateActionData.applicant.getJob().getTitle()))
                appliedForParent.setBackgroundResource(R.drawable.rounded_green_applied_for);
            ((LinearLayout) findViewById2(R.id.applied_for_container)).addView(appliedForLayout);

        }

        // Tags are split on commas and empty pieces are skipped. For example, "java,,kotlin,"
        // gives two chips, and an empty string gives none, leaving tags_layout as it was.
        String[] array = candidateActionData.candidateProfile.tags.split(",");
        boolean tagsFound = false;
        for (String tag : array) {
            if (!tag.isEmpty()) {
                View tagLayout = View.inflate(getContext(), R.layout.chip_text, null);
                TextView tagView = tagLayout.findViewById(R.id.textview);
                {{HeapInternal.suppress_android_widget_TextView_setText(tagView, tag);}}
                ((FlowLayout) findViewById2(R.id.tags_container)).addView(tagView);
                tagsFound = true;
            }
        }
        if (tagsFound) {
            ((FrameLayout) findViewById2(R.id.tags_layout)).setVisibility(View.VISIBLE);
        }

        Lead lead = candidateActionData.applicant.getLead();
        // Source is followed by a separator and medium shows after it. Only the first referral
        // relationship marked as referrer fills the reference line, then the loop stops.
        if (lead != null) {
            {{HeapInternal.suppress_android_widget_TextView_setText(((TextView) findViewById2(R.id.source_value)), String.format(" %s  |  ", lead.source.label));}}
            {{HeapInternal.suppress_android_widget_TextView_setText(((TextView) findViewById2(R.id.medium_value)), String.format(" %s", lead.medium.label));}}

            List<Lead.ReferralRelationship> relationships = lead.referralRelationships;
            if (relationships != null) {
                for (Iterator<Lead.ReferralRelationship> it = relationships.iterator(); it.hasNext(); ) {
                    Lead.ReferralRelationship relationship = it.next();
                    if (relationship.referrer) {
                        {{HeapInternal.suppress_android_widget_TextView_setText(((TextView) findViewById2(R.id.reference_value)), String.format(" %s", relationship.user.name));}}
                        ((LinearLayout) findViewById2(R.id.reference_container)).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        // Attachment groups are appended in this order: resumes, cover letters, portfolios, other
        // attachments, then shared attachments.
        addAttachments(candidateActionData.applicant.getLead().resumes);
        addAttachments(candidateActionData.applicant.getLead().coverLetters);
        addAttachments(candidateActionData.applicant.getLead().portfolios);
        addAttachments(candidateActionData.applicant.getLead().otherAttachments);

        List<SharedAttachment> sharedAttachments = candidateActionData.applicant.getLead().sharedAttachments;
        // Null shared entries, or entries without an attachment, are skipped, but the section is
        // shown whenever the list is non-empty.
        if (sharedAttachments != null && !sharedAttachments.isEmpty()) {
            for (SharedAttachment attachment: sharedAttachments) {
                AttachmentDownloader  attachmentDownloader = new AttachmentDownloader(requireActivity());
                if (attachment != null && attachment.attachment != null)
                    attachmentDownloader.addAttachmentView(attachment.attachment, (LinearLayout) findViewById2(R.id.attachment_container), false, getContext());
            }
            ((FrameLayout) findViewById2(R.id.attachment_layout)).setVisibility(View.VISIBLE);
        }

        // Form answers are only added while the fragment is attached. LinkMovementMethod makes
        // links in the HTML-formatted value clickable.
        if (candidateActionData.applicationForm != null && isAdded()) {
            for (Form value : candidateActionData.applicationForm) {
                View applicantFormLayout = View.inflate(getContext(), R.layout.layout_candidate_applicant_form, null);
                TextView label = applicantFormLayout.findViewById(R.id.applicant_form_label);
                TextView valueText = applicantFormLayout.findViewById(R.id.applicant_form_value);
                {{HeapInternal.suppress_android_widget_TextView_setText(label, value.label);}}
                valueText.setMovementMethod(LinkMovementMethod.getInstance());
                {{HeapInternal.suppress_android_widget_TextView_setText(valueText, HtmlFormatter.format(value.getValue()));}}
                ((LinearLayout) findViewById2(R.id.applicant_form_container)).addView(applicantFormLayout);
            }
            ((CardView) findViewById2(R.id.applicant_form_layout)).setVisibility(View.VISIBLE);
        }
        ((LinearLayout) findViewById2(R.id.profile_holder)).setVisibility(View.VISIBLE);
    }

    /**
     * Stops and disables pull-to-refresh. showError receives a null container when the view is
     * already gone.
     */
    public final Observer<ErrorResponse> profileObserver = errorResponse -> {
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
        showError(getView() == null ? null : (ViewGroup) getView().findViewById(R.id.profile_parent), errorResponse);
    };

    public final void addAttachments(List<Attachment> attachments) {
        // Null or empty lists add nothing and keep the attachment section hidden. Otherwise each
        // attachment gets its own AttachmentDownloader, and the section is shown.
        if (attachments == null || attachments.isEmpty()) {
            return;
        }
        for (Attachment attachment: attachments) {
            AttachmentDownloader attachmentDownloader = new AttachmentDownloader(requireActivity());
            attachmentDownloader.addAttachmentView(attachment, (LinearLayout) findViewById2(R.id.attachment_container), false, getContext());
        }
        ((FrameLayout) findViewById2(R.id.attachment_layout)).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
