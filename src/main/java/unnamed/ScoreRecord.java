/*
 * Mutable holder for one saved result; ScoreDbHelper.loadScores returns a list of these, one per
 * stored row.
 */
package unnamed;

/**
 * One stored game score.
 */
public class ScoreRecord {
    public int mode;
    public int okCount;
    public int nokCount;
    public double percentage;
    public double elapsedSeconds;
    public long timestamp;
}
