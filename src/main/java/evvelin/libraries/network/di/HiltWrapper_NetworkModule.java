/*
 * Empty class that declares no members of its own.
 */
package evvelin.libraries.network.di;

public final class HiltWrapper_NetworkModule {
}
