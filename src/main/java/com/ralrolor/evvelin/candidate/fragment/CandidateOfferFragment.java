/*
 * Offer tab for a candidate. When the activity-scoped CandidateDetailsViewModel publishes an
 * applicant that has an offer, the fragment turns on the refresh spinner and queues an
 * OfferLoadRequest for that offer's id through APIRequestWorkerManager. Errors on the view model's
 * error LiveData reach offerObserver, which switches off the spinner and shows the error inside
 * candidate_offer_parent.
 */
package com.ralrolor.evvelin.candidate.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.candidate.callbacks.OfferLoadRequest;
import app.filter.BaseFragment;
import app.recruit.model.CandidateActionData;
import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import candidate.attachments.CandidateDetailsViewModel;

public class CandidateOfferFragment extends BaseFragment implements Observer {

    /**
     * Found in onViewCreated; onChanged and offerObserver rely on it being set before they run.
     */
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_candidate_offer;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        Context context = view.getContext();
        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary));

        // Both observers are tied to the view lifecycle. The error observer is removed first
        // because observe throws if it is still attached with an earlier view's owner.
        FragmentActivity activity = getActivity();
        if(activity != null) {
            CandidateDetailsViewModel
                    detailsViewModel = new ViewModelProvider(activity).get(CandidateDetailsViewModel.class);
            detailsViewModel.getAttachmentsLiveData().observe(getViewLifecycleOwner(), this);
            LiveData<ErrorResponse> errorLiveData = detailsViewModel.getErrorLiveData();
            errorLiveData.removeObserver(offerObserver);
            errorLiveData.observe(getViewLifecycleOwner(), offerObserver);
        }
    }

    /**
     * Shows errors from the offer request
     *
     * @param errorResponse error response that has been received from the server
     */
    public final void showOfferError(ErrorResponse errorResponse) {
        // Does nothing once the fragment is detached or its view is gone, since the error needs
        // the view's coordinator layout.
        if (!isAdded() || getView() == null) {
            return;
        }
        CoordinatorLayout coordinatorLayout = getView().findViewById(R.id.candidate_offer_parent);
        showError(coordinatorLayout, errorResponse);
    }

    public final Observer<ErrorResponse> offerObserver = errorResponse -> {
        // Pull-to-refresh is switched off and any running spinner stopped before the error shows.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
        showOfferError(errorResponse);
    };

    @Override
    public final void onChanged(Object o) {
        CandidateActionData candidateActionData = (CandidateActionData) o;
        // Skips null data, a null applicant and an applicant without an offer, leaving the spinner
        // as it was.
        if(candidateActionData != null && candidateActionData.applicant != null) {
            if(candidateActionData.applicant.getOffer() != null){
                swipeRefresh.setEnabled(true);
                // The spinner runs until a response or offerObserver stops it; this fragment is
                // handed to the request and to the queue.
                swipeRefresh.setRefreshing(true);
                String id = candidateActionData.applicant.getOffer().id;
                APIRequestWorkerManager.enqueue(new OfferLoadRequest(this, id), this, (byte) 0);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
