/*
 * Creates InterviewRepository objects from three providers: Gson, the remote interview data source
 * and the session repository. The factory only stores the providers and resolves nothing until
 * get(), which pulls one value from each and hands them to newInstance in constructor order.
 * newInstance can also be called directly with ready objects, bypassing the providers.
 */
package evvelin.features.ats.data.repository;

import com.google.gson.Gson;

import evvelin.features.ats.data.datasource.remote.InterviewRemoteDataSource;
import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

public final class InterviewRepository_Factory implements Provider<InterviewRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<InterviewRemoteDataSource> interviewRemoteDataSourceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public InterviewRepository_Factory(Provider<Gson> gsonProvider,
      Provider<InterviewRemoteDataSource> interviewRemoteDataSourceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.interviewRemoteDataSourceProvider = interviewRemoteDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public InterviewRepository get() {
    // Each provider is queried once per get(), in the order gson, remote data source, session
    // repository, so three calls to get() make three repositories.
    return newInstance(gsonProvider.get(), interviewRemoteDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static InterviewRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<InterviewRemoteDataSource> interviewRemoteDataSourceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new InterviewRepository_Factory(gsonProvider, interviewRemoteDataSourceProvider, sessionRepositoryProvider);
  }

  public static InterviewRepository newInstance(Gson gson,
      InterviewRemoteDataSource interviewRemoteDataSource, SessionRepository sessionRepository) {
    return new InterviewRepository(gson, interviewRemoteDataSource, sessionRepository);
  }
}
