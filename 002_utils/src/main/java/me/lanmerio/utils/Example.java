/*
 * Example: makes an 800x600 frame, centres it on the first screen and prints where it stands as x,y.
 */
package me.lanmerio.utils;

import javax.swing.JFrame;

public class Example {

	public static void main(String[] args) {
		JFrame frame = new JFrame("Utils");
		frame.setSize(800, 600);
		Utils.setLocationMidScreen(frame);
		System.out.println(frame.getX() + "," + frame.getY());
		frame.dispose();
	}
}
