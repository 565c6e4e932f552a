package com.mivorio.dev24957.app43275;

/**
 * The owner of a banner.
 */
public interface BannerHost {
}
