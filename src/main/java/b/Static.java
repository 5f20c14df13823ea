package b;

import app.pelmetra.HappyKitty.ResourceLoader;
import app.pelmetra.HappyKitty.Strings;

/**
 * Keys are registered by class static initialisers: key 0 is ResourceLoader and key 1 is Strings,
 * matching the switch cases below.
 */
public final class Static extends lib.Stack
{
	private static java.util.Vector vector;

	public Static()
	{
		super(vector);
	}

	public static void regClass(int key)
	{
		vector.addElement(new Integer(key));
	}

	public final void cinitclones(int key)
	{
		switch(key)
		{
			case 0:
				ResourceLoader.cinitclone();
				break;
			case 1: 
				Strings.cinitclone();
				break;
		}
	}

	public final void clears(int key)
	{
		switch(key)
		{
			case 0:
				ResourceLoader.clears();
				break;
			case 1: 
				Strings.clears();
				break;
		}
	}
	static {vector=new java.util.Vector();};
}
