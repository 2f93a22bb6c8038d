/*
 * Store channels the shell can run under. CraftConfig.CHANNEL holds the current one.
 */
package com.ixrilor.mufaQS.lib.api;

public enum Channel {
    Vivo, Huawei, Oppo, N233
}
