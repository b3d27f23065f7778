package com.dordatec.health.other.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.IBinder;

/**
 * Plays the ring-back tone while an outgoing video call waits for the doctor; the call screen
 * stops the service when the call ends.
 */
public class MusicService extends Service {
    private MediaPlayer mMediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while the tone plays leaves it unchanged, so one stopService ends it.
        if (mMediaPlayer == null) {
            // create returns null when the device has no playable ringtone.
            mMediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (mMediaPlayer != null) {
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            }
        }
        // With START_NOT_STICKY, the tone does not come back if the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field lets a later start build a new player.
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
