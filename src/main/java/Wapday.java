/*
 * Reads the url application property, shows a splash canvas and starts a launcher thread, which
 * later fetches the URL through getUrl, opens it and ends the MIDlet.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Wapday
extends MIDlet
{
	private Display
		display;

	private String
		url;

	private SplashCanvas
		canvas;

	private LaunchThread
		launcher;

	public Wapday()
	{

	url=getAppProperty("url");
	System.out.println(url);
	url = url.trim();

	display = Display.getDisplay(this);
	canvas = new SplashCanvas();
	launcher = new LaunchThread(this);
	}

	public void startApp()
	{
		display.setCurrent(canvas);
		launcher.start();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean isUnconditional)
	{
		display = null;
		canvas = null;
		launcher = null;
		url = null;
	}

	/**
	 * Static accessor that LaunchThread uses to reach the private url field; it returns null once
	 * destroyApp has run.
	 */
	static String getUrl(Wapday wapday)
	{
		return wapday.url;
	}

}
