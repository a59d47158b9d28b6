package app.candidate.listeners;

public abstract class HiltBaseActivity extends ui.ErrorHandlingActivity implements components.GeneratedComponentHolder {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltBaseActivity() {
        super();
        this.injected = false;
        componentLock = new Object();
        // Registered in the constructor so that injection runs as soon as the context becomes
        // available.
        addOnContextAvailableListener(new CandidateConversationCommentInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return factories.ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
