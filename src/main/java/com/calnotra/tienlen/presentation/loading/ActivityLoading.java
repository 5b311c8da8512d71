package com.calnotra.tienlen.presentation.loading;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.data.Data;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.firebase.DataAds;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.LoadingToLobbyTask;

/**
 * Launcher: seeds the database on the first start, asks for the remote ad settings and opens the
 * lobby after Constant.DURATION_LOADING.
 */
public class ActivityLoading extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Only the first start seeds; later starts keep the player's data.
        if (MyPreference.getCreateDB(getApplicationContext())) {
            Data.createDatabase(getApplicationContext(), DatabaseDAO.getInstance(getApplicationContext()));
            // Cleared only after seeding returns, so a start stopped midway seeds again.
            MyPreference.setCreateDB(getApplicationContext(), false);
        }
        DataAds.getDataAds(getApplicationContext());
        // The task runs on the Timer's own thread, not the UI thread, DURATION_LOADING ms later.
        new Timer().schedule(lobbyTask(), Constant.DURATION_LOADING);
    }

    /**
     * Package-private hook that subclasses override to open the lobby their way.
     */
    TimerTask lobbyTask() {
        return new LoadingToLobbyTask(this);
    }
}
