/*
 * Loops between vibration bursts and pauses until requestStop is called, reading vibraMs and
 * pauseMs on each pass so intensity changes apply from the next cycle. pause and unpause only
 * toggle whether bursts are issued, and the loop keeps sleeping meanwhile. Bursts go through
 * DeviceControl and switch to Display.vibrate for good once that call throws.
 */
package app.pelmetra.HappyKitty;

import com.nokia.mid.ui.DeviceControl;

import java.util.Random;

import javax.microedition.lcdui.Display;

public final class VibraThread extends Thread {

    private Display display;

    private int vibraMs = 100;

    private int pauseMs = 100;

    private boolean vibrating = true;

    private boolean stopped = false;

    private boolean deviceControlAvailable = true;

    public VibraThread(Display display) {
        this.display = display;
        resetIntensity();
    }

    public final void setStrong() {
        vibraMs = 300;
        pauseMs = 400;
    }

    public final void setMedium() {
        vibraMs = 150;
        pauseMs = 180;
    }

    /**
     * Platform default: if microedition.platform contains the checked vendor substring, 2 ms on
     * and 2 ms off; otherwise, or if the property is missing, 500 ms on and 450 ms off.
     */
    public final void resetIntensity() {
        try {
            String platform = System.getProperty("microedition.platform")
                    .toLowerCase();
            if (platform.indexOf("nokia") != -1) {
                vibraMs = 2;
                pauseMs = 2;
            } else {
                vibraMs = 500;
                pauseMs = 450;
            }
        } catch (Exception ex) {
            vibraMs = 500;
            pauseMs = 450;
        }
    }

    public final void setRandom() {
        try {
            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());
            // vibraMs is 10 plus a draw modulo 500, and pauseMs is 5 to 34 ms longer; e.g. draws
            // 1234 and 40 give 10+234=244 and 244+5+10=259.
            vibraMs = 10 + Math.abs(rnd.nextInt()) % 500;
            pauseMs = vibraMs + 5 + (Math.abs(rnd.nextInt())) % 30;
        } catch (Exception ex) {
            resetIntensity();
        }
    }

    public final void requestStop() {
        stopped = true;
    }

    public final void pause() {
        vibrating = false;
    }

    public final void unpause() {
        vibrating = true;
    }

    public final void run() {

        while (!stopped) {
            if (vibrating) {
                try {
                    if (deviceControlAvailable) {
                        // Starts a burst at level 100 lasting vibraMs.
                        DeviceControl.startVibra(100, vibraMs);
                    } else {
                        try {
                            display.vibrate(vibraMs);
                        } catch (Exception ex) {
                        }
                    }
                } catch (Exception ex) {
                    // Once DeviceControl throws, this flag stays false and every later burst uses
                    // Display.vibrate.
                    deviceControlAvailable = false;
                }
            }
            try {
                // The sleep starts right after the burst is requested, so the burst falls inside
                // each cycle; e.g. setStrong gives 300 ms of vibration within a 400 ms cycle.
                sleep(pauseMs);
            } catch (Exception e) {
            }
        }
    }

}
