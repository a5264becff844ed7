/*
 * Draws a bass neck as a custom view: a nut, a fretboard, optional fret lines and inlay dots,
 * horizontal strings, and the current notes as coloured circles. setParametreManche loads the
 * user's options and computes every size that drawing uses, including the positions list of fret
 * offsets, so it must run before the first draw; the constructor calls it with 2. onMeasure
 * reports the size it computed. onDraw reads the geometry fields, settings and positions. setNote
 * and setTabNote replace the notes shown on the next draw.
 */
package fr.dravidex.ndm_basse.graphisme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import fr.dravidex.ndm_basse.R;

import unnamed.MancheSettings;
import unnamed.ParametreLoader;
import unnamed.NoteEvent;
import unnamed.NotePosition;
import unnamed.ColorResolver;
import unnamed.ParametreData;

public class MancheView extends View {

    public final Context context;
    public final Paint paint;
    /**
     * Full display size, read once in the constructor; the view spans the whole screen width and a
     * share of the screen height.
     */
    public final int screenWidth;
    public final int screenHeight;
    public int width;
    public int height;
    public float marginLeft;
    public float marginTop;
    public float segmentWidth;
    public float noteSize;
    public float dotSize;

    public final ArrayList<NoteEvent> notes;
    /**
     * Entry i holds fret i's offset from the fretboard start and its spacing, the width of the
     * slot ending at that fret; entry 0 is (0, 0) for the nut.
     */
    public final ArrayList<NotePosition> positions;

    public MancheSettings settings;

    /**
     * staffHeight equals the view height, lineSpacing is the vertical gap between strings, and
     * staffOffset (half a gap) puts the first string half a gap below the top margin.
     */
    public float staffHeight;
    public float lineSpacing;
    public float staffOffset;

    public boolean showGrid;
    public boolean showDots;

    public MancheView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // positions must exist before setParametreManche fills it; notes is created afterwards
        // because that call does not touch it.
        positions = new ArrayList<NotePosition>();
        setParametreManche(2);
        notes = new ArrayList<NoteEvent>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always reports the size computed in
        // setParametreManche.
        setMeasuredDimension(this.width, this.height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background
        canvas.drawColor(settings.backgroundColor);
        paint.setAntiAlias(true);

        // Nut
        paint.setColor(settings.nutColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(this.marginLeft, this.marginTop,
                this.marginLeft + this.segmentWidth, this.marginTop + this.staffHeight, paint);

        // Fretboard
        paint.setColor(settings.fretboardColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(this.marginLeft + this.segmentWidth, this.marginTop,
                this.width - this.marginLeft, this.staffHeight - this.marginTop, paint);

        // Frets separators
        if (this.showGrid)
        {
            paint.setColor(settings.fretColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            // Lines sit at the offsets of entries 0 to fretCount-1; entry 0 has offset 0, so the
            // first line falls on the nut's right edge.
            for(int i = 0; i < settings.fretCount; i++) {
                canvas.drawLine(
                        this.marginLeft + this.segmentWidth + this.positions.get(i).offset, this.marginTop,
                        this.marginLeft + this.segmentWidth + this.positions.get(i).offset, this.staffHeight - this.marginTop, paint);
            }
        }

        // Small and Large Dot
        if (this.showDots)
        {
            paint.setColor(settings.dotColor);
            paint.setStyle(Paint.Style.FILL);
            // Reads entries up to fretCount, which exist because setParametreManche adds
            // fretCount+1 of them; inlays past fretCount are not drawn.
            for (int pos = 0; pos <= settings.fretCount; pos++) {
                boolean small = (pos == 3 || pos == 5 || pos == 7 || pos == 9);
                boolean large = pos == 12;
                boolean rare = (pos == 15 || pos == 17 || pos == 19 || pos == 21);
                boolean dots = small || large || rare;
                if (dots) {
                    if (large) {
                        // The x value is the offset minus half the spacing, which is the middle of
                        // the slot between fret pos-1 and fret pos. Fret 12 gets two dots at one
                        // third and two thirds of the height; the others get one centred dot.
                        canvas.drawCircle(this.marginLeft + this.segmentWidth + this.positions.get(pos).offset  - this.positions.get(pos).spacing / 2.0f,
                                this.staffHeight / 3, this.dotSize / 2.0f, paint);
                        canvas.drawCircle(this.marginLeft + this.segmentWidth + this.positions.get(pos).offset  - this.positions.get(pos).spacing / 2.0f,
                                (this.staffHeight / 3) * 2, this.dotSize / 2.0f, paint);
                    } else {
                        canvas.drawCircle(this.marginLeft + this.segmentWidth + this.positions.get(pos).offset - this.positions.get(pos).spacing / 2.0f,
                                this.staffHeight / 2, this.dotSize / 2.0f, paint);
                    }
                }
            }
        }

        // Strings
        paint.setColor(settings.stringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(settings.stringThickness);
        // String i lies at marginTop + i*lineSpacing + staffOffset, raised by half the thickness;
        // with lineSpacing 240, staffOffset 120 and thickness 4, the strings fall at y 120, 360,
        // 600 and 840.
        for(int i = 0; i < settings.stringCount; i++) {
            canvas.drawLine(
                    this.marginLeft + this.segmentWidth, this.marginTop + (this.lineSpacing * i) + this.staffOffset - settings.stringThickness / 2,
                    this.width - this.marginLeft, this.marginTop + (this.lineSpacing * i) + this.staffOffset - settings.stringThickness / 2, paint);
        }

        // Notes
        if (notes != null) {
            for (NoteEvent n : notes) {
                if (n.displayed) {
                    // A note is centred in the middle of the slot that settings.getFret picks, as
                    // the dots are, and its y equals its string's line, so the circle sits on the
                    // string.
                    float x = this.marginLeft + this.segmentWidth + this.positions.get(settings.getFret(n)).offset - this.positions.get(settings.getFret(n)).spacing / 2.0f;
                    float y = this.marginTop + (this.lineSpacing * n.stringIndex) + this.staffOffset - settings.stringThickness / 2;

                    paint.setStyle(Paint.Style.FILL);
                    // Note colour by note type
                    switch (n.type) {
                        case 1:
                            paint.setColor(Color.BLACK);
                            break;
                        case 2:
                            paint.setColor(ColorResolver.getColor(context, R.color.note_type_2));
                            break;
                        case 3:
                            paint.setColor(ColorResolver.getColor(context, R.color.note_type_3));
                            break;
                        case 4:
                            paint.setColor(ColorResolver.getColor(context, R.color.note_type_4));
                            break;
                        case 5:
                            paint.setColor(ColorResolver.getColor(context, R.color.note_type_5));
                            break;
                    }
                    canvas.drawCircle(x, y, this.noteSize / 2.0f, paint);
                }
            }
        }
    }

    /**
     * Replaces all notes with the one given. Neither setter calls invalidate, so the new notes
     * appear on the next draw.
     */
    public void setNote(NoteEvent newNote){
        this.notes.clear();
        this.notes.add(newNote);
    }

    /**
     * Copies newNotes' elements into the view's own list; adding to or removing from newNotes
     * later does not change what is drawn.
     */
    public void setTabNote(ArrayList<NoteEvent> newNotes){
        this.notes.clear();
        this.notes.addAll(newNotes);
    }

    public void setParametreManche(int nbrCorde){
        // Applying User settings
        ParametreData parametreData = new ParametreLoader(context).load();

        // The inverted-colour, grid and dot options are reloaded from the stored parameters on
        // each call.
        boolean needInvertedColor = parametreData.invertedColors;
        showGrid = parametreData.showGrid;
        showDots = parametreData.showDots;
        settings = new MancheSettings(needInvertedColor);

        this.width = screenWidth;
        // The screen height is shared between nbrCorde views, e.g. 1920 / 2 = 960 px; an nbrCorde
        // of 0 throws ArithmeticException from the integer division.
        this.height = screenHeight / nbrCorde;
        this.marginLeft = 2.0f;
        this.marginTop = 2.0f;
        this.segmentWidth = 4.0f;

        this.staffHeight = this.height;
        // With height 960, 4 strings and thickness 4: (960 - 2 + 2) / 4 = 240 px per string, and
        // staffOffset and dotSize are then 120.
        this.lineSpacing = (this.staffHeight - 2.0f + settings.stringThickness / 2) / settings.stringCount;
        this.staffOffset = this.lineSpacing / 2;
        this.dotSize = this.staffOffset;

        float positionsWidth = this.width - this.marginLeft - this.segmentWidth;
        float notePos = 0;
        // Entry 0 stands for the nut; the loop adds fretCount more, one per fret.
        this.positions.add(new NotePosition(0,0));
        for(int i = 0; i < settings.fretCount; i++) {
            float exponent = 0.85f;
            float remainingSpace = positionsWidth-notePos;
            float divider = settings.fretCount*(1+exponent);
            // Each step is an equal share of the space still left plus a fixed part; with 20 frets
            // and positionsWidth 1080, divider is 37, the first delta is 54 + 29.19 = 83.19, and
            // the second is 996.81/20 + 29.19 ≈ 79.03.
            float deltas = 1f/settings.fretCount*remainingSpace+positionsWidth/divider;
            notePos += deltas;
            this.positions.add(new NotePosition(notePos, deltas));
        }
        // Deltas shrink as remainingSpace falls, so the last spacing is the narrowest, and a note
        // 90% of that width fits every slot.
        this.noteSize = positions.get(positions.size()-1).spacing * 0.9f;
    }
}
