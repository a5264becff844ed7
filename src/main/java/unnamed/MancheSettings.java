/*
 * Holds the fixed fretboard sizes and a colour scheme chosen by the inverted flag, each colour
 * taking one of two values in the constructor. OPEN_PITCHES and getFret convert between a note's
 * string and pitch and its fret.
 */
package unnamed;

/**
 * Colours and sizes of the fretboard. The bass is drawn as tab, G on top: G2 D2 A1 E1.
 */
public class MancheSettings {
    /**
     * MIDI pitch of each open string, from the top line down.
     */
    public static final int[] OPEN_PITCHES = {43, 38, 33, 28};

    /**
     * JeuActivity draws frets 0 to fretCount, which is 21 positions counting the open string.
     */
    public final int fretCount = 20;
    /**
     * Matches the four entries of OPEN_PITCHES; JeuActivity draws string indexes from that array's
     * length.
     */
    public final int stringCount = 4;
    public final int stringThickness = 4;

    public final int backgroundColor;
    public final int nutColor;
    public final int fretboardColor;
    public final int fretColor;
    public final int dotColor;
    public final int stringColor;

    public MancheSettings(boolean inverted) {
        // The fretboard stays light enough for the black note in both schemes.
        backgroundColor = inverted ? 0xFF000000 : 0xFFFFFFFF;
        nutColor = inverted ? 0xFFBDBDBD : 0xFF424242;
        fretboardColor = inverted ? 0xFFD7CCC8 : 0xFFC49A6C;
        fretColor = inverted ? 0xFF424242 : 0xFFEEEEEE;
        dotColor = inverted ? 0xFF795548 : 0xFFFFF8E1;
        stringColor = inverted ? 0xFF212121 : 0xFF616161;
    }

    /**
     * The fret of a note: its pitch less the open pitch of its string.
     */
    public int getFret(NoteEvent note) {
        // The reverse of JeuActivity's pitch: string 1 (open 38) with pitch 43 gives fret 5;
        // stringIndex must be 0 to 3.
        return note.pitch - OPEN_PITCHES[note.stringIndex];
    }
}
