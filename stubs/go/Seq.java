// Stand-in for gomobile's runtime class go.Seq (golang.org/x/mobile bind), which is not served on Maven Central.
// Only the members the generated proxies in evvelin/ call; no native library is loaded. The Go side lives in
// the test stand-in (stubs/test/evvelin/ShadowEvvelin.java), so the reference counts here are only kept as a table.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    private static final Map<Integer, Integer> goRefs = new HashMap<>();

    private Seq() {}

    /** Forces this class's initialization; called from each bound package's static initializer. */
    public static void touch() {}

    /** An object that has a reference number on the Go side. */
    public interface GoObject {
        int incRefnum();
    }

    /** A Java proxy for a Go object. */
    public interface Proxy extends GoObject {}

    /** Counts one more Java hold on the Go object refnum. */
    public static synchronized void incGoRef(int refnum, GoObject obj) {
        goRefs.merge(refnum, 1, Integer::sum);
    }

    /** Records a new proxy of the Go object refnum; Go reference numbers are never positive. */
    public static synchronized void trackGoRef(int refnum, GoObject obj) {
        if (refnum > 0) {
            throw new RuntimeException("trackGoRef called with Java refnum " + refnum);
        }
        goRefs.putIfAbsent(refnum, 0);
    }
}
