// Stands in for the device's launcher: starts the game under Robolectric through JUnit and plays
// the command script (see HostScript).
package com.syribex.game.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class HostMain {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(HostScript.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// The game's threads are not daemons.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
