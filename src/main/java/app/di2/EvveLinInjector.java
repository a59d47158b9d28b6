package app.di2;

import com.ralrolor.evvelin.application.EvveLin;

/**
 * The application component must implement this, because EvveLinBaseApplication.onCreate casts
 * its component to this type.
 */
public interface EvveLinInjector {
    void injectEvveLin(EvveLin evveLin);
}
