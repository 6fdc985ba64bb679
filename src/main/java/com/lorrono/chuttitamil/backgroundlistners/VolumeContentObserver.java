/*
 * Reacts to change notifications by reading the current music-stream volume and telling the
 * learning-room activity through checkVolume whether it is above zero or muted.
 */
package com.lorrono.chuttitamil.backgroundlistners;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.lorrono.chuttitamil.LearningRoomActivity;

public class VolumeContentObserver extends ContentObserver {

	private AudioManager audioManager;
	LearningRoomActivity mcLearningRoomActivity;
	/**
	 * Music-stream volume read once, when the observer is built.
	 */
	int mediasound;
	public VolumeContentObserver(LearningRoomActivity mLearningRoomActivity, Handler handler) {
		super(handler);
		audioManager=(AudioManager)mLearningRoomActivity.getSystemService(Context.AUDIO_SERVICE);
		mcLearningRoomActivity = mLearningRoomActivity;
		mediasound = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Returning false declines notifications for changes made through this observer itself.
	 */
	@Override
	public boolean deliverSelfNotifications() {return false;}

	@Override
	public void onChange(boolean selfChange) {
		// A volume of 3 reports audible with true, while 0 reports muted with false.
		if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>0) //Check if music volume is audible
		{			
			mcLearningRoomActivity.checkVolume(true);
		}
		if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0) //Check if music volume is muted
		{			
			mcLearningRoomActivity.checkVolume(false);
		}
	}
}
