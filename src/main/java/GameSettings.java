import javax.microedition.rms.RecordStore;

/**
 * Keeps the game's settings as one "level*sound:vibration" string, for example "Easy*On:Off", in
 * a record store, and the saved championship in another.
 */
public class GameSettings {

    static final String SETTINGS = "TennisSettings";
    static final String SAVED_GAME = "TennisSavedGame";

    /**
     * The stored settings; a first start gets Game's defaults, sound on and vibration off.
     */
    public static String getSettings() {
        String settings = read(SETTINGS);
        if (settings == null) {
            // Nothing is stored yet, so the defaults apply: level Easy, sound on, vibration off.
            settings = "Easy*On:Off";
        }
        return settings;
    }

    public static void setSettings(String settings) {
        write(SETTINGS, settings);
    }

    /**
     * Returns the one record kept in the named store, or null when there is none.
     */
    public static String read(String store) {
        try {
            // true creates the store if it is missing. Record ID 1 is the first record ever added
            // to it.
            RecordStore rs = RecordStore.openRecordStore(store, true);
            String s = null;
            if (rs.getNumRecords() > 0) {
                // Bytes are turned back into a string with the platform's default encoding, the
                // same one write's getBytes uses.
                s = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
            return s;
        } catch (Exception e) {
            System.out.println("Exception in reading " + store + " " + e);
        }
        return null;
    }

    /**
     * Stores value as the one record of the named store; null removes the store.
     */
    public static void write(String store, String value) {
        try {
            if (value == null) {
                // Only a store that holds a record is deleted. Either way, a later read returns
                // null.
                if (read(store) != null) {
                    RecordStore.deleteRecordStore(store);
                }
                return;
            }
            byte[] b = value.getBytes();
            RecordStore rs = RecordStore.openRecordStore(store, true);
            // Record 1 is overwritten if it exists, otherwise added, so the store always holds
            // exactly one record.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, b, 0, b.length);
            } else {
                rs.addRecord(b, 0, b.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Exception in writing " + store + " " + e);
        }
    }
}
