/*
 * Plays named sounds and vibrations described by the current ImagesAndColorsTotal, following the
 * config's sound and vibration switches. A MediaPlayer is made the first time a key is played and
 * then kept, so repeats restart it instead of loading again. releaseAll frees every player and
 * empties the cache, and later calls create them again.
 */
package com.Printer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.Zenvitor.MainActivity;
import com.Belrador.GameConfig;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

import java.util.HashMap;

public class Sounder {

	private HashMap<String, MediaPlayer> soundsMap;
	private ImagesAndColorsTotal imagesAndColorsTotal;
	private MainActivity mainActivity;
	private GameConfig config;
	private Vibrator v;

	public Sounder(ImagesAndColorsTotal imagesAndColorsTotal,
			GameConfig config, MainActivity mainActivity) {
		super();
		this.imagesAndColorsTotal = imagesAndColorsTotal;
		this.config = config;
		this.mainActivity = mainActivity;
		soundsMap = new HashMap<String, MediaPlayer>();
		v = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	private void makeSound(int soundName, String name, double soundVolume) {

		MediaPlayer music = soundsMap.get(name);
		if (music == null) {
			music = MediaPlayer.create(mainActivity, soundName);
			// logarithmic volume curve
			float v = (float) (1 - Math.log(101 - soundVolume * 100)
					/ Math.log(101));
			// For example, a sound volume of 0.5 gives 1 - ln 51 / ln 101 ≈ 0.15; a volume of 1
			// gives 1 and 0 gives 0.
			music.setVolume(v, v);
			soundsMap.put(name, music);
		}
		// Rewinding a player that is still playing makes rapid repeats start over rather than be
		// lost.
		if (music.isPlaying()) {
			music.seekTo(0);
		}
		music.start();
	}

	/**
	 * A name like "move,7" picks a variant: the key is "move," and with 3 variants it plays index
	 * 7 % 3 = 1, cached under "move,7". It vibrates when vibration is on and the sound has a
	 * positive vibration, and either nothing played, the sound asks for both, or sound is off.
	 */
	public void sound(String name) {
		boolean single;
		String key;
		if (name.indexOf(',') != -1) {
			single = true;
			key = name.split(",")[0] + ',';
		} else {
			single = false;
			key = name;
		}
		AllSounds.OneSound sound = imagesAndColorsTotal.getSound(key);
		if (sound == null)
			return;
		boolean played = false;
		if (sound.getSound() != -1 & !single & config.sound) {

			makeSound(sound.getSound(), key, sound.getSoundVolume());
			played = true;
		}
		if (sound.getSounds() != null & single & config.sound) {

			int n = Integer.parseInt(name.split(",")[1]) % sound.getSounds().length;
			makeSound(sound.getSounds()[n], name, sound.getSoundVolume());
			played = true;
		}

		if (config.vibration & sound.getVibration() > 0
				& (!played | sound.getBoth() | !config.sound)){
			v.vibrate(sound.getVibration());
		}
	}

	public void releaseAll() {
		for (MediaPlayer sound : soundsMap.values()) {
			sound.release();
		}
		soundsMap.clear();
	}
}
