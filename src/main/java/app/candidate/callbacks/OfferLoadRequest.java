/*
 * Loads one offer by id and fills the offer fragment with it. buildRequest sends the host and the
 * offer id, and the class getters tell the dispatcher to parse an OfferResponse or an
 * ErrorResponse. onResult then fills five cards in turn (candidate, compensation, other benefits,
 * employment and offer info), each only when the fragment still has a view. Each card is made
 * visible only after its content is set. A failed load goes to showOfferError instead.
 */
package app.candidate.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.candidate.listeners.AttachmentDownloader;
import app.employee.form.EmployeeFormSections;
import app.interview.DateFormatUtils;
import app.job.JobHelpersKt;
import app.recruit.model.OfferResponse;


import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateOfferFragment;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.Form;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Lead;
import evvelin.libraries.common.business.data.model.recruit.Offer;

import html.HtmlFormatter;

import java.util.HashMap;
import java.util.List;

public final class OfferLoadRequest implements ApiCallback {

    public final CandidateOfferFragment fragment;
    /**
     * The offer to fetch; sent as offer_id.
     */
    public final String offerId;

    public OfferLoadRequest(CandidateOfferFragment candidateOfferFragment, String offerId) {
        this.fragment = candidateOfferFragment;
        this.offerId = offerId;
    }

    @Override
    public final Class<OfferResponse> getResultClass() {
        return OfferResponse.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }


    @Override
    public final void onResult(boolean success, Object result, Object error) {
        OfferResponse offerResponse = (OfferResponse) result;
        ErrorResponse errorResponse = (ErrorResponse) error;

        // The refresh gesture is turned off and its spinner stopped before the outcome is
        // examined, so both success and failure leave it idle.
        this.fragment.swipeRefresh.setEnabled(false);
        this.fragment.swipeRefresh.setRefreshing(false);

        if (success) {
            CandidateOfferFragment offerFragment = this.fragment;

            // Candidate details
            Lead lead = offerResponse.offer.applicant.getLead();
            // The candidate section needs a view, a context and an attached fragment, because it
            // formats the birth date and gender text with the context.
            if (offerFragment.getView() != null && offerFragment.getContext() != null && offerFragment.isAdded()) {
                // Text is set through HeapInternal's setText wrapper rather than TextView.setText
                // directly, everywhere in this method.
                HeapInternal.suppress_android_widget_TextView_setText((TextView) offerFragment.getView()
                        .findViewById(R.id.candidate_name), lead.name);
                TextView addressView = (TextView) offerFragment.getView().findViewById(R.id.candidate_address);
                HeapInternal.suppress_android_widget_TextView_setText(addressView, lead.location);
                // The address line is hidden when the location is empty.
                addressView.setVisibility(!HtmlFormatter.isEmpty(lead.location) ? View.VISIBLE : View.GONE);
                TextView phoneView = (TextView) offerFragment.getView().findViewById(R.id.phone);
                // The mobile number is preferred; the landline is shown only when there is no
                // mobile, and with neither the phone view keeps its laid-out visibility.
                if (!HtmlFormatter.isEmpty(lead.mobile)) {
                    HeapInternal.suppress_android_widget_TextView_setText(phoneView, lead.mobile);
                    phoneView.setVisibility(View.VISIBLE);
                } else if (!HtmlFormatter.isEmpty(lead.phone)) {
                    HeapInternal.suppress_android_widget_TextView_setText(phoneView, lead.phone);
                    phoneView.setVisibility(View.VISIBLE);
                }
                // The email view is only filled and shown when an email exists.
                if (!HtmlFormatter.isEmpty(lead.email)) {
                    TextView emailView = (TextView) offerFragment.getView().findViewById(R.id.email);
                    HeapInternal.suppress_android_widget_TextView_setText(emailView, lead.email);
                    emailView.setVisibility(View.VISIBLE);
                }
                TextView birthdateGenderView = (TextView) offerFragment.getView()
                        .findViewById(R.id.birthdate_and_gender_info);
                // Birth date and gender share one line. With both present it reads the formatted
                // date, a vertical bar, then the gender text; with only one present it holds just
                // that value.
                if (!HtmlFormatter.isEmpty(lead.dateOfBirth)) {
                    HeapInternal.suppress_android_widget_TextView_setText(birthdateGenderView,
                            DateFormatUtils.formatDate(offerFragment.getContext(), lead.dateOfBirth));
                }
                if (!HtmlFormatter.isEmpty(lead.gender)) {
                    // An empty view means no date was written, so the gender text stands alone
                    // without a separator.
                    if (birthdateGenderView.getText().length() <= 0) {
                        HeapInternal.suppress_android_widget_TextView_setText(birthdateGenderView,
                                JobHelpersKt.getGenderText(lead, offerFragment.getContext()));
                    } else {
                        HeapInternal.suppress_android_widget_TextView_setText(birthdateGenderView,
                                String.format("%s | %s", birthdateGenderView.getText(),
                                        JobHelpersKt.getGenderText(lead, offerFragment.getContext())));
                    }
                }
                // The line is shown only when at least one of the two values produced text.
                if (birthdateGenderView.getText().length() > 0) {
                    birthdateGenderView.setVisibility(View.VISIBLE);
                }
                ((CardView) offerFragment.getView().findViewById(R.id.candidate_info)).setVisibility(View.VISIBLE);
            }

            // Compensation
            Offer offer = offerResponse.offer;
            // Each section fetches the view again and checks it on its own, so a missing view
            // skips that section only.
            View compensationRoot = offerFragment.getView();
            // The compensation sentence needs an attached fragment because it reads a string
            // resource.
            if (compensationRoot != null && offerFragment.isAdded()) {
                TextView compensationView = (TextView) compensationRoot.findViewById(R.id.compensation_detail);
                String format = offerFragment.getString(R.string.canidate_offer_compensation);
                // The six arguments fill the format string in this order: candidate name, pay
                // type, pay, currency, pay rate and pay schedule, each wrapped in bold tags.
                Object[] args = new Object[6];
                args[0] = "<b>" + offer.applicant.getLead().name + "</b>";
                StringBuilder payTypeBuilder = new StringBuilder("<b>");
                Offer.PayType payType = offer.payType;
                // A missing pay type, pay rate or pay schedule becomes an empty bold pair, so the
                // format still gets all six arguments.
                args[1] = payTypeBuilder.append(payType == null ? "" : payType.name).append("</b>").toString();
                args[2] = "<b>" + offer.pay + "</b>";
                args[3] = "<b>" + offer.currency + "</b>";
                StringBuilder payRateBuilder = new StringBuilder("<b>");
                Offer.PayRate payRate = offer.payRate;
                args[4] = payRateBuilder.append(payRate == null ? "" : payRate.name).append("</b>").toString();
                StringBuilder payScheduleBuilder = new StringBuilder("<b>");
                Offer.PaySchedule paySchedule = offer.paySchedule;
                args[5] = payScheduleBuilder.append(paySchedule != null ? paySchedule.name : "").append("</b>").toString();
                // The filled string is parsed as HTML so the bold tags render as bold rather than
                // as text.
                HeapInternal.suppress_android_widget_TextView_setText(compensationView, HtmlFormatter.fromHtml(String.format(format, args)));
                ((CardView) compensationRoot.findViewById(R.id.compensation_layout)).setVisibility(View.VISIBLE);
            }

            // Other benefits
            Offer benefitsOffer = offerResponse.offer;
            View benefitsRoot = offerFragment.getView();
            // Benefits only need a view; a null list leaves the card hidden.
            if (benefitsRoot != null) {
                List<Offer.Benefit> benefits = benefitsOffer.benefits;
                if (benefits != null) {
                    boolean hasBenefits = false;
                    for (Offer.Benefit benefit : benefits) {
                        // Benefits with an empty name are skipped; every other benefit adds a
                        // label and quantity row.
                        if (!HtmlFormatter.isEmpty(benefit.name)) {
                            View row = View.inflate(offerFragment.getContext(),
                                    R.layout.layout_candidate_applicant_form, null);
                            TextView labelView = (TextView) row.findViewById(R.id.applicant_form_label);
                            TextView valueView = (TextView) row.findViewById(R.id.applicant_form_value);
                            HeapInternal.suppress_android_widget_TextView_setText(labelView, benefit.name);
                            HeapInternal.suppress_android_widget_TextView_setText(valueView, benefit.getQuantity());
                            ((LinearLayout) benefitsRoot.findViewById(R.id.other_benefits_container))
                                    .addView(row);
                            hasBenefits = true;
                        }
                    }
                    // The card appears only when at least one row was added; for two benefits
                    // where one has an empty name, one row is added and the card is shown.
                    if (hasBenefits) {
                        ((CardView) benefitsRoot.findViewById(R.id.other_benefits_info_layout))
                                .setVisibility(View.VISIBLE);
                    }
                }
            }

            // Employment details
            Offer employmentOffer = offerResponse.offer;
            View employmentRoot = offerFragment.getView();
            Context context = offerFragment.getContext();
            // Placeholder used for an empty offer validity.
            String emptyValue = "--";
            // Employment rows are appended in a fixed order: job title, role, location, employment
            // type, reporting manager, joining date, department, team and HR in charge.
            if (employmentRoot != null && context != null) {
                LinearLayout layout = (LinearLayout) employmentRoot.findViewById(R.id.employment_detail_container);
                DateFormatUtils.addDetailRow(layout, offerFragment.getString(R.string.label_job_title), employmentOffer.jobTitle);
                DateFormatUtils.addDetailRow(layout, offerFragment.getString(R.string.label_job_role), employmentOffer.jobRole.getName());
                DateFormatUtils.addDetailRow(layout, offerFragment.getString(R.string.label_job_location), employmentOffer.branch.location);
                DateFormatUtils.addDetailRow(layout, offerFragment.getString(R.string.label_employment_type),
                        EmployeeFormSections.getEmployeeTypeLabel(offerFragment.getContext(), employmentOffer.employeeType));
                String reportingManagerLabel = offerFragment.getString(R.string.label_reporting_manager);
                User reportingManager = employmentOffer.reportingManager;
                // A missing reporting manager, department, team or HR person is shown as two
                // dashes instead of a name.
                DateFormatUtils.addDetailRow(layout, reportingManagerLabel, reportingManager != null ? reportingManager.name : "--");
                DateFormatUtils.addDetailRow(layout, offerFragment.getString(R.string.label_doj),
                        DateFormatUtils.formatDate(context, employmentOffer.dateOfJoining));
                String departmentLabel = offerFragment.getString(R.string.label_bu);
                Offer.Department department = employmentOffer.department;
                DateFormatUtils.addDetailRow(layout, departmentLabel, department != null ? department.name : "--");
                String teamLabel = offerFragment.getString(R.string.label_team);
                Offer.Team team = employmentOffer.team;
                DateFormatUtils.addDetailRow(layout, teamLabel, team != null ? team.name : "--");
                String hrLabel = offerFragment.getString(R.string.label_hr);
                User hrIncharge = employmentOffer.hrIncharge;
                DateFormatUtils.addDetailRow(layout, hrLabel, hrIncharge != null ? hrIncharge.name : "--");
                ((CardView) employmentRoot.findViewById(R.id.employment_detail_info)).setVisibility(View.VISIBLE);
            }

            // Offer info
            View offerInfoRoot = offerFragment.getView();
            Context offerInfoContext = offerFragment.getContext();
            // Offer info needs a view and a context for the attachment downloader and the date
            // formatting.
            if (offerInfoRoot != null && offerInfoContext != null) {
                AttachmentDownloader attachmentDownloader = new AttachmentDownloader(offerFragment.requireActivity());
                // The same offer_info_container receives the attachment, the validity row and the
                // form rows.
                LinearLayout layout = (LinearLayout) offerInfoRoot.findViewById(R.id.offer_info_container);
                // The attachment view is added first, so it sits above the validity and form rows.
                attachmentDownloader.addAttachmentView(offerResponse.offer.attachment, layout, true, offerFragment.getContext());
                DateFormatUtils.addDetailRow(layout, offerFragment.getString(R.string.offer_validity),
                        DateFormatUtils.formatDate(offerInfoContext, !HtmlFormatter.isEmpty(offerResponse.offer.validity) ? offerResponse.offer.validity : emptyValue));
                List<Form> forms = offerResponse.forms;
                // Each custom form adds one label and value row; a null form list adds none.
                if (forms != null) {
                    for (Form form : forms) {
                        DateFormatUtils.addDetailRow(layout, form.label, form.getValue());
                    }
                }
                ((CardView) offerInfoRoot.findViewById(R.id.offer_info)).setVisibility(View.VISIBLE);
            }
        } else {
            // On failure none of the cards is touched, and the fragment shows the offer error.
            this.fragment.showOfferError(errorResponse);
        }
    }

    @Override
    public final Data buildRequest() {
        HashMap paramsMap = new HashMap();
        paramsMap.put("host", this.fragment.getActivityExtra("domain_name"));
        paramsMap.put("offer_id", this.offerId);

        // api_code is sent as 1024 with the host and the offer id.
        paramsMap.put("api_code", 1024);
        return new Data(paramsMap);
    }
}
