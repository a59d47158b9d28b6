package evvelin.libraries.go;

/** Wrapper for resources. */
public final class R {
    private R() {
        //no instance
    }
}
