/*
 * Hilt module in the singleton component that binds HRISRepository as the Repository
 * implementation. It also supplies the Retrofit-created HRISRemoteService to anything that injects
 * it.
 */
package evvelin.features.hris.data.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import evvelin.features.hris.data.datasource.remote.service.HRISRemoteService
import evvelin.features.hris.data.repository.HRISRepository
import evvelin.libraries.common.business.data.core.Repository
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal abstract class HRISDataModule {

    @Binds
    abstract fun bindHRISRepository(
        hrisRepository: HRISRepository
    ): Repository

    @Module
    companion object {

        /**
         * Has no scope annotation, so Dagger calls it and builds a new service proxy for each
         * injection.
         */
        @Provides
        fun provideTimeOffRemoteService(
            retrofit: Retrofit
        ): HRISRemoteService {
            return retrofit.create(HRISRemoteService::class.java)
        }

    }

}
