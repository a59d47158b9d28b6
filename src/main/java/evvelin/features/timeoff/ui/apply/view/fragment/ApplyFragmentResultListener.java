/*
 * Activity-result callback shared by the fragment's camera and gallery launchers. Selector 0
 * treats the result as an AttachmentResult for the camera handler, and any other value treats it
 * as an AttachFilesResult for the gallery handler.
 */
package evvelin.features.timeoff.ui.apply.view.fragment;

import androidx.activity.result.ActivityResultCallback;

import camera.attachment.AttachmentResult;
import app.attachments2.AttachFilesResult;

public final class ApplyFragmentResultListener implements ActivityResultCallback {
    public final int selector;
    public final TimeOffApplyFragment fragment;

    public ApplyFragmentResultListener(TimeOffApplyFragment timeOffApplyFragment, int selector) {
        this.selector = selector;
        this.fragment = timeOffApplyFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.selector) {
            case 0:
                TimeOffApplyFragment.onCameraResult$lambda$6(this.fragment, (AttachmentResult) obj);
                return;
            default:
                // The cast throws ClassCastException if a launcher's result type does not match
                // the selector it was built with.
                TimeOffApplyFragment.onGalleryResult$lambda$4(this.fragment, (AttachFilesResult) obj);
                return;
        }
    }
}
