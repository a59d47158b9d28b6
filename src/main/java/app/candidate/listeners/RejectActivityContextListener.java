/*
 * Injects the reject activity once, when its context first becomes available, by casting the owner
 * to CandidateRejectActivity and passing it to onRejectAction on the owner's generated component.
 */
package app.candidate.listeners;

import android.content.Context;

import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RejectActivityContextListener implements OnContextAvailableListener {
    public final HiltRejectActivityBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        HiltRejectActivityBase owner = this.owner;
        // The flag is set first, so later contexts return at once.
        if (!owner.injected) {
            owner.injected = true;
            ((RejectActionListener) owner.generatedComponent())
                    .onRejectAction((CandidateRejectActivity) owner);
        }
    }

    public RejectActivityContextListener(HiltRejectActivityBase owner) {
        this.owner = owner;
    }
}
