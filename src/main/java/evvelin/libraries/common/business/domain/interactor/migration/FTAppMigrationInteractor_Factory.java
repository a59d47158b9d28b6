/*
 * Wraps a provider of a list of FTAppMigration values and, on each get call, asks it for the list
 * again and builds a new FTAppMigrationInteractor around it, so nothing is cached here.
 */
package evvelin.libraries.common.business.domain.interactor.migration;

import javax.inject.Provider;

import java.util.List;

public final class FTAppMigrationInteractor_Factory implements Provider<FTAppMigrationInteractor> {
  private final Provider<List<FTAppMigration>> migrationsProvider;

  public FTAppMigrationInteractor_Factory(
      Provider<List<FTAppMigration>> migrationsProvider) {
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public FTAppMigrationInteractor get() {
    return newInstance(migrationsProvider.get());
  }

  public static FTAppMigrationInteractor_Factory create(
      Provider<List<FTAppMigration>> migrationsProvider) {
    return new FTAppMigrationInteractor_Factory(migrationsProvider);
  }

  /**
   * Bypasses the provider and hands the given list straight to the interactor constructor.
   */
  public static FTAppMigrationInteractor newInstance(List<FTAppMigration> migrations) {
    return new FTAppMigrationInteractor(migrations);
  }
}
