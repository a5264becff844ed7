/*
 * Writes raw rows into the scores table, then checks loadScores order and trimScores through
 * times(), which reduces a result to its timestamps in order. A helper is opened before each test
 * and closed after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreDbHelperTest {
    private ScoreDbHelper db;

    @Before
    public void setUp() {
        db = new ScoreDbHelper(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    // The timestamp names the row; rows are added oldest first.
    private void add(long time, int type, int mode, int ok, double pct, double sec) {
        ContentValues v = new ContentValues();
        v.put("DATEHEURE_SCORES", time);
        v.put("TYPEJEU_SCORES", type);
        v.put("MODEJEU_SCORES", mode);
        v.put("NBOK_SCORES", ok);
        v.put("NBNOK_SCORES", 1);
        v.put("POURCENTAGE_SCORES", pct);
        v.put("NBSECONDE_SCORES", sec);
        db.database.insert("ndm_basse_scores", null, v);
    }

    private String times(int type, int mode) {
        String s = "";
        for (ScoreRecord r : db.loadScores(type, mode)) {
            s += r.timestamp + " ";
        }
        return s.trim();
    }

    @Test
    public void loadScores_ordersByModeRuleThenNewest() {
        add(1, 1, 3, 10, 99, 20);
        add(2, 1, 3, 12, 50, 90);
        add(3, 1, 3, 12, 40, 60);
        add(4, 1, 3, 12, 30, 60);
        add(5, 2, 3, 20, 100, 1);
        add(6, 1, 2, 30, 80, 0);
        add(7, 1, 2, 9, 90, 0);
        add(8, 1, 2, 18, 90, 0);
        add(9, 1, 2, 18, 90, 0);
        // Mode 3 puts most right first, then fewest seconds, then newest: row 1 has fewer right,
        // row 2 more seconds, and row 4 beats row 3 as newer despite a lower percentage.
        assertEquals("4 3 2 1", times(1, 3));
        // Mode 2 sorts by percentage first, so row 6 falls last despite 30 right, and the tied
        // rows 9 and 8 come newest first.
        assertEquals("9 8 7 6", times(1, 2));
        ScoreRecord r = db.loadScores(1, 3).get(0);
        // The first record is row 4, with the wrong count of 1 that add always writes.
        assertEquals("3 12 1 30.0 60.0", r.mode + " " + r.okCount + " " + r.nokCount + " "
                + r.percentage + " " + r.elapsedSeconds);
    }

    @Test
    public void trimScores_keepsBestOfTypeAndModeOnly() {
        add(1, 1, 2, 5, 50, 0);
        add(2, 1, 2, 5, 10, 0);
        add(3, 1, 2, 5, 40, 0);
        add(4, 1, 2, 5, 20, 0);
        add(5, 1, 3, 10, 90, 50);
        add(6, 1, 3, 12, 10, 70);
        add(7, 2, 2, 5, 5, 0);
        // The third argument is how many rows stay: mode 2 keeps its best percentages, rows 1 and
        // 3, while other modes and types are untouched.
        db.trimScores(1, 2, 2);
        assertEquals("1 3", times(1, 2));
        assertEquals("6 5", times(1, 3));
        assertEquals("7", times(2, 2));
        db.trimScores(1, 3, 1);
        // Keeping one mode 3 row keeps 6, 12 right in 70 s, over 5, 10 right in 50 s.
        assertEquals("6", times(1, 3));
    }

    @Test
    public void textFormatter_linesDateAndDigits() {
        assertEquals("17 / 20", TextFormatter.format(2, 17, 20, 85.4, 0, true));
        assertEquals("86 %", TextFormatter.format(4, 17, 20, 85.6, 0, false));
        assertEquals("12", TextFormatter.format(3, 12, 15, 80, 125, true));
        assertEquals("125 s", TextFormatter.format(3, 12, 15, 80, 125, false));
        TimeZone saved = TimeZone.getDefault();
        // formatDate uses the default zone, so the test sets one and puts the old one back in
        // finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+10"));
        try {
            // 2024-02-29 20:00 UTC is already March 1st at GMT+10.
            assertEquals("01/03/2024", TextFormatter.formatDate(1709236800000L));
        } finally {
            TimeZone.setDefault(saved);
        }
        assertEquals("07 12", TextFormatter.twoDigits(7) + " " + TextFormatter.twoDigits(12));
    }
}
