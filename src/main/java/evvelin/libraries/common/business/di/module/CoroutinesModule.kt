/*
 * Binds each standard kotlinx.coroutines dispatcher to its own qualifier in the singleton
 * component. Classes then ask for a dispatcher by qualifier instead of reading Dispatchers
 * directly, and the bindings can be replaced in tests.
 */
package evvelin.libraries.common.business.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.di.qualifier.MainDispatcher
import evvelin.libraries.common.business.di.qualifier.MainImmediateDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
internal object CoroutinesModule {

    @[MainDispatcher Provides]
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @[MainImmediateDispatcher Provides]
    /**
     * Main.immediate runs the block at once when the caller is already on the main thread, rather
     * than posting it again.
     */
    fun providesMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    @[DefaultDispatcher Provides]
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @[IoDispatcher Provides]
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
