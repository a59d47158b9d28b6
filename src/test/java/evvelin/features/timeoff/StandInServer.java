package evvelin.features.timeoff;

import java.time.LocalDate;

import evvelin.ShadowEvvelin;
import hrisstub.HrisServer;

/**
 * Fresh stand-in server and Go library for each test, with the server's "today" pinned when given. (Java, because the
 * Kotlin test compile does not see the stand-ins under stubs/test.)
 */
public final class StandInServer {
    private StandInServer() { }

    public static void reset(LocalDate today) {
        HrisServer.reset();
        ShadowEvvelin.reset();
        if (today != null) HrisServer.get().today = today;
    }
}
