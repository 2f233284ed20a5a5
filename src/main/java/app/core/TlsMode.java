/*
 * Five TLS choices, declared as plain enum constants with no extra data.
 */
package app.core;

public enum TlsMode { AUTO, CLEARTEXT, COMPATIBLE_TLS, MODERN_TLS, RESTRICTED_TLS }
