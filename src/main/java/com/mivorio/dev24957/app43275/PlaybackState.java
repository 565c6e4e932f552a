/*
 * Four playback states; no transitions between them are defined here.
 */
package com.mivorio.dev24957.app43275;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused,
}
