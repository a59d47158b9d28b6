/*
 * Dagger module for the home data layer. It creates HomeRemoteService from the injected Retrofit
 * and binds HomeRepository wherever a Repository is requested.
 */
package evvelin.features.home.data.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import evvelin.features.home.data.datasource.remote.service.HomeRemoteService
import evvelin.features.home.data.repository.HomeRepository
import evvelin.libraries.common.business.data.core.Repository

import retrofit2.Retrofit

@Module
abstract class HomeDataModule {

    companion object {
        @Provides
        fun provideHomeRemoteService(retrofit: Retrofit): HomeRemoteService =
            retrofit.create(HomeRemoteService::class.java)
    }

    @Binds
    abstract fun bindHomeRepository(homeRepository: HomeRepository): Repository
}
