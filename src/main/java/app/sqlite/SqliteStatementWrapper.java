/*
 * Exposes a platform SQLiteStatement through the SupportStatement interface, handing the same
 * statement to SqliteProgram and forwarding execution calls to it.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.sqlite.program.SqliteProgram;

import app.sqlite.support.SupportStatement;

public final class SqliteStatementWrapper extends SqliteProgram implements SupportStatement {

  /** Compiled Statement on which all methods are forwarded to. */
  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public final long executeInsert() {
    // Returns the new row's ID, or -1 if the insert failed.
    return statement.executeInsert();
  }

  @Override
  public final int updateOrDelete() {
    // Returns how many rows the statement changed.
    return statement.executeUpdateDelete();
  }
}
