/*
 * Two overloads of b: the Object one may throw f, the String one throws no checked exception.
 */
package org.apache.a.a;

/**
 * A string encoder, as BaseEncoder implements it.
 */
public interface h {
    Object b(Object paramObject) throws f;

    String b(String paramString);
}
