/*
 * A string-option feature that maps each option index to the sound id stored at the same position
 * in sounds.
 */
package com.Belrador;

import GameEngine.Features.FeatureStr;

public class FeatureSound extends FeatureStr {
    private int[] sounds;

  public FeatureSound(String name, String[] options, int[] sounds, int defaultOption) {
    super(name,options,defaultOption);
    this.sounds=sounds;
  }
  public int getSound(int option) {
    return sounds[option];
  }
}
