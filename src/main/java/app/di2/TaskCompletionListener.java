package app.di2;

public final class TaskCompletionListener implements nf.c_2 {

    public final int kind;
    public final UploadFileAction owner;

    public TaskCompletionListener(UploadFileAction uploadFileAction, int kind) {
        this.kind = kind;
        this.owner = uploadFileAction;
    }

    // Kind 0 chains a kind-1 listener onto the next task after a successful one; kind 1 runs the owner's callback.
    @Override
    public final void f(nf.g_2 task) {
        int kind = this.kind;
        UploadFileAction uploadFileAction = this.owner;
        switch (kind) {
            case 0:
                // If task.q() is false, the chain stops and onComplete is never invoked.
                if (task.q()) {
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
