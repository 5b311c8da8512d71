package com.calnotra.tienlen.presentation.loading;

import java.util.TimerTask;

import unnamed.Loading2ToLobbyTask;

/**
 * The same loading screen, opening the lobby through Loading2ToLobbyTask.
 */
public class ActivitLoading2 extends ActivityLoading {

    @Override
    TimerTask lobbyTask() {
        // Only the lobby task differs; the parent's onCreate does the rest.
        return new Loading2ToLobbyTask(this);
    }
}
