/*
 * Centers a Swing frame on the first screen device, using that device's display-mode resolution
 * and the frame's current size.
 */
package me.lanmerio.utils;

import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public class Utils {
	
	/**
	 * Places the JFrame at the center of the first monitor
	 * 
	 * @param f
	 *            Frame to be placed at center of the first monitor
	 */
	public static void setLocationMidScreen(JFrame f) {
		DisplayMode mode = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0].getDisplayMode();
		// Integer division; for example, a 1920x1080 screen and an 800x600 frame give (560, 240).
		// The frame must already be sized, or its corner lands at the centre.
		f.setLocation(mode.getWidth() / 2 - f.getWidth() / 2, mode.getHeight() / 2 - f.getHeight() / 2);
	}
}
