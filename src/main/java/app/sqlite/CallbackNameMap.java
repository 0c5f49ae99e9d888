/*
 * Builds, once at class load, a lookup from each SQLite open-helper callback name's ordinal to a
 * fixed case number from 1 to 5. A switch over these names therefore does not depend on the enum's
 * declared order.
 */
package app.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public abstract class CallbackNameMap {

  /** Maps each callback name's ordinal to its switch case index. */
  public static final int[] $SwitchMap$androidx$sqlite$db$framework$FrameworkSQLiteOpenHelper$OpenHelper$CallbackName;

  static {
    // Sized to the enum at runtime; any constant without an entry keeps 0.
    int[] mapping = new int[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.values().length];
    try {
      mapping[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_CONFIGURE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_CREATE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_UPGRADE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_DOWNGRADE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_OPEN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$androidx$sqlite$db$framework$FrameworkSQLiteOpenHelper$OpenHelper$CallbackName = mapping;
  }

}
