/*
 * Java handle for a Go-side object with four properties (support set, running flag, domain name,
 * async resolve), read and written through native getters and setters, plus native operations such
 * as runLoop, stopLoop and measureDelay. A handle either wraps an existing reference number or
 * builds a new Go object from a support set and an async flag, and both paths register the number
 * with Seq.trackGoRef. equals, hashCode and toString all read the live properties through native
 * calls.
 */
package gartalor;

import go.Seq;

import java.util.Arrays;

public final class VpnPoint implements Seq.Proxy {
    static { Gartalor.touch(); }

    private final int refnum;

    /**
     * Wraps an existing Go object by its reference number; the class's static block has already
     * loaded Gartalor, so the native side is initialised.
     */
    public VpnPoint(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof VpnPoint)) {
            return false;
        }
        VpnPoint that = (VpnPoint)o;
        // Each getter is a native call, so equality reflects the Go-side state at the moment of
        // comparison; a null support set is equal only to another null.
        VPNServiceSupportsSet thisSupportSet = this.getSupportSet();
        VPNServiceSupportsSet thatSupportSet = that.getSupportSet();
        if (thisSupportSet == null) {
            if (thatSupportSet != null) {
                return false;
            }
        } else if (!thisSupportSet.equals(thatSupportSet)) {
            return false;
        }
        if (this.getIsRunning() != that.getIsRunning()) {
            return false;
        }
        String thisDomainName = this.getDomainName();
        String thatDomainName = that.getDomainName();
        if (thisDomainName == null) {
            if (thatDomainName != null) {
                return false;
            }
        } else if (!thisDomainName.equals(thatDomainName)) {
            return false;
        }
        if (this.getAsyncResolve() != that.getAsyncResolve()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Built from the same four values as equals, so equal handles hash alike.
        return java.util.Arrays.hashCode(new Object[] {getSupportSet(), Boolean.valueOf(getIsRunning()), getDomainName(), Boolean.valueOf(getAsyncResolve())});
    }

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public final native boolean getAsyncResolve();

    public final native void setAsyncResolve(boolean z);

    public final native boolean getIsRunning();

    public final native void setIsRunning(boolean z);

    public final native String getDomainName();

    public final native void setDomainName(String s);

    public final native VPNServiceSupportsSet getSupportSet();

    public final native void setSupportSet(VPNServiceSupportsSet vPNServiceSupportsSet);

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("VpnPoint").append("{");
        b.append("SupportSet:").append(getSupportSet()).append(",");
        b.append("IsRunning:").append(getIsRunning()).append(",");
        b.append("DomainName:").append(getDomainName()).append(",");
        b.append("AsyncResolve:").append(getAsyncResolve()).append(",");
        // The last property is also followed by a comma, giving output that ends in
        // "AsyncResolve:true,}".
        return b.append("}").toString();
    }


    public VpnPoint(VPNServiceSupportsSet support, boolean async) {
        // The native constructor returns the new object's reference number, which is then tracked
        // like any wrapped one.
        this.refnum = __NewVpnPoint(support, async);
        Seq.trackGoRef(refnum, this);
    }

    private static native int __NewVpnPoint(VPNServiceSupportsSet support, boolean async);

    public native void f(String path) throws Exception;

    public native void g(byte[] configBytes) throws Exception;

    public native long measureDelay() throws Exception;

    public native long queryStats(String tag, String direct);

    public native void runLoop(boolean async) throws Exception;

    public native void stopLoop() throws Exception;
}
