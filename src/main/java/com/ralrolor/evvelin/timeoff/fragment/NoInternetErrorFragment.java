/*
 * Shows a no-connection error screen with an icon, an HTML-formatted message and a retry button,
 * using the layout returned by getLayoutId. Pressing retry does not reload anything here; it sets
 * isLoading to true on the activity-scoped StatusViewModel, and whatever observes that flag in the
 * activity does the reloading. A "noTopMargin" argument removes the top margin of the info block.
 */
package com.ralrolor.evvelin.timeoff.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.ralrolor.evvelin.R;

import app.filter.BaseFragment;
import androidx.core.content.ContextCompat;
import state.StatusViewModel;
import html.HtmlFormatter;

public class NoInternetErrorFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are set up only while the fragment is attached to an activity, because the context
        // and the activity are needed below for the drawable and the view model.
        if (getContext() == null || view == null || !isAdded() || getActivity() == null) {
            return;
        }

        LinearLayout listInfoLayout = view.findViewById(R.id.list_info_layout);
        AppCompatImageView img = view.findViewById(R.id.info_icon);
        TextView info = view.findViewById(android.R.id.empty);
        TextView retryButton = view.findViewById(R.id.retry_button);
        ViewGroup.LayoutParams listInfoLayoutParam = listInfoLayout.getLayoutParams();
        Bundle bundle = getArguments();
        // The cast works only when the parent of list_info_layout is a LinearLayout. Setting the
        // params back is what makes the changed margin take effect in the next layout pass.
        if (bundle != null && bundle.getBoolean("noTopMargin")) {
            ((LinearLayout.LayoutParams) listInfoLayoutParam).topMargin = 0;
            listInfoLayout.setLayoutParams(listInfoLayoutParam);
        }
        listInfoLayout.setVisibility(View.VISIBLE);
        img.setImageDrawable(ContextCompat.getDrawable(getContext(),
                evvelin.features.ats.R.drawable.nointernet));
        info.setText(HtmlFormatter.fromHtml(getString(R.string.no_internet_connection_small)));
        retryButton.setVisibility(View.VISIBLE);


        // Scoping the view model to the activity gives this fragment the same StatusViewModel
        // instance as the activity and its other fragments.
        StatusViewModel statusViewModel = new ViewModelProvider(getActivity()).get(StatusViewModel.class);
        retryButton.setOnClickListener(v -> statusViewModel.isLoading.setValue(true));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.base_fragment_error_handling;
    }
}
