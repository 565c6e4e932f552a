package com.mivorio.dev24957.app43275;

public final class Sentinel {

    private Sentinel() {
    }

    /**
     * Package-level constructor that delegates to the private one; the byte is ignored.
     */
    Sentinel(byte unused) {
        this();
    }
}
