/*
 * Plain mutable holder grouping a client, timestamp, retry count and code.
 */
package api.client;

import common.ClientInfo;

public final class CallbackState {
    public ClientInfo client;
    public long timestamp;
    public int retryCount;
    public int code;
}
