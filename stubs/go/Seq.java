// Stand-in for gomobile's go.Seq runtime: only the reference bookkeeping that the gartalor binding calls.
package go;

/**
 * The real Seq loads the native Go library and counts the Java proxies that Go holds. No Go side
 * exists here, so there is nothing to load and no reference count to keep.
 */
public final class Seq {

    private Seq() {}

    /** Implemented by every Java object that wraps a Go object. */
    public interface Proxy {
        int incRefnum();
    }

    /** Called from each binding's static initializer so the runtime is ready first. */
    public static void touch() {}

    /** Go takes one more reference to the object behind refnum. */
    public static void incGoRef(int refnum, Proxy obj) {}

    /** Ties the Go object behind refnum to the lifetime of its Java proxy. */
    public static void trackGoRef(int refnum, Proxy obj) {}
}
