/*
 * BaseServiceClient subclass whose only behaviour is passing 7 to the base constructor.
 */
package safetynet.api;

import clients.BaseServiceClient;

public final class SafetyNetServiceClient extends BaseServiceClient 
{
    public SafetyNetServiceClient (){
        super(7);
    }
}
