package com.landalin.utilities;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Click sounds loaded into a SoundPool under the caller's keys.
 */
public class SoundManager {
	private final Context context;
	/**
	 * At most 4 streams play at once; the last argument is the sample quality.
	 */
	private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray sounds = new SparseIntArray();

	public SoundManager(Context context) {
		this.context = context;
	}

	/**
	 * A resource id of 0 means no sound and is skipped.
	 */
	public void add(int key, int soundResId) {
		// A repeated key maps to the newest load; the earlier sample stays in the pool.
		if (soundResId != 0) sounds.put(key, pool.load(context, soundResId, 1));
	}
}
