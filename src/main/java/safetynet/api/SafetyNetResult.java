/*
 * Result extended with one accessor that returns the JWS result as a string.
 */
package safetynet.api;

import results.Result;

@Deprecated
public abstract interface SafetyNetResult extends Result
{
  public abstract String getJwsResult();
}
