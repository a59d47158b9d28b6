/*
 * Plain record of one session event: name, type, detail, time and source.
 */
package app.data.entity;

import java.util.Date;

public final class SessionEvent {
    public String name = "";
    public int eventType;
    public String detail = null;
    public Date occurredAt;
    public String source = "";
}
