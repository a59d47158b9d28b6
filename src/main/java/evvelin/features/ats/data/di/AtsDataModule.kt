/*
 * Hilt module in the singleton component that answers every Repository request with
 * InterviewRepository; @Binds supplies this mapping without a method body.
 */
package evvelin.features.ats.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.core.Repository

@Module
@InstallIn(SingletonComponent::class)
abstract class AtsDataModule {

  @Binds
  abstract fun bindInterviewRepository(repository: InterviewRepository): Repository
}
