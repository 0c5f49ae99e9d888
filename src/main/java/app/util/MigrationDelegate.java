/*
 * Abstract base that combines Room open-helper callbacks (create, open, migrate, downgrade, schema
 * validation) with an int flag set and a track type. Flags are combined with bitwise OR and tested
 * as masks, and Integer.MIN_VALUE is the end-of-stream bit. For track type 1, toString renders the
 * flags as a four-character code.
 */
package app.util;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MigrationDelegate {
    public final int trackType;


    public int flags;


    /**
     * Leaves both trackType and flags at 0.
     */
    public  MigrationDelegate() {
        this.trackType = 0;
    }





    /**
     * Constructs a new instance.
     *
     */
    public MigrationDelegate(int flag, int trackType) {
        this.trackType = trackType;
        this.flags = flag;
    }

    public abstract void onCreate(SupportSQLiteDatabase db);

    public abstract void onOpen(SupportSQLiteDatabase db);

    public abstract void onPreMigrate(SupportSQLiteDatabase db);
    public abstract void onPostMigrate(SupportSQLiteDatabase db);
    public abstract void onDestructiveMigration();
    public abstract void onDowngrade(SupportSQLiteDatabase db);

    public abstract RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db);

    /**
     * Takes each byte, from most to least significant, as one char; for example, 0x61766331 gives
     * "avc1".
     */
    public static String fourCcToString(int fourCc) {
        char[] chars =
                new char[] {
                        (char) ((fourCc >> 24) & 0xFF),
                        (char) ((fourCc >> 16) & 0xFF),
                        (char) ((fourCc >> 8) & 0xFF),
                        (char) (fourCc & 0xFF)
                };
        return new String(chars);
    }

    /**
     * Adds the {@code flag}.
     *
     */
    public final void addFlag(int flag) {
        flags |= flag;
    }

    /**
     * Checks if the {@code flag} is enabled.
     *
     */
    public final boolean containsFlag(int flag) {
        // Every bit of flag must be set: flags 0b0110 contain 0b0010 but not 0b0011, and a flag of
        // 0 always matches.
        return (flags & flag) == flag;
    }

    /**
     * Returns whether the {@link Integer#MIN_VALUE} flag is set.
     */
    public final boolean isEndOfStream() {
        // MIN_VALUE is the sign bit alone, 0x80000000.
        return containsFlag(Integer.MIN_VALUE);
    }

    @Override
    public String toString() {
        switch (trackType) {
            case 1:
                return fourCcToString(flags);
            default:
                return super.toString();
        }
    }



}
