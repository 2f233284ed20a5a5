/*
 * Holds integer codes for modules, activities and priorities, each group numbered from 1, along
 * with lookups that turn a code into a text label. sequence lists the module codes in ascending
 * order, so sequence[k] equals k + 1. That lets minusOne turn a code into its array index and lets
 * copyPrefix take the first n codes. The class is abstract and every member is static, so it is
 * used without instances.
 */
package app.core;

public abstract class CodeNames {

    /**
     * Module codes run from 1 to 24 with no gaps, and sequence, minusOne and copyPrefix all depend
     * on that.
     */
    public static final int
            APPODEAL = 1,
            REST = 2,
            MMKV = 3,
            ACTIVITY = 4,
            EVENT = 5,
            SERVICE = 6,
            SIGNAL = 7,
            TASK = 8,
            ANALYTICS = 9,
            API = 10,
            SINGLETON = 11,
            ASSET = 12,
            VPN = 13,
            THROTTLE = 14,
            FCM = 15,
            AD_MANAGER = 16,
            DTFAIRBID = 17,
            BIDMACHINE = 18,
            UI_UTIL = 19,
            CHECKER = 20,
            APP = 21,
            DEBUG = 22,
            HTTP = 23,
            AD_CONTROLLER = 24;

    /**
     * This must keep the same order as the constants. For example, sequence[minusOne(APP)] is
     * sequence[20], which is 21, APP itself.
     */
    public static final int sequence[] = {
            APPODEAL,
            REST,
            MMKV,
            ACTIVITY,
            EVENT,
            SERVICE,
            SIGNAL,
            TASK,
            ANALYTICS,
            API,
            SINGLETON,
            ASSET,
            VPN,
            THROTTLE,
            FCM,
            AD_MANAGER,
            DTFAIRBID,
            BIDMACHINE,
            UI_UTIL,
            CHECKER,
            APP,
            DEBUG,
            HTTP,
            AD_CONTROLLER,
    };

    public static final int
            ACTIVITY_NONE = 1,
            ACTIVITY_MAIN = 2,
            ACTIVITY_AD = 3;

    public static final int
            PRIORITY_HIGH = 1,
            PRIORITY_NORMAL = 2;


    /**
     * Unknown codes, 0 included, return the string null rather than a null reference. HTTP is the
     * one code whose label differs from its constant name.
     */
    public static String moduleName(int code) {
        switch (code) {
            case APPODEAL:
                return "APPODEAL";
            case REST:
                return "REST";
            case MMKV:
                return "MMKV";
            case ACTIVITY:
                return "ACTIVITY";
            case SERVICE:
                return "SERVICE";
            case EVENT:
                return "EVENT";
            case SIGNAL:
                return "SIGNAL";
            case TASK:
                return "TASK";
            case ANALYTICS:
                return "ANALYTICS";
            case API:
                return "API";
            case SINGLETON:
                return "SINGLETON";
            case ASSET:
                return "ASSET";
            case VPN:
                return "VPN";
            case THROTTLE:
                return "THROTTLE";
            case FCM:
                return "FCM";
            case AD_MANAGER:
                return "AD_MANAGER";
            case DTFAIRBID:
                return "DTFAIRBID";
            case BIDMACHINE:
                return "BIDMACHINE";
            case UI_UTIL:
                return "UI_UTIL";
            case CHECKER:
                return "CHECKER";
            case APP:
                return "APP";
            case DEBUG:
                return "DEBUG";
            case HTTP:
                return "OKHTTP";
            case AD_CONTROLLER:
                return "AD_CONTROLLER";
        }
        return "null";
    }

    /**
     * Codes outside 1 to 3 return the string null.
     */
    public static String activityName(int code) {
        switch (code) {
            case ACTIVITY_NONE:
                return "None";
            case ACTIVITY_MAIN:
                return "MainActivity";
            case ACTIVITY_AD:
                return "AdActivity";
        }
        return "null";
    }

    /**
     * Codes other than 1 and 2 return the string null.
     */
    public static String priorityName(int code) {
        switch (code) {
            case PRIORITY_HIGH:
                return "HIGH";
            case PRIORITY_NORMAL:
                return "NORMAL";
        }
        return "null";
    }


    /**
     * Only a is checked for 0, which throws NullPointerException. b is not checked, so isEqual(1,
     * 0) simply returns false.
     */
    public static boolean isEqual(int a, int b) {
        // 0 is never a valid code
        if (a == 0) {
            throw new NullPointerException();
        }
        return a == b;
    }

    /**
     * Maps a 1-based code to its 0-based index; for example, minusOne(AD_MANAGER) is 15. An
     * argument of 0 throws NullPointerException.
     */
    public static int minusOne(int a) {
        if (a == 0) {
            throw new NullPointerException();
        }
        return a - 1;
    }

    /**
     * Returns the first length module codes in order: copyPrefix(3) is {1, 2, 3} and copyPrefix(0)
     * is empty. A negative length throws NegativeArraySizeException, and a length above 24 makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    public static int[] copyPrefix(int length) {
        int[] newArray = new int[length];
        System.arraycopy(sequence, 0, newArray, 0, length);
        return newArray;
    }
}
