package com.calnotra.tienlen.presentation.jackpot.wheel;

/**
 * Told when a wheel starts and stops turning.
 */
public interface OnWheelScrollListener {
    /**
     * JackpotDialog counts a reel up here and down in onScrollingFinished, so each start needs
     * exactly one finish.
     */
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
