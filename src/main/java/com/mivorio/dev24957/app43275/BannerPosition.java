package com.mivorio.dev24957.app43275;

/**
 * Where a banner sits; UP and DOWN banners slide out of view after a while.
 */
public enum BannerPosition {
    NONE,
    UP,
    DOWN,
}
