package app.breadcrumbs;

import android.util.Log;

import events.BreadcrumbEvent;

// Handler that registers nothing and only logs that at debug level.
public final class BreadcrumbRegistrationLogger implements BreadcrumbHandler {
    @Override
    public final void registerHandler(BreadcrumbEvent paramBreadcrumbEvent) {
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3))
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
}
