/*
 * Builds a Help for a type and current presses.
 */
package com.Printer.Help;

import com.Zenvitor.MainActivity;

public interface HelpFactory {
Help getHelp(MainActivity mainActivity, String strType, int[] curPresses);
}
