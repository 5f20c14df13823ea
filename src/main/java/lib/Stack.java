package lib;

import java.util.Vector;

/**
 * Keeps the keys that classes register and resets those classes' static state.
 */
public abstract class Stack {

	private final Vector keys;

	protected Stack(Vector keys) {
		this.keys = keys;
	}

	public abstract void cinitclones(int key);

	public abstract void clears(int key);

	/**
	 * For each registered key, clears that class's static state and runs its set-up again.
	 */
	public final void reset() {
		for (int i = 0; i < keys.size(); i++) {
			int key = ((Integer) keys.elementAt(i)).intValue();
			clears(key);
			cinitclones(key);
		}
	}
}
