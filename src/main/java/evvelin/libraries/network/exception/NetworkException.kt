/*
 * IOException subtype raised for connectivity failures, so OkHttp reports it like any other I/O
 * error.
 */
package evvelin.libraries.network.exception

import java.io.IOException

class NetworkException : IOException {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
