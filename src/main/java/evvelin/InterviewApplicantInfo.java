/*
 * Java handle to a native value holding a single applicant id string, reached through a
 * Seq-tracked reference. The getter and setter are native calls, and toString, equals and hashCode
 * all derive from that one field.
 */
package evvelin;

import go.Seq;

import java.util.Arrays;

public final class InterviewApplicantInfo implements Seq.Proxy {
    static { Evvelin.touch(); }
    
    private final int refnum;
    
    public InterviewApplicantInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public InterviewApplicantInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    private static native int __New();
    
    
    /** attributes */
    
    public final native String getApplicantId();
    
    public final native void setApplicantId(String v);

    
    /**
     * With an id of abc the result is InterviewApplicantInfo{ApplicantId:abc,}, keeping the
     * trailing comma; an unset id prints as null.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("InterviewApplicantInfo").append("{");
        b.append("ApplicantId:").append(getApplicantId()).append(",");
        return b.append("}").toString();
    }

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof InterviewApplicantInfo)) {
            return false;
        }
        InterviewApplicantInfo that = (InterviewApplicantInfo) o;
        String thisApplicantId  = getApplicantId();
        String thatApplicantId  = that.getApplicantId();
        // Two instances with null ids are equal; a null id never equals a non-null one.
        if (thisApplicantId == null) {
            if (thatApplicantId != null) {
                return false;
            }
        } else if (!thisApplicantId.equals(thatApplicantId)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The hash comes from the single id read at call time, matching equals, so it changes
        // after setApplicantId.
        return Arrays.hashCode(new Object[]{getApplicantId(),});
    }

}
