package dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * The query behind a playlist LiveData: kind 3 gives the songs of the query (List<SongEntity>),
 * kind 4 whether the EXISTS query found a row. The query is released after each run only when
 * the LiveData is gone, so it can run again on every table change.
 */
class DaoQueryCallable<T>(
    private val dao: AudioEffectHolder,
    private val query: RoomSQLiteQuery,
    private val kind: Int
) : Callable<T> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): T {
        val cursor = dao.database.query(query, null)
        return (if (kind == 3) {
            dao.readSongs(cursor)
        } else {
            cursor.use { it.moveToFirst() && it.getInt(0) != 0 }
        }) as T
    }

    protected fun finalize() {
        query.release()
    }
}
