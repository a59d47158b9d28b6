/*
 * Java view of a record of six strings whose values sit on the native side. Each instance holds a
 * reference number registered with Seq, and every getter and setter is a native call on that
 * reference. toString, equals and hashCode read the fields through those getters on each call, so
 * they reflect the current native values. The static initializer touches Evvelin so the package
 * setup runs before any of these calls.
 */
package evvelin;

import go.Seq;

import java.util.Arrays;

public final class ConversationAttributes implements Seq.Proxy {
    static { Evvelin.touch(); }
    
    /**
     * Handle to the native value; it is final, so one Java instance always refers to the same
     * reference number.
     */
    private final int refnum;
    
    /**
     * Wraps an existing reference and registers this object with Seq for it; no new native value
     * is created.
     */
    public ConversationAttributes(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a fresh native value through __New and tracks the reference it returns.
     */
    public ConversationAttributes() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Records an extra reference through Seq.incGoRef before handing the number out.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    private static native int __New();
    
    
    /** attributes */
    
    public final native String getMailSubject();
    
    public final native void setMailSubject(String v);
    
    public final native String getMailHtml();
    
    public final native void setMailHtml(String v);
    
    public final native String getFrom();
    
    public final native void setFrom(String v);
    
    public final native String getReplyTo();
    
    public final native void setReplyTo(String v);
    
    public final native String getApplicantId();
    
    public final native void setApplicantId(String v);
    
    public final native String getLeadId();
    
    public final native void setLeadId(String v);

    
    /**
     * With only the subject set to Hi, this gives
     * ConversationAttributes{MailSubject:Hi,MailHtml:null,From:null,ReplyTo:null,ApplicantId:null,LeadId:null,}.
     * Null strings print as null, and a comma follows every field, the last one included.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ConversationAttributes").append("{");
        b.append("MailSubject:").append(getMailSubject()).append(",");
        b.append("MailHtml:").append(getMailHtml()).append(",");
        b.append("From:").append(getFrom()).append(",");
        b.append("ReplyTo:").append(getReplyTo()).append(",");
        b.append("ApplicantId:").append(getApplicantId()).append(",");
        b.append("LeadId:").append(getLeadId()).append(",");
        return b.append("}").toString();
    }

    /**
     * Compares the six fields in declaration order and returns at the first mismatch. A field
     * counts as equal when both sides are null or both strings are equal, so two instances with
     * every field unset are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ConversationAttributes)) {
            return false;
        }
        ConversationAttributes that = (ConversationAttributes) o;
        String thisMailSubject  = getMailSubject();
        String thatMailSubject  = that.getMailSubject();
        if (thisMailSubject == null) {
            if (thatMailSubject != null) {
                return false;
            }
        } else if (!thisMailSubject.equals(thatMailSubject)) {
            return false;
        }
        String thisMailHtml  = getMailHtml();
        String thatMailHtml  = that.getMailHtml();
        if (thisMailHtml == null) {
            if (thatMailHtml != null) {
                return false;
            }
        } else if (!thisMailHtml.equals(thatMailHtml)) {
            return false;
        }
        String thisFrom  = getFrom();
        String thatFrom  = that.getFrom();
        if (thisFrom == null) {
            if (thatFrom != null) {
                return false;
            }
        } else if (!thisFrom.equals(thatFrom)) {
            return false;
        }
        String thisReplyTo  = getReplyTo();
        String thatReplyTo  = that.getReplyTo();
        if (thisReplyTo == null) {
            if (thatReplyTo != null) {
                return false;
            }
        } else if (!thisReplyTo.equals(thatReplyTo)) {
            return false;
        }
        String thisApplicantId  = getApplicantId();
        String thatApplicantId  = that.getApplicantId();
        if (thisApplicantId == null) {
            if (thatApplicantId != null) {
                return false;
            }
        } else if (!thisApplicantId.equals(thatApplicantId)) {
            return false;
        }
        String thisLeadId  = getLeadId();
        String thatLeadId  = that.getLeadId();
        if (thisLeadId == null) {
            if (thatLeadId != null) {
                return false;
            }
        } else if (!thisLeadId.equals(thatLeadId)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Hashes the same six values that equals compares, in the same order, so equal objects get
        // equal hashes. Since the values are read on each call, the hash changes after any setter
        // call.
        return Arrays.hashCode(new Object[]{getMailSubject(), getMailHtml(), getFrom(), getReplyTo(), getApplicantId(), getLeadId(),});
    }

}
