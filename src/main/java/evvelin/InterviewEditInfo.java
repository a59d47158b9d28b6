/*
 * Proxy for a native object with one field, an InterviewApplicantInfo read and written by native
 * calls on the handle refnum. equals, hashCode and toString pass that nested value to its own
 * equals, hashCode and toString.
 */
package evvelin;

import go.Seq;

/** InterviewEditInfo struct */
public final class InterviewEditInfo implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Native handle; equals does not consult it.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, InterviewEditInfo.this);
        return refnum;
    }

    /**
     * Wraps an existing handle and registers it with Seq.
     */
    public InterviewEditInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Gets a new handle from __New before registering it.
     */
    public InterviewEditInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public final native InterviewApplicantInfo getApplicantInfo();
    public final native void setApplicantInfo(InterviewApplicantInfo applicantInfo);

    private static native int __New();

    /**
     * Null on both sides is equal and null on one side fails; otherwise the result is whatever
     * InterviewApplicantInfo.equals returns.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof InterviewEditInfo)) {
            return false;
        }
        InterviewEditInfo that = (InterviewEditInfo)o;
        evvelin.InterviewApplicantInfo thisApplicantInfo = this.getApplicantInfo();
        evvelin.InterviewApplicantInfo thatApplicantInfo = that.getApplicantInfo();
        if (thisApplicantInfo == null) {
            if (thatApplicantInfo != null) {
                return false;
            }
        } else {
            if (!thisApplicantInfo.equals(thatApplicantInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // Gives 31 when the applicant info is null, else 31 plus its hashCode.
        return java.util.Arrays.hashCode(new Object[] {getApplicantInfo()});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("InterviewEditInfo").append("{");
        // Embeds the nested value's toString, or null when it is unset.
        b.append("ApplicantInfo:").append(getApplicantInfo()).append(",");
        b.append("}");
        return b.toString();
    }
}
