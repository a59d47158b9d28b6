/*
 * Proxy for a native object whose single field is an InterviewCancelAttribute, read and written
 * through native calls on the handle refnum. Equality, hashing and text output all pass through to
 * the nested attribute's own methods.
 */
package evvelin;

import go.Seq;

/** InterviewCancelInfo struct */
public final class InterviewCancelInfo implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Handle for the native object; equals does not consult it.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, InterviewCancelInfo.this);
        return refnum;
    }

    /**
     * Wraps an existing handle; the no-argument form below gets a new one from __New, and both
     * register with Seq.
     */
    public InterviewCancelInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public InterviewCancelInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public final native InterviewCancelAttribute getInterviewAttribute();
    public final native void setInterviewAttribute(InterviewCancelAttribute interviewAttribute);

    private static native int __New();

    /**
     * Equal when both nested attributes are null, or when InterviewCancelAttribute.equals finds
     * their four fields match; a null on one side only is unequal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof InterviewCancelInfo)) {
            return false;
        }
        InterviewCancelInfo that = (InterviewCancelInfo)o;
        evvelin.InterviewCancelAttribute thisInterviewAttribute = this.getInterviewAttribute();
        evvelin.InterviewCancelAttribute thatInterviewAttribute = that.getInterviewAttribute();
        if (thisInterviewAttribute == null) {
            if (thatInterviewAttribute != null) {
                return false;
            }
        } else {
            if (!thisInterviewAttribute.equals(thatInterviewAttribute)) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // A null attribute hashes to 31; otherwise the result is 31 plus the attribute's own hash.
        return java.util.Arrays.hashCode(new Object[] {getInterviewAttribute()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("InterviewCancelInfo").append("{");
        // The nested attribute prints through its own toString, giving
        // InterviewCancelInfo{InterviewAttribute:InterviewCancelAttribute{...},}.
        b.append("InterviewAttribute:").append(getInterviewAttribute()).append(",");
        b.append("}");
        return b.toString();
    }
}
