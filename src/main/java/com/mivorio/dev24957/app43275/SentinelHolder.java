/*
 * Holds one shared Sentinel, created when this class is initialized.
 */
package com.mivorio.dev24957.app43275;

final class SentinelHolder {

    public static final Sentinel instance = new Sentinel();

}
