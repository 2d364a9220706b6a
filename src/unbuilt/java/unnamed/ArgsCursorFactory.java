/*
 * Supplies SQLite cursors whose queries carry one fixed set of bind arguments, so every query
 * opened through this factory runs with the values given to the constructor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Binds the stored arguments to each query before creating its cursor.
 */
public final class ArgsCursorFactory implements android.database.sqlite.SQLiteDatabase.CursorFactory {

    public final Object[] args;

    public ArgsCursorFactory(Object[] args) {
        this.args = args;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable,
            SQLiteQuery query) {
        // Binding comes before the SQLiteCursor is built, so the query runs with these values when
        // the cursor fills.
        QueryArgsBinder.bind(query, args);
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
