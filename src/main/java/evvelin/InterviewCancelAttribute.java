/*
 * Proxy for a native cancellation record with four string fields, Id, Status, Reason and
 * ApplicantId, reached through the integer handle refnum. The accessors are native calls keyed by
 * that handle, while equals, hashCode and toString read the same four fields through the getters
 * in the same order. InterviewCancelInfo compares, hashes and prints a nested instance through
 * these methods.
 */
package evvelin;

import go.Seq;

/** InterviewCancelAttribute struct */
public final class InterviewCancelAttribute implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * Native-side handle; equality ignores it, so distinct handles with matching fields compare
     * equal.
     */
    private final int refnum;

    /**
     * Registers an extra reference to refnum with Seq for this proxy and returns the handle
     * unchanged.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, InterviewCancelAttribute.this);
        return refnum;
    }

    /**
     * Wraps an existing handle without checking it.
     */
    public InterviewCancelAttribute(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Gets a new handle from __New and registers it with Seq like the constructor above.
     */
    public InterviewCancelAttribute() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public final native String getId();
    public final native void setId(String id);
    public final native String getStatus();
    public final native void setStatus(String status);
    public final native String getReason();
    public final native void setReason(String reason);
    public final native String getApplicantId();
    public final native void setApplicantId(String applicantId);

    private static native int __New();

    /**
     * Null-safe comparison of Id, Status, Reason and ApplicantId in that order, returning false at
     * the first difference; two nulls in the same field count as equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof InterviewCancelAttribute)) {
            return false;
        }
        InterviewCancelAttribute that = (InterviewCancelAttribute)o;
        java.lang.String thisId = this.getId();
        java.lang.String thatId = that.getId();
        if (thisId == null) {
            if (thatId != null) {
                return false;
            }
        } else {
            if (!thisId.equals(thatId)) {
                return false;
            }
        }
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
        java.lang.String thisReason = this.getReason();
        java.lang.String thatReason = that.getReason();
        if (thisReason == null) {
            if (thatReason != null) {
                return false;
            }
        } else {
            if (!thisReason.equals(thatReason)) {
                return false;
            }
        }
        java.lang.String thisApplicantId = this.getApplicantId();
        java.lang.String thatApplicantId = that.getApplicantId();
        if (thisApplicantId == null) {
            if (thatApplicantId != null) {
                return false;
            }
        } else {
            if (!thisApplicantId.equals(thatApplicantId)) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        // Hashes the same fields equals compares, so equal objects hash alike; with all four null
        // the result is 31 to the fourth, 923521.
        return java.util.Arrays.hashCode(new Object[] {getId(), getStatus(), getReason(), getApplicantId()});
    }

    @Override public java.lang.String toString() {
        // Produces InterviewCancelAttribute{Id:...,Status:...,Reason:...,ApplicantId:...,} with a
        // comma after every field and null shown as null.
        StringBuilder b = new StringBuilder();
        b.append("InterviewCancelAttribute").append("{");
        b.append("Id:").append(getId()).append(",");
        b.append("Status:").append(getStatus()).append(",");
        b.append("Reason:").append(getReason()).append(",");
        b.append("ApplicantId:").append(getApplicantId()).append(",");
        b.append("}");
        return b.toString();
    }
}
