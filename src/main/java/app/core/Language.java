/*
 * Supported languages, each with a code, a numeric id and a display name, plus a map-backed lookup
 * from id to constant.
 */
package app.core;

import java.util.HashMap;

public enum Language {

    Auto("auto", -1, "Auto"),
    English("en", 0,"English"),
    Persian("fa", 1, "\u0641\u0627\u0631\u0633\u06cc"),
    Chinese("zh", 2,"\u4e2d\u6587"),
    Russian("ru", 3,"\u0420\u0443\u0441\u0441\u043a\u0438\u0439");

    /**
     * The static block fills this after all constants exist. Ids must stay unique, or a later
     * constant replaces an earlier one.
     */
    public static final HashMap<Integer, Language> byId = new HashMap<>();
    public final String code;
    public final int id;
    public final String displayName;

    Language(String code, int id, String displayName) {
        this.code = code;
        this.id = id;
        this.displayName = displayName;
    }

    static {
        for (Language language : Language.values()) {
            byId.put(language.id,language);
        }
    }

    /**
     * An unknown id such as 4 returns null, and -1 returns Auto.
     */
    public static Language fromId(int id) {
        return byId.get(id);
    }
}
