/*
 * Dagger module for the time-off data layer: it builds the Retrofit service proxy and exposes
 * TimeOffRepository wherever Repository is requested.
 */
package evvelin.features.timeoff.data.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import evvelin.features.timeoff.data.datasource.remote.service.TimeOffRemoteService
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.data.core.Repository
import retrofit2.Retrofit

@Module
internal abstract class TimeOffDataModule {

    companion object {

        @Provides
        fun provideTimeOffRemoteService(retrofit: Retrofit): TimeOffRemoteService =
            retrofit.create(TimeOffRemoteService::class.java)

    }

    /**
     * Dagger must be able to construct TimeOffRepository itself for this binding to resolve.
     */
    @Binds
    abstract fun bindTimeOffRepository(repository: TimeOffRepository): Repository

}
