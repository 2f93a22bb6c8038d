package org.apache.a.a;

/**
 * Thrown by an encoder that cannot encode its input.
 */
public class f extends Exception {
}
