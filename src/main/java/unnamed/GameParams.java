/*
 * Serializable, so it can travel in intent extras. The mode screen's listeners set mode, and
 * JeuActivity sets stringNumber for game type 1.
 */
package unnamed;

import java.io.Serializable;

/**
 * The game chosen, passed from screen to screen under "ParametreJeu". gameType 1 asks on one
 * string (stringNumber), 2 on all four; mode 1 trains, 2 is a series, 3 is survival.
 */
public class GameParams implements Serializable {
    public int gameType;
    public int mode;
    public int stringNumber;
    public int gammeId;
    public int chronoMinutes;
}
