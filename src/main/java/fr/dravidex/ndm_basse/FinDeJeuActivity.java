/*
 * Shows the end-of-game score screen. onCreate reads the game parameters and the right and wrong
 * answer counts from the launching intent, and writes them as one row in the scores table. It then
 * asks the database helper to trim that game type and mode with a limit of 20, and fills the
 * views. refreshScoreViews builds the current score line and the stored reference score with its
 * date, once at creation and again on every resume. Buttons hand this activity to listener
 * objects. When ads are enabled, a banner loads, and an interstitial is shown only after a saved
 * end-of-game counter has passed five.
 */
package fr.dravidex.ndm_basse;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.AdConfig;
import unnamed.FinDeJeuMenuListener;
import unnamed.FinDeJeuOptionsListener;
import unnamed.FinDeJeuQuitListener;
import unnamed.FinDeJeuRetryListener;
import unnamed.GameParams;
import unnamed.ParametreData;
import unnamed.ParametreLoader;
import unnamed.ScoreDbHelper;
import unnamed.ScoreRecord;
import unnamed.TextFormatter;

public class FinDeJeuActivity extends Activity {
    public String title;
    public String primaryText;
    public String secondaryText;

    // textViews des 2 lignes de scores et des dates des scores
    public TextView primaryTextView; // 1ère ligne
    public TextView recordView; // 2ème ligne
    public TextView dateView;

    /**
     * Read from the "ParametreJeu" extra; its mode and gameType choose both the row that is saved
     * and the scores that are loaded for display.
     */
    public GameParams gameParams;

    /**
     * Start of a survival run, in milliseconds, read from the intent; only mode 3 uses it.
     */
    public long survivalStartTime;

    public int okCount;
    public int nokCount;
    public double percentage;
    /**
     * Whole seconds of play: computed for mode 3, set to 0 for modes 2 and 4, and left at the
     * field default of 0.0 for any other mode.
     */
    public double elapsedSeconds;

    public Context appContext;

    /**
     * Stored as the duration for modes that record no elapsed time.
     */
    public static final int NONE = 0;

    public InterstitialAd interstitialAd; // ATTENTION sera toujours null si pub déactivée
    public AdView adView; // ATTENTION sera toujours null si pub déactivée

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fin_jeu);
        appContext = getApplicationContext();
        FirebaseAnalytics.getInstance(this);
        title = getString(R.string.title_scores);
        Intent intent = getIntent();
        // Precondition: the launching intent carries all five extras read here, and the mode
        // inside gameParams drives the switch below.
        gameParams = (GameParams) intent.getExtras().getSerializable("ParametreJeu");
        survivalStartTime = intent.getExtras().getLong("timestampDebModeSurvie");
        okCount = intent.getExtras().getInt("score_nbOK");
        nokCount = intent.getExtras().getInt("score_nbNOK");
        percentage = intent.getExtras().getDouble("score_pourcentage");
        switch (gameParams.mode) {
            case 2:
                elapsedSeconds = NONE;
                break;
            case 3:
                // The millisecond difference is divided as a long, so the fraction is dropped
                // before it widens to double: a run of 125400 ms gives 125.0.
                elapsedSeconds = (Calendar.getInstance().getTimeInMillis() - survivalStartTime) / 1000;
                break;
            case 4:
                elapsedSeconds = NONE;
                break;
            default:
        }
        TextView myTitle = findViewById(R.id.title);
        myTitle.setText(title);
        String playerName = getString(R.string.nom_joueur_defaut);
        // Insertion time, stored in the row; later it is shown as the record's date and hour when
        // this row is the reference.
        long timestamp = Calendar.getInstance().getTimeInMillis();
        ScoreDbHelper scoreDb = new ScoreDbHelper(appContext);
        // Each use of the helper opens it and closes its database once the work is done;
        // refreshScoreViews follows the same pairing.
        scoreDb.open();
        // Enregistrement du score
        String TABLE_NAME = "ndm_basse_scores";
        String KEY_HEURE = "DATEHEURE_SCORES";
        String KEY_TYPEJEU = "TYPEJEU_SCORES";
        String KEY_MODEJEU = "MODEJEU_SCORES";
        String KEY_NUMEROCORDE = "NUMEROCORDE_SCORES";
        String KEY_IDGAMME = "FKIDGAMME_SCORES";
        String KEY_NBMINUTECHRONO = "NBMINUTECHRONO_SCORES";
        String KEY_SCORE_NBOK = "NBOK_SCORES";
        String KEY_SCORE_NBNOK = "NBNOK_SCORES";
        String KEY_POURCENTAGE = "POURCENTAGE_SCORES";
        String KEY_NBSECONDE = "NBSECONDE_SCORES";
        String KEY_NOMJOUEUR = "NOMJOUEUR_SCORES";
        // Insert values into database
        ContentValues scoreValues = new ContentValues();
        scoreValues.put(KEY_HEURE, timestamp);
        scoreValues.put(KEY_MODEJEU, gameParams.mode);
        scoreValues.put(KEY_TYPEJEU, gameParams.gameType);
        scoreValues.put(KEY_NUMEROCORDE, gameParams.stringNumber);
        scoreValues.put(KEY_IDGAMME, gameParams.gammeId);
        scoreValues.put(KEY_NBMINUTECHRONO, gameParams.chronoMinutes);
        scoreValues.put(KEY_SCORE_NBOK, okCount);
        scoreValues.put(KEY_SCORE_NBNOK, nokCount);
        scoreValues.put(KEY_POURCENTAGE, percentage);
        scoreValues.put(KEY_NBSECONDE, elapsedSeconds);
        scoreValues.put(KEY_NOMJOUEUR, playerName);
        // The returned row id is not checked; the screen goes on to trimming and display whether
        // or not the row was stored.
        scoreDb.database.insert(TABLE_NAME, null, scoreValues);
        // Ménage dans les scores en base si besoin
        scoreDb.trimScores(gameParams.gameType, gameParams.mode, 20);
        scoreDb.database.close();
        // Called after the insert and trim, so the reference score it loads already reflects this
        // game.
        refreshScoreViews();
        // Boutons du menu
        // bouton retour menu principal
        findViewById(R.id.main_menu_button).setOnClickListener(new FinDeJeuMenuListener(this));
        // bouton paramètres
        findViewById(R.id.options_button).setOnClickListener(new FinDeJeuOptionsListener(this));
        // bouton recommencer
        findViewById(R.id.retry_button).setOnClickListener(new FinDeJeuRetryListener(this));
        // bouton quitter l'application
        findViewById(R.id.quit).setOnClickListener(new FinDeJeuQuitListener(this));
        // When AdConfig reports ads as disabled, adView and interstitialAd stay null; the resume,
        // pause and destroy handlers check adView for that.
        AdConfig adConfig = new AdConfig(appContext);
        if (adConfig.isEnabled()) {
            adView = new AdView(this);
            adView.setAdUnitId(adConfig.adUnitId);
            adView.setAdSize(adConfig.adSize());
            LinearLayout adContainer = findViewById(R.id.ad_container);
            adContainer.addView(adView);
            adView.loadAd(adConfig.adRequest());
            // The load is asynchronous: any showing happens inside onAdLoaded, not on this line.
            InterstitialAd.load(this, adConfig.interstitialAdUnitId, adConfig.adRequest(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
                            ParametreLoader loader = new ParametreLoader(appContext);
                            // Affichage de la pub suivant le nombre de fins de jeu déjà comptées
                            // 1 means show the interstitial. The counter check below can reset it
                            // to 0.
                            int displayInt = 1;
                            if (!loader.load().adsDisabled && interstitialAd != null) {
                                // Threshold on the saved counter. While the counter is between 0
                                // and 5, it is incremented and saved and no ad shows. From 6 on,
                                // the counter stays the same and every later load shows the
                                // interstitial. Starting from 0, the first six game ends have no
                                // ad.
                                int interstitialMax = 5;
                                // Loads the parameters again to get the object that is changed and
                                // saved back.
                                ParametreData params = loader.load();
                                int interstitialCount = params.interstitialCount;
                                // Pas de pub tant que le compteur n'a pas dépassé "interstitialMax"
                                if (interstitialCount <= interstitialMax) {
                                    params.interstitialCount = interstitialCount + 1;
                                    loader.save(params);
                                    displayInt = 0;
                                }
                                // La pub s'affiche
                                if (displayInt != 0) {
                                    // Passes the outer activity, because inside the anonymous
                                    // callback a plain this is the callback itself.
                                    interstitialAd.show(FinDeJeuActivity.this);
                                }
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clears the field so that no ad from a failed load is kept.
                            interstitialAd = null;
                        }
                    }
            );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null when ads are disabled, so the banner is resumed only if it was created.
        if (adView != null) {
            adView.resume();
        }
        // Reads the database again each time the screen comes back to the foreground, so the
        // reference score matches what is stored.
        refreshScoreViews();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Rafraichissement des scores de l’écran
     */
    public final void refreshScoreViews() {
        primaryTextView = findViewById(R.id.right_number);
        recordView = findViewById(R.id.reference_number);
        dateView = findViewById(R.id.date);
        ScoreRecord scoreRec = null;
        ScoreDbHelper scoreDb = new ScoreDbHelper(appContext);
        scoreDb.open();
        ArrayList<ScoreRecord> scores = new ArrayList<>();
        // The first entry returned by loadScores for this game type and mode is used as the
        // reference score. An empty list leaves scoreRec null, and the reference and date views
        // are then left unchanged.
        scores.addAll(scoreDb.loadScores(gameParams.gameType, gameParams.mode));
        if (!scores.isEmpty()) {
            scoreRec = scores.get(0);
        }
        scoreDb.database.close();
        // Only modes 2, 3 and 4 produce text; any other mode leaves primaryText as it was, which
        // is null on the first call.
        switch (gameParams.mode) {
            case 2:
            case 3:
            case 4:
                // The total passed is right plus wrong answers: 7 right and 3 wrong give 10. The
                // last flag picks between two formats of the same values, and the true form is the
                // one shown on the first line.
                primaryText = TextFormatter.format(gameParams.mode, okCount, okCount + nokCount, percentage, elapsedSeconds, true);
                secondaryText = TextFormatter.format(gameParams.mode, okCount, okCount + nokCount, percentage, elapsedSeconds, false);
                break;
            default:
        }
        if (scoreRec != null) {
            // Affichage des scores
            recordView.setText(TextFormatter.format(scoreRec.mode, scoreRec.okCount, scoreRec.okCount + scoreRec.nokCount,
                    scoreRec.percentage, scoreRec.elapsedSeconds, true));
            // Affichage date associée au record
            long recordTime = scoreRec.timestamp;
            String recordDate = TextFormatter.formatDate(recordTime);
            // Hour and minute are formatted separately in the device's time zone and parsed back
            // to int. A record stored at 21:07 local gives 21 and 7, which are passed through
            // TextFormatter.twoDigits and joined after the date and " - ".
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
            hourFormat.setTimeZone(TimeZone.getDefault());
            int hour = 0;
            // If parsing fails, the hour stays 0; the minute below follows the same rule.
            try {
                hour = Integer.parseInt(hourFormat.format(new Date(recordTime)));
            } catch (NumberFormatException e) {
                // heure laissée à 0
            }
            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
            minuteFormat.setTimeZone(TimeZone.getDefault());
            int minute = 0;
            try {
                minute = Integer.parseInt(minuteFormat.format(new Date(recordTime)));
            } catch (NumberFormatException e) {
                // minutes laissées à 0
            }
            dateView.setText(recordDate + " - " + TextFormatter.twoDigits(hour) + ":" + TextFormatter.twoDigits(minute));
        }
        // Set last, so the current-score line updates even when there is no reference score.
        primaryTextView.setText(primaryText);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; it is skipped when ads were never
        // created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, with no confirmation, unlike the main menu.
        finish();
    }

    /**
     * Overrides the default options menu handling
     *
     * @param menu a Menu object representing the menu system
     * @return a boolean flag (true for good processing, and false otherwise)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.action_bar, menu);
        ActionBar myActionBar = this.getActionBar();
        // No up arrow on this screen, but home is still handled in onOptionsItemSelected.
        myActionBar.setDisplayHomeAsUpEnabled(false);
        myActionBar.setTitle(title);
        LinearLayout myLayout = findViewById(R.id.menu_layout);
        // Hides the on-screen menu row once the menu is in the action bar.
        myLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays false when item is null.
        boolean returnValue = false;
        if (item != null) {
            int id = item.getItemId();
            switch (id) {
                case R.id.action_settings:
                    // The settings item opens ParametresActivity on top of this screen.
                    Intent newIntent = new Intent(appContext, ParametresActivity.class);
                    startActivity(newIntent);
                    returnValue = true;
                    break;
                case android.R.id.home:
                    // Home goes through onBackPressed, which finishes this screen.
                    onBackPressed();
                    returnValue = true;
                    break;
                default:
                    returnValue = super.onOptionsItemSelected(item);
            }
        }
        return returnValue;
    }
}
