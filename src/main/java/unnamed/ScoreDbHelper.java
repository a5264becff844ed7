/*
 * Keeps game results in one SQLite table, created on first access to the database, at version 1.
 * open() stores the writable database in a field that loadScores and trimScores then use.
 * loadScores returns one game type and mode's results best first, and trimScores deletes all but
 * the best max of them; both rank by the same order() clause.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Score table access. open() must be called before loadScores() or trimScores().
 */
public class ScoreDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public ScoreDbHelper(Context context) {
        // A null factory selects the default cursor factory.
        super(context, "ndm_basse.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database has no schema yet. ID_SCORES autoincrements, so a larger id
        // means a later insert, which order() uses to put newer ties first.
        db.execSQL("CREATE TABLE ndm_basse_scores (ID_SCORES INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " DATEHEURE_SCORES INTEGER, TYPEJEU_SCORES INTEGER, MODEJEU_SCORES INTEGER,"
                + " NUMEROCORDE_SCORES INTEGER, FKIDGAMME_SCORES INTEGER, NBMINUTECHRONO_SCORES INTEGER,"
                + " NBOK_SCORES INTEGER, NBNOK_SCORES INTEGER, POURCENTAGE_SCORES REAL,"
                + " NBSECONDE_SCORES REAL, NOMJOUEUR_SCORES TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    // Best first: mode 3 by right answers then time, others by percentage then right answers.
    // Ties newest first.
    private static String order(int mode) {
        return mode == 3 ? "NBOK_SCORES DESC, NBSECONDE_SCORES, ID_SCORES DESC"
                : "POURCENTAGE_SCORES DESC, NBOK_SCORES DESC, ID_SCORES DESC";
    }

    public ArrayList<ScoreRecord> loadScores(int gameType, int mode) {
        ArrayList<ScoreRecord> scores = new ArrayList<>();
        // Columns are read by position, so the projection's order must match the getters below: 0
        // is the mode and 5 the timestamp.
        Cursor c = database.query("ndm_basse_scores", new String[]{"MODEJEU_SCORES", "NBOK_SCORES",
                        "NBNOK_SCORES", "POURCENTAGE_SCORES", "NBSECONDE_SCORES", "DATEHEURE_SCORES"},
                "TYPEJEU_SCORES = ? AND MODEJEU_SCORES = ?", new String[]{"" + gameType, "" + mode},
                null, null, order(mode));
        while (c.moveToNext()) {
            ScoreRecord r = new ScoreRecord();
            r.mode = c.getInt(0);
            r.okCount = c.getInt(1);
            r.nokCount = c.getInt(2);
            r.percentage = c.getDouble(3);
            r.elapsedSeconds = c.getDouble(4);
            r.timestamp = c.getLong(5);
            scores.add(r);
        }
        c.close();
        return scores;
    }

    public void trimScores(int gameType, int mode, int max) {
        String where = "TYPEJEU_SCORES = ? AND MODEJEU_SCORES = ?";
        // The subquery ranks the same type and mode with order(mode) and keeps the first max ids;
        // the rest are deleted. With 12 rows and max 10, the two lowest go, and max 0 deletes them
        // all. The five arguments bind in order: type and mode twice, then max.
        database.delete("ndm_basse_scores", where + " AND ID_SCORES NOT IN (SELECT ID_SCORES FROM"
                        + " ndm_basse_scores WHERE " + where + " ORDER BY " + order(mode) + " LIMIT ?)",
                new String[]{"" + gameType, "" + mode, "" + gameType, "" + mode, "" + max});
    }
}
