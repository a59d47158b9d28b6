package app.services

import j0.ServiceRegistry
import j0.SharedService

object SharedServices{
    /**
     * A non-null cast that throws when the provided value is null or of another type.
     */
    public val sharedService = ServiceRegistry.provide { null } as SharedService
}
