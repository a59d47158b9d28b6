/*
 * Declares an exception type that carries no message, no cause and no members of its own.
 */
package com.ralrolor.evvelin.integrity.data.core

class RemoteDataStoreException : Exception() {
}
