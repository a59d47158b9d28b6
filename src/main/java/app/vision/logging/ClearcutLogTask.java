/*
 * Runnable that defers one event log call until an executor or thread runs it, capturing the
 * logger, event number and event data at construction.
 */
package app.vision.logging;

import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

import clearcut.ClearcutEvent;

public final class ClearcutLogTask implements Runnable {

    public final DynamiteClearcutLogger logger;

    public final int event;
    public final ClearcutEvent dynamicLinkData;

    public ClearcutLogTask(DynamiteClearcutLogger dynamiteClearcutLogger, int i, ClearcutEvent logRequest) {
        this.logger = dynamiteClearcutLogger;
        this.event = i;
        this.dynamicLinkData = logRequest;
    }

    @Override
    public final void run() {
        // Passes the event number and data to the object that the static zza accessor returns for
        // this logger.
        DynamiteClearcutLogger.zza(this.logger).zza(this.event, dynamicLinkData);
    }


}
