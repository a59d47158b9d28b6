/*
 * Java handle to a native error value that holds a long code and a message; both are read and
 * written by native calls through a Seq-tracked reference. error() returns its error string from
 * the native side. equals and hashCode use only the code and the message.
 */
package evvelin;

import go.Seq;

import java.util.Arrays;

public final class ErrorObject implements Seq.Proxy {
    static { Evvelin.touch(); }
    
    private final int refnum;
    
    public ErrorObject(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public ErrorObject() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    private static native int __New();
    
    
    /** attributes */
    
    public final native long getErrorCode();
    
    public final native void setErrorCode(long v);
    
    public final native String getErrorMessage();
    
    public final native void setErrorMessage(String v);

    
    /** Returns the error string. */
    public native String error();

    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ErrorObject").append("{");
        b.append("ErrorCode:").append(getErrorCode()).append(",");
        b.append("ErrorMessage:").append(getErrorMessage()).append(",");
        return b.append("}").toString();
    }

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ErrorObject)) {
            return false;
        }
        ErrorObject that = (ErrorObject) o;
        // Codes are primitive longs, so != compares their values directly; the null-safe string
        // check below is needed only for the message.
        if (this.getErrorCode() != that.getErrorCode()) {
            return false;
        }
        String thisErrorMessage  = getErrorMessage();
        String thatErrorMessage  = that.getErrorMessage();
        if (thisErrorMessage == null) {
            if (thatErrorMessage != null) {
                return false;
            }
        } else if (!thisErrorMessage.equals(thatErrorMessage)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The long code is boxed to a Long inside the array, so Arrays.hashCode uses Long.hashCode
        // for it; the hash follows the current native values.
        return Arrays.hashCode(new Object[]{getErrorCode(), getErrorMessage(),});
    }

}
