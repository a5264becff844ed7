/*
 * A mutable record of one note, with a flag for whether it is shown; JeuActivity builds each one
 * with type 1 and displayed true.
 */
package unnamed;

/**
 * A note on the fretboard: its string (0 is the top line), its MIDI pitch and its type, which
 * sets its colour.
 */
public class NoteEvent {
    public int stringIndex;
    public int pitch;
    public int type;
    public boolean displayed;

    public NoteEvent(int stringIndex, int pitch, int type, boolean displayed) {
        this.stringIndex = stringIndex;
        this.pitch = pitch;
        this.type = type;
        this.displayed = displayed;
    }
}
