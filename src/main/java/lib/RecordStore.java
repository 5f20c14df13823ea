package lib;

import javax.microedition.rms.RecordStoreException;

public final class RecordStore {

	/**
	 * Opens the platform's record store of that name, creating it when asked to.
	 */
	public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create)
			throws RecordStoreException {
		return javax.microedition.rms.RecordStore.openRecordStore(name, create);
	}
}
