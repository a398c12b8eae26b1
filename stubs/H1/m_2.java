// Stand-in for androidx.room.RoomSQLiteQuery under the name the code uses: a acquire, p bindNull, q bindString, b release.
package H1;

import android.database.sqlite.SQLiteProgram;

public final class m_2 {
    public final String sql;
    private final String[] args;

    private m_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static m_2 a(String sql, int argCount) {
        return new m_2(sql, argCount);
    }

    public void p(int index) {
        args[index - 1] = null;
    }

    public void q(String value, int index) {
        args[index - 1] = value;
    }

    public void b() {
        java.util.Arrays.fill(args, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) program.bindNull(i + 1);
            else program.bindString(i + 1, args[i]);
        }
    }
}
