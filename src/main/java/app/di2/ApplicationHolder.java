package app.di2;

import com.ralrolor.evvelin.application.EvveLin;

import app.migration.AppMigrationManager;

/**
 * Holds the EvveLin instance it was built with. It declares no listener methods itself.
 */
public final class ApplicationHolder implements AppMigrationManager.MigrationListener {

    public final EvveLin evveLin;

    public ApplicationHolder(EvveLin evveLin) {
        this.evveLin = evveLin;
    }

}
