/*
 * A mutable pair of floats giving one fret's horizontal extent.
 */
package unnamed;

/**
 * A fret's right edge after the nut, and its width.
 */
public class NotePosition {
    public float offset;
    public float spacing;

    public NotePosition(float offset, float spacing) {
        this.offset = offset;
        this.spacing = spacing;
    }
}
