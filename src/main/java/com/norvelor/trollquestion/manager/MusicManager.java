/*
 * Keeps one shared audio setup in static fields: a SoundPool with five loaded effects and a
 * MediaPlayer for background music. getInstance builds them on the first call that has a non-null
 * Context. A call with null skips creation and returns the current instance, which may be null.
 * play and resume do nothing when soundon is false, but pause always acts. release frees both
 * players and clears instance, so the next getInstance builds everything again.
 */
package com.norvelor.trollquestion.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.norvelor.trollquestion.R;

public class MusicManager {
	public static MusicManager instance;
	public static Context context;
	public static MediaPlayer mediaPlayer;
	public static SoundPool sound;
	public static int falsesoundid = 0;
	public static int chienthangid = 0;
	public static int thuacuocid = 0;
	public static int winsoundid = 0;
	public static int timecountid = 0;

	public static boolean soundon = true;

	public static MusicManager getInstance(Context mContext) {
		context = mContext;
		// The context field is overwritten on every call, even with null.
		if (context == null) {
			return instance;
		} else {
			if (instance == null) {
				instance = new MusicManager();

				// At most five effect streams can play at the same time.
				sound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
				falsesoundid = sound.load(context, R.raw.falsesound, 1);
				winsoundid = sound.load(context, R.raw.winsound, 1);
				chienthangid = sound.load(context, R.raw.chienthang, 1);
				thuacuocid = sound.load(context, R.raw.thuacuoc, 1);
				timecountid = sound.load(context, R.raw.timecount, 1);

				
				mediaPlayer = new MediaPlayer();
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(mContext, R.raw.background1);
				mediaPlayer.setVolume(1.0f, 1.0f);
				// Loop the background music when it finishes
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								// play() restarts the track from 0, so looping stops once soundon
								// is false.
								instance.play();
							}
						});

			}
			return instance;
		}
	}

	public void play() {
		if(soundon) {
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		}
	}

	public void pause() {
		mediaPlayer.pause();
	}

	public void resume() {
		if(soundon) mediaPlayer.start();
	}

	public void release() {
		mediaPlayer.release();
		sound.release();
		instance = null;
	}
	

}
