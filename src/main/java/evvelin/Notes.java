/*
 * Proxy for a native object with one string field, RoughNotes, accessed by native calls on the
 * handle refnum; equals, hashCode and toString all read that field through its getter.
 */
package evvelin;

import go.Seq;

/** Notes struct */
public final class Notes implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Native handle; equality never looks at it.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, Notes.this);
        return refnum;
    }

    /**
     * Wraps an existing handle; the constructor below obtains one from __New.
     */
    public Notes(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Notes() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public final native String getRoughNotes();
    public final native void setRoughNotes(String roughNotes);

    private static native int __New();

    /**
     * Null-safe: two null notes match, one null fails, otherwise String.equals decides.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Notes)) {
            return false;
        }
        Notes that = (Notes)o;
        java.lang.String thisRoughNotes = this.getRoughNotes();
        java.lang.String thatRoughNotes = that.getRoughNotes();
        if (thisRoughNotes == null) {
            if (thatRoughNotes != null) {
                return false;
            }
        } else {
            if (!thisRoughNotes.equals(thatRoughNotes)) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // "" hashes to 31, the same as null, because an empty string hashes to 0, yet equals keeps
        // the two apart.
        return java.util.Arrays.hashCode(new Object[] {getRoughNotes()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Notes").append("{");
        // Produces Notes{RoughNotes:value,}.
        b.append("RoughNotes:").append(getRoughNotes()).append(",");
        b.append("}");
        return b.toString();
    }
}
