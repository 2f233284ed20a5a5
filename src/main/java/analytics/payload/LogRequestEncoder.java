/*
 * A shared instance hands a LogRequest's logRequests field, with its single key constant, to f on
 * the given m4.e_2.
 */
package analytics.payload;

import java.io.IOException;

public final class LogRequestEncoder implements m4.d_2 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final m4.c_2 LOG_REQUEST_KEY = m4.c_2.a("logRequest");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        LogRequestBase logRequestBase = (LogRequestBase) obj;
        m4.e_2 e_2Var = (m4.e_2) obj2;

        e_2Var.f(LOG_REQUEST_KEY, ((LogRequest) logRequestBase).logRequests);
    }
}
