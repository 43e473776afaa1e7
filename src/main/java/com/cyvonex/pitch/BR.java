/*
 * Gives each binding variable or observable property name a fixed id; 0 stands for a change to all
 * properties at once.
 */
package com.cyvonex.pitch;

public class BR {
  public static final int _all = 0;

  public static final int isDarkTheme = 1;

  public static final int navigation = 2;

  public static final int octave = 3;

  public static final int selected = 4;

  public static final int text = 5;

  public static final int viewModel = 6;

  public static final int vm = 7;
}
