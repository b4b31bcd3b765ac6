/*
 * Turns the Techno tab's twelve pads into a drum kit: onCreate sets each pad's touch listener to
 * this activity and loads sound01.ogg to sound12.ogg from the assets into one SoundPool, keeping
 * the returned IDs in fields. onTouch maps a pressed pad's view ID to its field and passes it to
 * playSound. The pool lives from onCreate until onDestroy releases it, so every play call falls
 * between the two.
 */
package com.ralnevex.glitchdrumpads;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import java.io.IOException;

public class tab1Activity extends Activity implements OnTouchListener {
	private SoundPool soundPool ;
	private int soundId01;
	private int soundId02;
	private int soundId03;
	private int soundId04;
	private int soundId05;
	private int soundId06;
	private int soundId07;
	private int soundId08;
	private int soundId09;
	private int soundId10;
	private int soundId11;
	/**
	 * Only this ID starts at -1, the value playSound skips; the other eleven hold Java's default 0
	 * until load assigns them.
	 */
	private int soundId12 = -1;
	
	private ImageButton padButton1;
	private ImageButton padButton2;
	private ImageButton padButton3;
	private ImageButton padButton4;
	private ImageButton padButton5;
	private ImageButton padButton6;
	private ImageButton padButton7;
	private ImageButton padButton8;
	private ImageButton padButton9;
	private ImageButton padButton10;
	private ImageButton padButton11;
	private ImageButton padButton12;

	/** Plays a pad sound based on the given sound ID. */
	private void playSound(int soundID) {
		if (soundID != -1) {
			// Full left and right volume, priority 0, loop 0 so the hit plays once, rate 1 for
			// normal speed; each tap opens a new stream, so quick taps overlap.
			soundPool.play(soundID, 1, 1, 0, 0, 1);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set first, since findViewById looks only in the current content
		// view.
		setContentView(R.layout.tab1layout);

		
		padButton1 = findViewById(R.id.imageView01);
		padButton2 = findViewById(R.id.imageView02);
		padButton3 = findViewById(R.id.imageView03);
		padButton4 = findViewById(R.id.imageView04);
		padButton5 = findViewById(R.id.imageView05);
		padButton6 = findViewById(R.id.imageView06);
		padButton7 = findViewById(R.id.imageView07);
		padButton8 = findViewById(R.id.imageView08);
		padButton9 = findViewById(R.id.imageView09);
		padButton10 = findViewById(R.id.imageView10);
		padButton11 = findViewById(R.id.imageView11);
		padButton12 = findViewById(R.id.imageView12);
		
		// All pads share this one listener, and onTouch tells them apart by view ID, so a new pad
		// needs both a line here and a case there.
		padButton1.setOnTouchListener(this);
		padButton2.setOnTouchListener(this);
		padButton3.setOnTouchListener(this);
		padButton4.setOnTouchListener(this);
		padButton5.setOnTouchListener(this);
		padButton6.setOnTouchListener(this);
		padButton7.setOnTouchListener(this);
		padButton8.setOnTouchListener(this);
		padButton9.setOnTouchListener(this);
		padButton10.setOnTouchListener(this);
		padButton11.setOnTouchListener(this);
		padButton12.setOnTouchListener(this);

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to 20 streams can sound at once across all twelve pads, on the music stream the
		// volume keys now control.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

		// Every file is opened before any is loaded, so an IOException from one openFd skips all
		// twelve loads and each ID keeps its start value.
		try {
			// Create objects of the 2 required classes
			AssetManager assetManager = getAssets();
			AssetFileDescriptor descriptor01 = assetManager
					.openFd("sound01.ogg");
			AssetFileDescriptor descriptor02 = assetManager
					.openFd("sound02.ogg");
			AssetFileDescriptor descriptor03 = assetManager
					.openFd("sound03.ogg");
			AssetFileDescriptor descriptor04 = assetManager
					.openFd("sound04.ogg");

			AssetFileDescriptor descriptor05 = assetManager
					.openFd("sound05.ogg");
			AssetFileDescriptor descriptor06 = assetManager
					.openFd("sound06.ogg");
			AssetFileDescriptor descriptor07 = assetManager
					.openFd("sound07.ogg");
			AssetFileDescriptor descriptor08 = assetManager
					.openFd("sound08.ogg");

			AssetFileDescriptor descriptor09 = assetManager
					.openFd("sound09.ogg");
			AssetFileDescriptor descriptor10 = assetManager
					.openFd("sound10.ogg");
			AssetFileDescriptor descriptor11 = assetManager
					.openFd("sound11.ogg");
			AssetFileDescriptor descriptor12 = assetManager
					.openFd("sound12.ogg");

			// load hands back the ID at once and decodes in the background, so a pad tapped right
			// after the tab opens may stay silent.
			soundId01 = soundPool.load(descriptor01, 1);
			soundId02 = soundPool.load(descriptor02, 1);
			soundId03 = soundPool.load(descriptor03, 1);
			soundId04 = soundPool.load(descriptor04, 1);
			soundId05 = soundPool.load(descriptor05, 1);
			soundId06 = soundPool.load(descriptor06, 1);
			soundId07 = soundPool.load(descriptor07, 1);
			soundId08 = soundPool.load(descriptor08, 1);
			soundId09 = soundPool.load(descriptor09, 1);
			soundId10 = soundPool.load(descriptor10, 1);
			soundId11 = soundPool.load(descriptor11, 1);
			soundId12 = soundPool.load(descriptor12, 1);
			// SoundPool keeps its own copy of each file, so the descriptors are closed once loaded.
			for (AssetFileDescriptor descriptor : new AssetFileDescriptor[] {
					descriptor01, descriptor02, descriptor03, descriptor04, descriptor05, descriptor06,
					descriptor07, descriptor08, descriptor09, descriptor10, descriptor11, descriptor12 }) {
				descriptor.close();
			}

		} catch (IOException e) {
		}
	}

	/** Called when the activity is destroyed: frees the pool and its loaded sounds. */
	@Override
	protected void onDestroy() {
		// After release the pool and every stored ID are unusable, so no playSound call may
		// follow.
		soundPool.release();
		super.onDestroy();
	}

	/** Called when view should play a sound. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN plays, giving one hit per press; moves, releases and other actions go
		// to the default branch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.imageView01:
				playSound(soundId01);
				break;
			case R.id.imageView02:
				playSound(soundId02);
				break;
			case R.id.imageView03:
				playSound(soundId03);
				break;
			case R.id.imageView04:
				playSound(soundId04);
				break;
			case R.id.imageView05:
				playSound(soundId05);
				break;
			case R.id.imageView06:
				playSound(soundId06);
				break;
			case R.id.imageView07:
				playSound(soundId07);
				break;
			case R.id.imageView08:
				playSound(soundId08);
				break;
			case R.id.imageView09:
				playSound(soundId09);
				break;
			case R.id.imageView10:
				playSound(soundId10);
				break;
			case R.id.imageView11:
				playSound(soundId11);
				break;
			case R.id.imageView12:
				playSound(soundId12);
				break;
			}
		// The breaks above leave only the inner switch, so an ACTION_DOWN also runs into this
		// empty default before returning.
		default:
			// Other events always return false
		}
		// Returning false leaves the event unconsumed, so the ImageButton still runs its own touch
		// handling, such as its pressed state.
		return false;
	}
}
