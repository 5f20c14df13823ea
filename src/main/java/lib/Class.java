package lib;

public final class Class {

	/**
	 * The class of that name.
	 */
	public static java.lang.Class borName(String name) throws ClassNotFoundException {
		return java.lang.Class.forName(name);
	}
}
