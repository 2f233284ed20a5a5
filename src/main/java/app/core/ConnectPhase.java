/*
 * Three connection phases, each carrying a short code string used in place of the name.
 */
package app.core;

public enum ConnectPhase {

    BEFORE_CONNECT("BC"),
    AFTER_CONNECT("AC"),
    BEFORE_DISCONNECT("DC");

    public final String code;

    ConnectPhase(String code) {
        this.code = code;
    }
}
