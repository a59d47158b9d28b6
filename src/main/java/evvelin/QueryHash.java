/*
 * Proxy for a native object that exposes no fields to Java; only the Seq-registered handle is
 * kept.
 */
package evvelin;

import go.Seq;

/** QueryHash struct */
public final class QueryHash implements Seq.Proxy {
    static { Evvelin.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, QueryHash.this);
        return refnum;
    }

    public QueryHash(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public QueryHash() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }


    private static native int __New();

    /**
     * Any two instances are equal, whatever their handles.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof QueryHash)) {
            return false;
        }
        QueryHash that = (QueryHash)o;
        return true;
    }

    @Override public int hashCode() {
        // Always 1, the hash of an empty array.
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        // Always yields QueryHash{}.
        b.append("QueryHash").append("{");
        b.append("}");
        return b.toString();
    }
}
