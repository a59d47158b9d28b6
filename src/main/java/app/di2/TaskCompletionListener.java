package app.di2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class TaskCompletionListener implements OnCompleteListener {

    public final int kind;
    public final UploadFileAction owner;

    public TaskCompletionListener(UploadFileAction uploadFileAction, int kind) {
        this.kind = kind;
        this.owner = uploadFileAction;
    }

    // Kind 0 chains a kind-1 listener onto the next task after a successful one; kind 1 runs the owner's callback.
    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        UploadFileAction uploadFileAction = this.owner;
        switch (kind) {
            case 0:
                // If task.isSuccessful() is false, the chain stops and onComplete is never invoked.
                if (task.isSuccessful()) {
                    uploadFileAction.remoteConfig.a().d(new TaskCompletionListener(uploadFileAction, 1));
                    return;
                }
                return;
            // Any kind other than 0 lands here, not only 1.
            default:
                uploadFileAction.onComplete.invoke();
                return;
        }
    }
}
