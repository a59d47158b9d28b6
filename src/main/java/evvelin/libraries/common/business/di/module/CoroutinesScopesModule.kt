/*
 * Provides one application-wide CoroutineScope on the default dispatcher, kept as a singleton.
 */
package evvelin.libraries.common.business.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import evvelin.libraries.common.business.di.qualifier.ApplicationScope
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
internal object CoroutinesScopesModule {

    @[ApplicationScope Provides Singleton]
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its sibling
     * coroutines.
     */
    fun providesCoroutineScope(
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
