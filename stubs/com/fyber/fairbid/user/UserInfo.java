// Stand-in for the FairBid ad SDK's user privacy settings: keeps the last consent values given.
package com.fyber.fairbid.user;

import android.content.Context;

public class UserInfo {
    private static Boolean gdprConsent;
    private static Boolean lgpdConsent;

    public static void setGdprConsent(boolean consent, Context context) {
        gdprConsent = consent;
    }

    public static void setLgpdConsent(boolean consent, Context context) {
        lgpdConsent = consent;
    }
}
