/*
 * Java handle for a Go object known only by its reference number. Both constructors register that
 * number with Seq.trackGoRef, and incRefnum raises the Go-side count whenever the handle is passed
 * back across.
 */
package gartalor;

import go.Seq;

import java.util.Arrays;

public final class CustomFormatter implements Seq.Proxy {
    static { Gartalor.touch(); }

    private final int refnum;

    public CustomFormatter(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    @Override public boolean equals(Object o) {
        // No properties are compared, so any two CustomFormatter instances are equal; to match,
        // hashCode returns the hash of an empty array, which is always 1.
        if (o == null || !(o instanceof CustomFormatter)) {
            return false;
        }
        CustomFormatter that = (CustomFormatter)o;
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }



    public CustomFormatter() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("CustomFormatter").append("{");
        return b.append("}").toString();
    }
}
