/*
 * Proxy holding one native string, Comment, reached through the handle refnum; equals, hashCode
 * and toString each read it through getComment.
 */
package evvelin;

import go.Seq;

/** MarkAsNoShowComment struct */
public final class MarkAsNoShowComment implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Handle for the native object; not part of equality.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, MarkAsNoShowComment.this);
        return refnum;
    }

    /**
     * Wraps an existing handle; the no-argument form below gets one from __New instead.
     */
    public MarkAsNoShowComment(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public MarkAsNoShowComment() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public final native String getComment();
    public final native void setComment(String comment);

    private static native int __New();

    /**
     * Equal when both comments are null or String.equals matches them; null against "" is unequal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MarkAsNoShowComment)) {
            return false;
        }
        MarkAsNoShowComment that = (MarkAsNoShowComment)o;
        java.lang.String thisComment = this.getComment();
        java.lang.String thatComment = that.getComment();
        if (thisComment == null) {
            if (thatComment != null) {
                return false;
            }
        } else {
            if (!thisComment.equals(thatComment)) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // A null comment hashes to 31; otherwise the result is 31 plus the string's hash, so "a"
        // gives 31 + 97 = 128.
        return java.util.Arrays.hashCode(new Object[] {getComment()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MarkAsNoShowComment").append("{");
        // Output has the form MarkAsNoShowComment{Comment:value,}, with null printed as null.
        b.append("Comment:").append(getComment()).append(",");
        b.append("}");
        return b.toString();
    }
}
