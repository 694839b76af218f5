/*
 * Runs the Swing example with System.out redirected, parses the printed x,y and checks the 800x600
 * frame is centred on the first screen.
 */
package me.lanmerio.utils;

import static org.junit.Assert.assertEquals;

import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Needs a display: the build runs under Xvfb. */
public class UtilsTest {

	@Test
	public void exampleCentresTheFrameOnTheFirstScreen() {
		DisplayMode screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0].getDisplayMode();
		PrintStream old = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Example.main(new String[0]);
		} finally {
			// Restored in finally so a failing example does not leave System.out captured.
			System.setOut(old);
		}
		// The frame's middle stands on the screen's middle.
		String[] at = printed.toString().trim().split(",");
		// On a screen 1920 wide x should be 560: 560 plus 400, half of 800, gives 960, half of
		// 1920.
		assertEquals(screen.getWidth() / 2, Integer.parseInt(at[0]) + 400);
		assertEquals(screen.getHeight() / 2, Integer.parseInt(at[1]) + 300);
	}
}
