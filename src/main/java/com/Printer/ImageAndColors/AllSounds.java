/*
 * Keeps a table from string keys to sound settings. Each entry holds either one sound id or an
 * array of ids, plus a vibration value, a volume and a both flag. The addSound overloads build a
 * OneSound and store it under the key, and getSound looks it up.
 */
package com.Printer.ImageAndColors;

import java.util.HashMap;

public class AllSounds {
	/**
	 * Adding under an existing key replaces the earlier entry, and getSound returns null for a key
	 * that was never added.
	 */
	private HashMap<String, OneSound> hash;
	public class OneSound{
		private int sound;
		private int vibration;
		private boolean both;
		private int[] sounds;
		private double soundVolume;
		public OneSound(int sound, int vibration, double soundVolume, boolean both){
			this.sound=sound;
			this.vibration=vibration;
			this.both=both;
			this.sounds=null;
			this.soundVolume=soundVolume;
		}
		/**
		 * Sets the single-sound field to -1 to tell this entry apart from one built with a single
		 * id, whose array stays null.
		 */
		public OneSound(int[] sounds, int vibration, double soundVolume, boolean both){
			this.sound=-1;
			this.vibration=vibration;
			this.both=both;
			this.sounds=sounds;
			this.soundVolume=soundVolume;
		}
		public int getSound(){
			return sound;
		}
		public int[] getSounds(){
			return sounds;
		}
		public boolean getBoth(){
			return both;
		}
		public int getVibration(){
			return vibration;
		}
		public double getSoundVolume(){
			return soundVolume;
		}
	}
	public AllSounds(){
		hash= new HashMap<String, OneSound>();
	}
	/**
	 * Overloads without a volume store 1.0.
	 */
	public void addSound(String s, int sound, int vibration, boolean both){
		hash.put(s, new OneSound(sound, vibration, 1.0, both));
	}
	public void addSound(String s, int[] sounds, int vibration, boolean both){
		hash.put(s, new OneSound(sounds, vibration, 1.0, both));
	}
	public void addSound(String s, int sound, int vibration, double soundVolume, boolean both){
		hash.put(s, new OneSound(sound, vibration, soundVolume, both));
	}
	public void addSound(String s, int[] sounds, int vibration, double soundVolume, boolean both){
		hash.put(s, new OneSound(sounds, vibration, soundVolume, both));
	}
	public OneSound getSound(String s){
		return hash.get(s);
	}
}
