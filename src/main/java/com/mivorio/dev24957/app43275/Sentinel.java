/*
 * Marker class with no state, which only code in this package can construct.
 */
package com.mivorio.dev24957.app43275;

public final class Sentinel {

    Sentinel() {
    }
}
