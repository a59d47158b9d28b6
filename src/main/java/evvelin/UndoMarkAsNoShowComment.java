/*
 * Proxy holding one native string, Status, reached through the handle refnum; equals, hashCode and
 * toString each read it through getStatus.
 */
package evvelin;

import go.Seq;

/** UndoMarkAsNoShowComment struct */
public final class UndoMarkAsNoShowComment implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Handle for the native object; equality ignores it.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, UndoMarkAsNoShowComment.this);
        return refnum;
    }

    /**
     * Wraps an existing handle; the no-argument form below gets a fresh one from __New.
     */
    public UndoMarkAsNoShowComment(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public UndoMarkAsNoShowComment() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public final native String getStatus();
    public final native void setStatus(String status);

    private static native int __New();

    /**
     * Two null statuses count as equal, one null fails, otherwise String.equals decides, case
     * included.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UndoMarkAsNoShowComment)) {
            return false;
        }
        UndoMarkAsNoShowComment that = (UndoMarkAsNoShowComment)o;
        java.lang.String thisStatus = this.getStatus();
        java.lang.String thatStatus = that.getStatus();
        if (thisStatus == null) {
            if (thatStatus != null) {
                return false;
            }
        } else {
            if (!thisStatus.equals(thatStatus)) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // A null status hashes to 31; otherwise the result is 31 plus the string's hash, so "A"
        // gives 31 + 65 = 96.
        return java.util.Arrays.hashCode(new Object[] {getStatus()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UndoMarkAsNoShowComment").append("{");
        // Output has the form UndoMarkAsNoShowComment{Status:value,}, with null printed as null.
        b.append("Status:").append(getStatus()).append(",");
        b.append("}");
        return b.toString();
    }
}
