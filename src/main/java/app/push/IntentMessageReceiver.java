/*
 * Receives broadcasts and handles each one on a private single-thread executor rather than on the
 * receiver's calling thread. onReceive captures the ordered-broadcast flag and a PendingResult
 * from goAsync, then queues an IntentTask. processMessage is the synchronous handling step. For an
 * intent carrying a message id, it first sends a request through PlaceholderBinding.getInstance,
 * then calls the subclass's handleIntent. It then passes the request task to CacheHelper.await
 * with a one-second bound before returning handleIntent's code.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import async.CacheHelper;
import evvelin.libraries.common.business.data.model.task.Task;
import app.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class IntentMessageReceiver extends BroadcastReceiver {

    /**
     * One worker thread with an unbounded queue, so queued intents run one at a time in submission
     * order; the unconfigurableExecutorService wrapper keeps callers from resizing the pool.
     */
    public final ExecutorService executor;

    public abstract int handleIntent(Context context, IntentParcelable intentParcelable);

    public void onMessageData(Bundle bundle){}

    public IntentMessageReceiver() {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("firebase-iid-executor");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), namedThreadFactory);
        // Lets the only thread end after 60 idle seconds, so an idle receiver holds no thread; the
        // next execute starts a new one.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    public final int processMessage(Context context, Intent intent) {
        Task task;
        if (intent.getExtras() == null) {
            // Intents without extras get code 500 and never reach handleIntent.
            return 500;
        }
        String stringExtra = intent.getStringExtra("google.message_id");
        if (TextUtils.isEmpty(stringExtra)) {
            task = CacheHelper.completed(null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("google.message_id", stringExtra);
            PlaceholderBinding binding = PlaceholderBinding.getInstance(context);
            int i;
            // Reading and incrementing under the binding's lock gives concurrent calls distinct
            // ids: with requestId at 7, this call uses 7 and leaves 8.
            synchronized (binding) {
                i = binding.requestId;
                binding.requestId = i + 1;
            }
            task = binding.sendRequest(new CandidateConversationCommentComponent(i, bundle, 0));
        }
        // Runs after the request is sent, so handling overlaps the pending request instead of
        // waiting for it.
        int handleIntent = handleIntent(context, new IntentParcelable(intent));
        try {
            CacheHelper.await(task, TimeUnit.SECONDS.toMillis(1L), TimeUnit.MILLISECONDS);
            return handleIntent;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            String valueOf = String.valueOf(e);
            new StringBuilder(valueOf.length() + 20);
            return handleIntent;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        boolean orderedBroadcast = isOrderedBroadcast();
        // goAsync must be called here inside onReceive, so both values are captured before the
        // work moves to the executor thread.
        PendingResult pendingResult = goAsync();
        ExecutorService executorService = this.executor;
        executorService.execute(new IntentTask(this, intent, context, orderedBroadcast, pendingResult));
    }
}
