/*
 * Injects the candidates list activity once, on its first available context, by passing the owner
 * cast to CandidatesListActivity to onListAction on the owner's generated component.
 */
package app.candidate.listeners;

import android.content.Context;

import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CandidatesListContextListener implements OnContextAvailableListener {
    public final HiltCandidatesListBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        HiltCandidatesListBase owner = this.owner;
        // The flag is set before injecting, so any later context skips injection.
        if (!owner.injected) {
            owner.injected = true;
            ((CandidatesListAction) owner.generatedComponent())
                    .onListAction((CandidatesListActivity) owner);
        }
    }

    public CandidatesListContextListener(HiltCandidatesListBase owner) {
        this.owner = owner;
    }
}
