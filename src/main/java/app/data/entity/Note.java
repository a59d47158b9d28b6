/*
 * Plain data holder for one note: kind, title (empty by default), body and creation time.
 */
package app.data.entity;

import java.util.Date;

public final class Note {
    public int kind;
    public String title = "";
    public String body;
    public Date createdAt;
}
