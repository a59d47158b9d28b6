/*
 * Builds FTClientNetworkInfo from a SessionRepository provider. The provider is stored rather than
 * its value, so a repository is requested only when get() runs. newInstance() lets callers build
 * one directly from a repository they already hold.
 */
package evvelin.libraries.common.business.data.core;

import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

public final class FTClientNetworkInfo_Factory implements Provider<FTClientNetworkInfo> {
    private final Provider<SessionRepository> sessionRepositoryProvider;

    public FTClientNetworkInfo_Factory(Provider<SessionRepository> provider) {
        this.sessionRepositoryProvider = provider;
    }

    @Override
    public FTClientNetworkInfo get() {
        return newInstance(this.sessionRepositoryProvider.get());
    }

    public static FTClientNetworkInfo_Factory create(Provider<SessionRepository> provider) {
        return new FTClientNetworkInfo_Factory(provider);
    }

    public static FTClientNetworkInfo newInstance(SessionRepository sessionRepository) {
        return new FTClientNetworkInfo(sessionRepository);
    }
}
