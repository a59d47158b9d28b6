/*
 * One LiveData observer class serves three streams of an EmployeeEditBasicFragment, and kind fixes
 * which one. Kind 0 watches a WorkManager job and reloads from the local database once it
 * succeeds. Kind 1 reacts to a retry request by reloading when the device is online. Any other
 * value switches the name-pronunciation row between its idle and playing looks. All branches act
 * through the fragment, and onChanged casts the value to the type of the kind's stream, so each
 * instance must be registered on the stream that matches its kind.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment;
import com.heapanalytics.android.internal.HeapInternal;

import app.ui.binding.EmployeeFormBinding;
import app.ui.binding.VisibilityContactBinding;
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel;
import app.employee.form.EmployeeFormSections;
import support.CommonUtils;
import androidx.work.WorkInfo;

public final class EmployeeEditBasicObserver implements Observer {
    public final int kind;
    public final EmployeeEditBasicFragment fragment;

    public EmployeeEditBasicObserver(EmployeeEditBasicFragment employeeEditBasicFragment, int i) {
        this.kind = i;
        this.fragment = employeeEditBasicFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EmployeeFormBinding editBasicBinding;
        EmployeeFormBinding.RecordRow contactSection;
        int i = this.kind;
        EmployeeEditBasicFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                WorkInfo info = (WorkInfo) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                // A null WorkInfo, or a state that is not finished (enqueued, running or blocked),
                // leaves the screen untouched. Progress is hidden only once the job ends.
                if (info != null) {
                    WorkInfo.State state = info.getState();
                    CommonUtils.checkNotNullWithMessage(state, "workInfo.state");
                    if (state.isFinished()) {
                        // Finished means SUCCEEDED, FAILED or CANCELLED. Failed and cancelled jobs
                        // both show the no-internet error, and in every finished case hideProgress
                        // runs afterwards.
                        if (state != WorkInfo.State.SUCCEEDED) {
                            this$0.showNoInternetError();
                        } else {
                            this$0.loadDataFromDb(false);
                        }
                        this$0.hideProgress();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean onRetry = (Boolean) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                CommonUtils.checkNotNullWithMessage(onRetry, "onRetry");
                // Both conditions must hold: a true flag while offline does nothing, so any
                // no-internet error stays up.
                if (onRetry.booleanValue() && EmployeeFormSections.isNetworkConnected(this$0.requireContext())) {
                    this$0.hideNoInternetError();
                    this$0.loadData();
                    return;
                }
                return;
            default:
                EmployeeNamePronunciationViewModel.AudioPlayingUIState audioPlayingUiState = (EmployeeNamePronunciationViewModel.AudioPlayingUIState) obj;
                CommonUtils.requireNonNullParam(this$0, "this$0");
                // PlayState resets the row to idle: the play-recording label, a grey icon, the
                // animation hidden and cancelled, and a grey rounded background. A null binding
                // skips the update.
                if ((audioPlayingUiState instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayState) && (editBasicBinding = this$0.getEditBasicBinding()) != null) {
                    contactSection = editBasicBinding.recordRowEmployee;
                    HeapInternal.suppress_android_widget_TextView_setText(contactSection.visibilityText, this$0.getString(R.string.play_recording));
                    ((ImageButton) contactSection.empKeyLayout).setImageResource(R.drawable.grey_volume);
                    contactSection = editBasicBinding.recordRowEmployee;
                    View playAnimationView = contactSection.playAnimationView;
                    CommonUtils.checkNotNullWithMessage(playAnimationView, "playAnimationView");
                    // INVISIBLE keeps the animation view's layout space while it is hidden.
                    playAnimationView.setVisibility(View.INVISIBLE);
                    ((LottieAnimationView) contactSection.playAnimationView).cancelAnimation();
                    contactSection.empKeyLayout.setBackgroundResource(R.drawable.rounded_grey_filled_radius_30);
                } else if ((audioPlayingUiState instanceof EmployeeNamePronunciationViewModel.AudioPlayingUIState.PlayingState) && (editBasicBinding = this$0.getEditBasicBinding()) != null) {
                    contactSection = editBasicBinding.recordRowEmployee;
                    HeapInternal.suppress_android_widget_TextView_setText(contactSection.visibilityText, this$0.getString(R.string.playing___));
                    ((ImageButton) contactSection.empKeyLayout).setImageResource(R.drawable.volume_purple);
                    this$0.getAnalytics().track(HRISAnalyticsEvents.INSTANCE.getEditProfileStartedPronunciationEvent());
                    contactSection = editBasicBinding.recordRowEmployee;
                    View playAnimationView = contactSection.playAnimationView;
                    CommonUtils.checkNotNullWithMessage(playAnimationView, "playAnimationView");
                    playAnimationView.setVisibility(View.VISIBLE);
                    ((LottieAnimationView) contactSection.playAnimationView).playAnimation();
                    contactSection.empKeyLayout.setBackground(null);
                }
                return;
        }
    }
}
