/*
 * Qualifier that selects the Dispatchers.Main.immediate binding from CoroutinesModule.
 */
package evvelin.libraries.common.business.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
