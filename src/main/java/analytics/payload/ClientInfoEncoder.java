/*
 * A shared instance writes a ClientInfo's two fields by passing each field, with its key constant,
 * to f on the second argument, clientType first.
 */
package analytics.payload;

import java.io.IOException;

public final class ClientInfoEncoder implements m4.d_2 {

    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    public static final m4.c_2 CLIENT_TYPE_KEY = m4.c_2.a("clientType");

    public static final m4.c_2 ANDROID_CLIENT_INFO_KEY = m4.c_2.a("androidClientInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
        m4.e_2 e_2Var = (m4.e_2) obj2;

        e_2Var.f(CLIENT_TYPE_KEY, ((ClientInfo) clientInfoBase).clientType);
        e_2Var.f(ANDROID_CLIENT_INFO_KEY, ((ClientInfo) clientInfoBase).androidClientInfo);
    }
}
