/*
 * Registers data-layer dependencies with Hilt in the activity-retained component. The companion
 * providers build the two remote service interfaces from an injected Retrofit instance. Each
 * @Binds @IntoSet method adds its concrete class to a multibound set: the four repositories go
 * into Set<Repository> and FTClientNetworkInfo into Set<ClientNetworkInfo>. Retrofit itself has to
 * be bound elsewhere in a reachable component.
 */
package evvelin.libraries.common.business.data.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.multibindings.IntoSet
import evvelin.libraries.common.business.data.core.FTClientNetworkInfo
import evvelin.libraries.common.business.data.core.Repository
import evvelin.libraries.common.business.data.datasource.task.remote.service.CommonTaskRemoteService
import evvelin.libraries.common.business.data.datasource.timeoff.remote.service.CommonTimeOffRemoteService
import evvelin.libraries.common.business.data.repository.task.CommonTaskRepository
import evvelin.libraries.common.business.data.repository.timeoff.CommonTimeOffRepository
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.network.okhttp.ClientNetworkInfo
import retrofit2.Retrofit

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class DataModule {

    /**
     * Providers sit in the companion object so Dagger can call them statically, since this
     * abstract module is never instantiated.
     */
    companion object {
        /**
         * Unscoped, so every injection point calls retrofit.create again.
         */
        @Provides
        fun provideCommonTaskRemoteService(retrofit: Retrofit): CommonTaskRemoteService =
            retrofit.create(CommonTaskRemoteService::class.java)

        @Provides
        fun provideCommonTimeOffRemoteService(retrofit: Retrofit): CommonTimeOffRemoteService =
            retrofit.create(CommonTimeOffRemoteService::class.java)
    }

    @Binds
    @IntoSet
    abstract fun bindSessionRepository(sessionRepository: SessionRepository): Repository

    @Binds
    @IntoSet
    abstract fun bindUserRepository(userRepository: UserRepository): Repository

    @Binds
    @IntoSet
    abstract fun bindClientNetworkInfo(clientNetworkInfo: FTClientNetworkInfo): ClientNetworkInfo

    @Binds
    @IntoSet
    abstract fun bindCommonTaskRepository(commonTaskRepository: CommonTaskRepository): Repository

    @Binds
    @IntoSet
    abstract fun bindCommonTimeOffRepository(commonTimeOffRepository: CommonTimeOffRepository): Repository
}
