/*
 * Proxy for a native object that exposes no fields to Java, so its only Java-side state is the
 * handle registered with Seq.
 */
package evvelin;

import go.Seq;

/** LeadConversationPayload struct */
public final class LeadConversationPayload implements Seq.Proxy {
    static { Evvelin.touch(); }

    /**
     * The only state held on the Java side.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, LeadConversationPayload.this);
        return refnum;
    }

    public LeadConversationPayload(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public LeadConversationPayload() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }


    private static native int __New();

    /**
     * With no fields to compare, any two instances are equal whatever their handles.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof LeadConversationPayload)) {
            return false;
        }
        LeadConversationPayload that = (LeadConversationPayload)o;
        return true;
    }

    @Override public int hashCode() {
        // An empty array always hashes to 1, which agrees with equals treating every instance
        // alike.
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        // Always yields LeadConversationPayload{}.
        b.append("LeadConversationPayload").append("{");
        b.append("}");
        return b.toString();
    }
}
