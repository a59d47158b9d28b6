/*
 * Builds ViewInterviewActionsRenderer objects from an Android Context provider and a listener
 * provider. get reads both on each call and passes them to newInstance, so each call creates a new
 * renderer.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer;

import android.content.Context;

import javax.inject.Provider;

public final class ViewInterviewActionsRenderer_Factory implements Provider<ViewInterviewActionsRenderer> {
    private final Provider<Context> contextProvider;
    private final Provider<ViewInterviewActionsRendererListener> listenerProvider;

    @Override
    public ViewInterviewActionsRenderer get() {
        return newInstance(this.contextProvider.get(), this.listenerProvider.get());
    }

    public ViewInterviewActionsRenderer_Factory(Provider<Context> provider, Provider<ViewInterviewActionsRendererListener> provider2) {
        this.contextProvider = provider;
        this.listenerProvider = provider2;
    }

    public static ViewInterviewActionsRenderer_Factory create(Provider<Context> provider, Provider<ViewInterviewActionsRendererListener> provider2) {
        return new ViewInterviewActionsRenderer_Factory(provider, provider2);
    }

    /**
     * Static entry that builds a renderer from a context and listener already in hand, in the
     * order the renderer's constructor takes them.
     */
    public static ViewInterviewActionsRenderer newInstance(Context context, ViewInterviewActionsRendererListener viewInterviewActionsRendererListener) {
        return new ViewInterviewActionsRenderer(context, viewInterviewActionsRendererListener);
    }
}
