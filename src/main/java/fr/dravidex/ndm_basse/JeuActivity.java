/*
 * Runs a note-naming quiz. onCreate builds one button per note name and shows a first note.
 * nextNote picks a string and fret at random and redraws the fretboard, and answer scores the
 * tapped name against the note's pitch modulo 12. The running counts live in okCount and nokCount
 * and are shown before each new note. When a series reaches SERIES_LENGTH answers, or survival
 * sees its first miss, answer hands the scores and the start time to FinDeJeuActivity and closes
 * itself; in training it only loops back to nextNote.
 */
package fr.dravidex.ndm_basse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Random;

import fr.dravidex.ndm_basse.graphisme.MancheView;
import unnamed.GameParams;
import unnamed.MancheSettings;
import unnamed.NoteEvent;

/**
 * Game screen: one note at a time on the fretboard, and a button per note name. Mode 1 trains
 * with no end, mode 2 is a series of 20 notes, mode 3 lasts until the first wrong answer.
 */
public class JeuActivity extends Activity {
    /**
     * Number of answers, right or wrong, that ends mode 2.
     */
    public static final int SERIES_LENGTH = 20;

    public GameParams gameParams;
    public MancheView mancheView;
    public TextView scoreView;
    /**
     * The note on screen, which answer compares against; nextNote sets it at the end of onCreate,
     * before any button can be tapped.
     */
    public NoteEvent note;
    public int okCount;
    public int nokCount;
    /**
     * Wall-clock milliseconds when this screen was created, passed on as the game's start time.
     */
    public long startTime;
    public final Random random = new Random();

    /**
     * Opens the game screen for these parameters.
     */
    public static void start(Activity from, GameParams gameParams) {
        Intent intent = new Intent(from, JeuActivity.class);
        intent.putExtra("ParametreJeu", gameParams);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jeu);
        // getExtras() and the cast expect a GameParams under this key, as start() and the start
        // dialog put it.
        gameParams = (GameParams) getIntent().getExtras().getSerializable("ParametreJeu");
        mancheView = findViewById(R.id.manche);
        scoreView = findViewById(R.id.score);
        GridLayout noteButtons = findViewById(R.id.notes);
        // Button i names the notes whose pitch modulo 12 is i: Do is 0.
        String[] names = getResources().getStringArray(R.array.notes);
        for (int i = 0; i < names.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int noteName = i;
            Button button = new Button(this);
            button.setText(names[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(noteName);
                }
            });
            // Four equal columns share the screen's width.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / 4), GridLayout.spec(i % 4, 1f));
            // Width 0 with the column weight 1f makes the buttons share the row's width; button i
            // = 5 sits in row 1, column 1.
            params.width = 0;
            noteButtons.addView(button, params);
        }
        // Game type 1 asks on one string, drawn when the game starts.
        if (gameParams.gameType == 1) {
            // Drawn again each time this screen is created, so a retry with the same parameters
            // can land on another string; the value indexes OPEN_PITCHES, 0 to 3.
            gameParams.stringNumber = random.nextInt(MancheSettings.OPEN_PITCHES.length);
        }
        startTime = Calendar.getInstance().getTimeInMillis();
        nextNote();
    }

    public void nextNote() {
        // Type 1 stays on its drawn string; type 2 draws a new string for each note.
        int string = gameParams.gameType == 1 ? gameParams.stringNumber : random.nextInt(MancheSettings.OPEN_PITCHES.length);
        // The bound fretCount + 1 gives frets 0 to 20 inclusive, fret 0 being the open string.
        int fret = random.nextInt(mancheView.settings.fretCount + 1);
        // Pitch is the open pitch plus the fret: string 1 (38) at fret 5 gives 43, which answer
        // expects as name 7, since 43 % 12 = 7.
        note = new NoteEvent(string, MancheSettings.OPEN_PITCHES[string] + fret, 1, true);
        mancheView.setNote(note);
        mancheView.invalidate();
        // Shows the counts before this note is answered, so a finished game's last answer is never
        // displayed here.
        scoreView.setText(okCount + " / " + (okCount + nokCount));
    }

    public void answer(int noteName) {
        // The octave is ignored: only the pitch class has to match the tapped button's index.
        boolean right = noteName == note.pitch % 12;
        if (right) {
            okCount++;
        } else {
            nokCount++;
        }
        // Training (mode 1) never ends here. A series ends on exactly the twentieth answer;
        // survival ends on the first miss, which is already counted in nokCount.
        if ((gameParams.mode == 2 && okCount + nokCount == SERIES_LENGTH) || (gameParams.mode == 3 && !right)) {
            Intent intent = new Intent(this, FinDeJeuActivity.class);
            intent.putExtra("ParametreJeu", gameParams);
            intent.putExtra("timestampDebModeSurvie", startTime);
            intent.putExtra("score_nbOK", okCount);
            intent.putExtra("score_nbNOK", nokCount);
            // The sum is at least 1 because this runs after an answer; 15 right out of 20 gives
            // 75.0.
            intent.putExtra("score_pourcentage", okCount * 100.0 / (okCount + nokCount));
            startActivity(intent);
            // Finishing keeps the game out of the back stack, so back from the end screen doesn't
            // reopen a finished game.
            finish();
        } else {
            nextNote();
        }
    }
}
