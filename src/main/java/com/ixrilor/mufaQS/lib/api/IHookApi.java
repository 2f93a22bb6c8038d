/*
 * A single yes-or-no query on whether buying is needed.
 */
package com.ixrilor.mufaQS.lib.api;

public interface IHookApi {
    boolean hookApiNeedBuy();
}
