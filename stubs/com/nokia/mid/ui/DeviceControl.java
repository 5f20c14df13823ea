/*
 * Stand-in for Nokia's vibration motor API (com.nokia.mid.ui.DeviceControl), which no registry
 * serves: there is no motor here, so each pulse is reported on standard output.
 */
package com.nokia.mid.ui;

public class DeviceControl {

	public static void startVibra(int level, long ms) {
		System.out.println("DeviceControl.startVibra level=" + level + " ms=" + ms);
	}
}
