/*
 * Reads record 1 of the named record store as a string in the platform default encoding, creating
 * the store if it does not exist. Returns null when opening or reading fails.
 */
package app.pelmetra.HappyKitty;

import javax.microedition.rms.RecordStore;

public final class RecordStorage {

    public static String readRecord(String rsName, String recordName) {
        RecordStore store = null;
        byte[] data = null;
        try {
            try {
                store = RecordStore.openRecordStore(rsName, true);
                data = store.getRecord(1);
            } catch (Exception e) {
                System.out.println("Record GET FAILED from RS=" + rsName);
            }
        } finally {
            try {
                // If opening failed, store is still null and the resulting exception is swallowed
                // here along with any close failure.
                store.closeRecordStore();
            } catch (Exception ex) {
            }
        }
        if (data == null) {
            return null;
        }
        return new String(data);
    }
}
