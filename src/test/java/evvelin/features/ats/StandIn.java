package evvelin.features.ats;

import evvelin.ShadowEvvelin;
import hrisstub.HrisServer;

/**
 * The stand-in server and Go library, reached from Java: the Kotlin test compile does not see stubs/test
 * (pom.xml gives it src/test/java only), javac does.
 */
final class StandIn {
    private StandIn() {}

    /** A fresh server from seed.json and a fresh library for the next test. */
    static void reset() {
        HrisServer.reset();
        ShadowEvvelin.reset();
    }
}
