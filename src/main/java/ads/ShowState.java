/*
 * Three states of a show attempt: none, failed or showed.
 */
package ads;

public enum ShowState {
    NONE, FAILED, SHOWED
}
