/*
 * Five-method callback contract, implemented in Java or forwarded to native code by Gartalor's
 * proxy.
 */
package gartalor;

public interface VPNServiceSupportsSet {
    public long onEmitStatus(long l, String s);

    public long prepare();

    public boolean protect(long l);

    public long setup(String s);

    public long shutdown();

}
