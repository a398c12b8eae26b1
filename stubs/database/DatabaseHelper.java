// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: database is the framework database it wraps.
package database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHelper {
    public final SQLiteDatabase database;

    public DatabaseHelper(SQLiteDatabase database) {
        this.database = database;
    }
}
