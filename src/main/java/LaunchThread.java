/*
 * Waits two seconds on its own thread, asks the platform to open the MIDlet's configured URL, then
 * destroys and exits the MIDlet whether or not that request succeeded.
 */
import javax.microedition.io.ConnectionNotFoundException;

public final class LaunchThread extends Thread
{

	private final Wapday
		midlet;
	
	public LaunchThread(Wapday midlet)
	{
		this.midlet = midlet;
	}
	
	public final void run()
	{
try
{
sleep(2000L);
midlet.platformRequest(Wapday.getUrl(midlet));
}
catch(InterruptedException interruptedexception)
{
System.out.println("Exception: \n" + interruptedexception.getMessage());
}
catch(ConnectionNotFoundException connectionnotfoundexception)
{
System.out.println(connectionnotfoundexception.getMessage());
}

	midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}
}
