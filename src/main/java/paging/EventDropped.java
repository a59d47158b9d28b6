package paging;

/**
 * Count of events a transport dropped, with the reason they were dropped (a Section entry of a
 * ResultPage).
 */
public final class EventDropped {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }

    public final long eventsDroppedCount;
    public final Reason reason;

    public EventDropped(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
