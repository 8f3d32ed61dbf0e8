/*
 * Loads a single sound resource into a SoundPool when constructed, stored under key 1, and plays
 * it once loading completes. playOnLoad only registers a load-complete listener, so playback
 * starts when the pool reports a finished load, not when the method is called.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {

    SoundPool soundPool;
    Context context;
    HashMap<Integer, Integer> soundIds;

    public SoundPlayer(Context context, int resId) {
        this.context = context;
        soundIds = new HashMap<Integer, Integer>();
        // Allows at most 4 simultaneous streams on the music stream; the returned sample id is
        // stored under key 1.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundIds.put(1, soundPool.load(context, resId, 1));
    }

    public void playOnLoad(final int id,final int loop) {
        if (soundPool == null) {
            return;
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (ChannelChecker.isTestEnvironment()) {
                    android.util.Log.d("setPlaySource", "adad");
                }
                playSound(id,loop);
            }
        });
    }

    private void playSound(int id, int loop) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The current and maximum volumes are only logged in the test environment and do not
        // affect playback.
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (ChannelChecker.isTestEnvironment()) {
            android.util.Log.d("setPlaySource", "streamVolumeCurrent=" + volumnCurrent + "streamVolumeMax" + audioMaxVolumn);
        }
        // Plays at a fixed 0.75 volume on both channels, with priority 1 and normal rate; loop is
        // the SoundPool repeat count, where 0 plays once and -1 repeats indefinitely.
        soundPool.play(soundIds.get(id), 0.75f,0.75f, 1, loop, 1.0f);
    }

}
