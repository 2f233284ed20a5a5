/*
 * A shared instance passes a NetworkInfo's two fields, each with its own key constant, to f on the
 * second argument, networkType before mobileSubtype.
 */
package analytics.payload;

import java.io.IOException;

public final class NetworkInfoEncoder implements m4.d_2 {

    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final m4.c_2 NETWORK_TYPE_KEY = m4.c_2.a("networkType");

    public static final m4.c_2 MOBILE_SUBTYPE_KEY = m4.c_2.a("mobileSubtype");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        NetworkInfoBase networkInfoBase = (NetworkInfoBase) obj;
        m4.e_2 e_2Var = (m4.e_2) obj2;

        e_2Var.f(NETWORK_TYPE_KEY, ((NetworkInfo) networkInfoBase).networkType);
        e_2Var.f(MOBILE_SUBTYPE_KEY, ((NetworkInfo) networkInfoBase).mobileSubtype);
    }
}
