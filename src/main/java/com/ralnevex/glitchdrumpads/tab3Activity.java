/*
 * Drives the Glitch tab, the first tab added by TipstarActivity: onCreate makes this activity the
 * touch listener of views imageView41 to imageView52 and loads sound41.ogg to sound52.ogg into one
 * SoundPool, keeping the IDs. onTouch turns a press on a pad into its stored ID and calls
 * playSound. The pool exists from onCreate until onDestroy releases it, and play calls must stay
 * within that span.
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

public class tab3Activity extends Activity implements OnTouchListener {
	private SoundPool soundPool;
	private int soundId1;
	private int soundId2;
	private int soundId3;
	private int soundId4;
	private int soundId5;
	private int soundId6;
	private int soundId7;
	private int soundId8;
	private int soundId9;
	private int soundId10;
	private int soundId11;
	/**
	 * Starts at -1 so playSound ignores pad 12 until a load sets it; the rest begin at 0.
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
		// Skips the one marker value -1, which only soundId12 can hold here.
		if (soundID != -1) {
			// Volume 1 on both channels, priority 0, no loop, rate 1; every tap adds a fresh
			// stream, so fast repeats overlap.
			soundPool.play(soundID, 1, 1, 0, 0, 1);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the view tree first so the findViewById calls below can find the pads.
		setContentView(R.layout.tab3layout);

		padButton1 = findViewById(R.id.imageView41);
		padButton2 = findViewById(R.id.imageView42);
		padButton3 = findViewById(R.id.imageView43);
		padButton4 = findViewById(R.id.imageView44);
		padButton5 = findViewById(R.id.imageView45);
		padButton6 = findViewById(R.id.imageView46);
		padButton7 = findViewById(R.id.imageView47);
		padButton8 = findViewById(R.id.imageView48);
		padButton9 = findViewById(R.id.imageView49);
		padButton10 = findViewById(R.id.imageView50);
		padButton11 = findViewById(R.id.imageView51);
		padButton12 = findViewById(R.id.imageView52);

		// One listener serves every pad, told apart in onTouch by view ID; adding a pad means
		// adding it here and there.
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
		// Up to 20 sounds at once from all pads combined, on the music stream the volume keys
		// adjust.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

		// Opening all files before loading any means one failing openFd leaves every ID at its
		// start value.
		try {
			// Create objects of the 2 required classes
			AssetManager assetManager = getAssets();
			AssetFileDescriptor descriptor1 = assetManager
					.openFd("sound41.ogg");
			AssetFileDescriptor descriptor2 = assetManager
					.openFd("sound42.ogg");
			AssetFileDescriptor descriptor3 = assetManager
					.openFd("sound43.ogg");
			AssetFileDescriptor descriptor4 = assetManager
					.openFd("sound44.ogg");
			AssetFileDescriptor descriptor5 = assetManager
					.openFd("sound45.ogg");
			AssetFileDescriptor descriptor6 = assetManager
					.openFd("sound46.ogg");
			AssetFileDescriptor descriptor7 = assetManager
					.openFd("sound47.ogg");
			AssetFileDescriptor descriptor8 = assetManager
					.openFd("sound48.ogg");
			AssetFileDescriptor descriptor9 = assetManager
					.openFd("sound49.ogg");
			AssetFileDescriptor descriptor10 = assetManager
					.openFd("sound50.ogg");
			AssetFileDescriptor descriptor11 = assetManager
					.openFd("sound51.ogg");
			AssetFileDescriptor descriptor12 = assetManager
					.openFd("sound52.ogg");
			// Returns an ID at once while the sample decodes in the background, so a tap just
			// after the tab opens may be silent.
			soundId1 = soundPool.load(descriptor1, 1);
			soundId2 = soundPool.load(descriptor2, 1);
			soundId3 = soundPool.load(descriptor3, 1);
			soundId4 = soundPool.load(descriptor4, 1);
			soundId5 = soundPool.load(descriptor5, 1);
			soundId6 = soundPool.load(descriptor6, 1);
			soundId7 = soundPool.load(descriptor7, 1);
			soundId8 = soundPool.load(descriptor8, 1);
			soundId9 = soundPool.load(descriptor9, 1);
			soundId10 = soundPool.load(descriptor10, 1);
			soundId11 = soundPool.load(descriptor11, 1);
			soundId12 = soundPool.load(descriptor12, 1);
			// SoundPool keeps its own copy of each file, so the descriptors are closed once loaded.
			for (AssetFileDescriptor descriptor : new AssetFileDescriptor[] {
					descriptor1, descriptor2, descriptor3, descriptor4, descriptor5, descriptor6,
					descriptor7, descriptor8, descriptor9, descriptor10, descriptor11, descriptor12 }) {
				descriptor.close();
			}
		} catch (IOException e) {
		}
	}

	/** Called when the activity is destroyed: frees the pool and its loaded sounds. */
	@Override
	protected void onDestroy() {
		// Releases the pool and its samples; the stored IDs are dead afterwards, so no playback
		// may follow.
		soundPool.release();
		super.onDestroy();
	}

	/** Called when view should play a sound. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a press, ACTION_DOWN, triggers a sound; all other actions fall to the default
		// branch and play nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Unlisted view IDs match no case and play nothing.
			switch (v.getId()) {
			case R.id.imageView41:
				playSound(soundId1);
				break;
			case R.id.imageView42:
				playSound(soundId2);
				break;
			case R.id.imageView43:
				playSound(soundId3);
				break;
			case R.id.imageView44:
				playSound(soundId4);
				break;
			case R.id.imageView45:
				playSound(soundId5);
				break;
			case R.id.imageView46:
				playSound(soundId6);
				break;
			case R.id.imageView47:
				playSound(soundId7);
				break;
			case R.id.imageView48:
				playSound(soundId8);
				break;
			case R.id.imageView49:
				playSound(soundId9);
				break;
			case R.id.imageView50:
				playSound(soundId10);
				break;
			case R.id.imageView51:
				playSound(soundId11);
				break;
			case R.id.imageView52:
				playSound(soundId12);
				break;
			}
		// Reached by ACTION_DOWN as well, because the breaks above leave only the inner switch.
		default:
			// Other events always return false
		}
		// Returning false keeps the event unconsumed so the pad's own touch handling, such as the
		// pressed state, still runs.
		return false;
	}
}
