/*
 * Runs each screen under Robolectric through real clicks and dialog buttons, then checks the
 * intent it started, the dialog or view text, or the settings saved. The helpers build a screen to
 * its resumed state, click and then idle the main looper so posted work runs, and pop the next
 * started intent. Settings carry between screens of one test through ParametreLoader, while
 * purchases sit in the AppSingleton, which is emptied after every test.
 */
package fr.dravidex.ndm_basse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppSingleton;
import unnamed.GameParams;
import unnamed.NoteEvent;
import unnamed.ParametreData;
import unnamed.ParametreLoader;

/**
 * The app's jobs, screen by screen, as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    @After
    public void forgetPurchases() {
        // purchaseTurnsTheAdsOff records a purchase in this shared singleton; emptying it keeps
        // home screens in other tests building their AdView whatever the run order.
        AppSingleton.getInstance().purchases.clear();
    }

    /**
     * setup() runs create, start and resume and makes the screen visible; home, about and settings
     * are started here with a null intent.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Screens read these under the "ParametreJeu" extra, the same key typeThenModeOpenTheGame
     * reads back; only gameType and mode are set.
     */
    static Intent game(int gameType, int mode) {
        GameParams gameParams = new GameParams();
        gameParams.gameType = gameType;
        gameParams.mode = mode;
        return new Intent().putExtra("ParametreJeu", gameParams);
    }

    /**
     * Idling the main looper runs what the click posted. getNextStartedActivity removes the intent
     * it returns and gives null when none was started, so each start can be read only once.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ParametreLoader loader() {
        return new ParametreLoader(RuntimeEnvironment.getApplication());
    }

    /**
     * The AdRequest stub files extras under the adapter's class name; null means no AdMob bundle
     * was added, and "npa" set to "1" asks for non-personalized ads.
     */
    static Bundle npa(AdRequest adRequest) {
        return adRequest.networkExtras.getBundle(AdMobAdapter.class.getName());
    }

    @Test
    public void homeStartsWithItsBannerAndItsButtons() {
        NDMBasseActivity home = start(NDMBasseActivity.class, null);
        assertTrue(RuntimeEnvironment.getApplication() instanceof NDMBasseApp);
        assertEquals("NDM Basse", text(home, R.id.title));
        assertEquals("1", npa(home.adView.adRequest).getString("npa"));
        assertEquals(View.GONE, home.findViewById(R.id.menu_layout).getVisibility());
        assertEquals(ParametresActivity.class.getName(), click(home, R.id.settings_button).getComponent().getClassName());
        assertEquals(AProposActivity.class.getName(), click(home, R.id.copyrights).getComponent().getClassName());
        Intent mail = click(home, R.id.contact);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        click(home, R.id.help);
        assertEquals(home.getString(R.string.aide_texte), message(dialog()));
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(ParametresActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndQuitAskYesOrNo() {
        NDMBasseActivity home = start(NDMBasseActivity.class, null);
        // Back asks yes or no instead of finishing; No keeps the screen, and Yes on the quit
        // button's dialog finishes it.
        home.onBackPressed();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog calls a button's listener from a message it posts, so the looper must idle
        // before isFinishing can change.
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        click(home, R.id.quit);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutButtonClosesTheScreen() {
        AProposActivity about = start(AProposActivity.class, null);
        click(about, R.id.fermer);
        assertTrue(about.isFinishing());
    }

    @Test
    public void purchaseTurnsTheAdsOff() {
        // Put in before the home screen is built so its start sees it; the stored settings then
        // say ads off and no AdView is made.
        AppSingleton.getInstance().purchases.put("secnonnanoitavitcased", true);
        NDMBasseActivity home = start(NDMBasseActivity.class, null);
        assertTrue(loader().load().adsDisabled);
        assertNull(home.adView);
    }

    @Test
    public void typeThenModeOpenTheGame() {
        NDMBasseActivity home = start(NDMBasseActivity.class, null);
        click(home, R.id.start_button);
        // Item 1 of the game type list makes home start the mode screen, which passes on gameType
        // 2, as checked below.
        shadowOf(dialog()).clickOnItem(1);
        Intent modeIntent = shadowOf(home).getNextStartedActivity();
        ModeActivity mode = start(ModeActivity.class, modeIntent);
        assertEquals(home.getString(R.string.title_mode_tricoter), text(mode, R.id.title));
        click(mode, R.id.help_button);
        assertEquals(mode.getString(R.string.aide_tricoter), message(dialog()));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog().isShowing());
        click(mode, R.id.help_3);
        assertEquals(mode.getString(R.string.aide_mode_3), message(dialog()));
        Intent game = click(mode, R.id.mode_3);
        assertEquals(JeuActivity.class.getName(), game.getComponent().getClassName());
        GameParams gameParams = (GameParams) game.getSerializableExtra("ParametreJeu");
        assertEquals(2, gameParams.gameType);
        assertEquals(3, gameParams.mode);
        click(mode, R.id.little_back_button);
        assertTrue(mode.isFinishing());
    }

    /**
     * The notes grid is indexed by pitch modulo 12: pitch 33 gives 9, the La button. A wrong
     * answer taps the next button, wrapping 11 to 0, so it never matches; jeu.note is read afresh
     * each call because an answer can move the game to a new note.
     */
    static void answer(JeuActivity jeu, boolean right) {
        int name = jeu.note.pitch % 12;
        ((GridLayout) jeu.findViewById(R.id.notes)).getChildAt(right ? name : (name + 1) % 12).performClick();
    }

    @Test
    public void seriesOfTwentyEndsOnTheScoreAndItsRecord() {
        JeuActivity jeu = start(JeuActivity.class, game(2, 2));
        // the names of the buttons: A1 is the fifth fret of the E string
        jeu.note = new NoteEvent(3, 33, 1, true);
        assertEquals(5, jeu.mancheView.settings.getFret(jeu.note));
        assertEquals("La", ((Button) ((GridLayout) jeu.findViewById(R.id.notes)).getChildAt(9)).getText());
        for (int i = 0; i < 19; i++) {
            // i % 4 == 0 answers wrong at 0, 4, 8, 12 and 16, so 19 answers leave 14 right; a
            // right twentieth makes 15 of 20, 75 percent, and ends the series.
            answer(jeu, i % 4 != 0);
        }
        assertFalse(jeu.isFinishing());
        assertEquals("14 / 19", text(jeu, R.id.score));
        answer(jeu, true);
        assertTrue(jeu.isFinishing());
        Intent end = shadowOf(jeu).getNextStartedActivity();
        assertEquals(75.0, end.getDoubleExtra("score_pourcentage", 0), 0);
        FinDeJeuActivity fin = start(FinDeJeuActivity.class, end);
        // Both lines read 15 / 20, the series just played; the date line is day/month/year, then
        // hours and minutes.
        assertEquals("15 / 20", text(fin, R.id.right_number));
        assertEquals("15 / 20", text(fin, R.id.reference_number));
        assertTrue(text(fin, R.id.date).matches("\\d\\d/\\d\\d/\\d{4} - \\d\\d:\\d\\d"));
    }

    @Test
    public void trainingGoesOnAndSurvivalStopsAtTheFirstMistake() {
        JeuActivity training = start(JeuActivity.class, game(1, 1));
        for (int i = 0; i < 30; i++) {
            answer(training, false);
            // Every new note stays on the string set in gameParams.stringNumber, and mode 1 goes
            // on after 30 wrong answers.
            assertEquals(training.gameParams.stringNumber, training.note.stringIndex);
        }
        assertFalse(training.isFinishing());
        JeuActivity survival = start(JeuActivity.class, game(1, 3));
        answer(survival, true);
        answer(survival, true);
        assertFalse(survival.isFinishing());
        // Mode 3 ends at the first mistake: the end intent has 2 right, 1 wrong and the game's
        // startTime.
        answer(survival, false);
        Intent end = shadowOf(survival).getNextStartedActivity();
        assertEquals(2, end.getIntExtra("score_nbOK", 0));
        assertEquals(1, end.getIntExtra("score_nbNOK", 0));
        assertEquals(survival.startTime, end.getLongExtra("timestampDebModeSurvie", 0));
        FinDeJeuActivity fin = start(FinDeJeuActivity.class, end);
        // A mode 3 end screen shows only the right count, matching TextFormatter.format's mode 3
        // first line.
        assertEquals("2", text(fin, R.id.right_number));
    }

    @Test
    public void endScreenButtonsAndInterstitialCounter() {
        ParametreData params = loader().load();
        params.interstitialCount = 5;
        // Each loader() is new, so the counts below come from stored settings, not from an object
        // a screen holds.
        loader().save(params);
        Intent end = game(2, 2).putExtra("score_nbOK", 20).putExtra("score_pourcentage", 100.0);
        FinDeJeuActivity fin = start(FinDeJeuActivity.class, end);
        assertEquals(6, loader().load().interstitialCount);
        start(FinDeJeuActivity.class, end);
        assertEquals(6, loader().load().interstitialCount);
        assertEquals(ParametresActivity.class.getName(), click(fin, R.id.options_button).getComponent().getClassName());
        Intent retry = click(fin, R.id.retry_button);
        assertEquals(JeuActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals(fin.gameParams, retry.getSerializableExtra("ParametreJeu"));
        Intent menu = click(fin, R.id.main_menu_button);
        assertEquals(NDMBasseActivity.class.getName(), menu.getComponent().getClassName());
        click(fin, R.id.quit);
        assertTrue(fin.isFinishing());
    }

    @Test
    public void settingsChangeTheFretboardAndTheAdsRequest() {
        ParametresActivity parametres = start(ParametresActivity.class, null);
        // Each click flips one setting from its default: grid off, inverted colours on,
        // personalized ads on; the screens started after this read the saved values.
        parametres.findViewById(R.id.grille).performClick();
        parametres.findViewById(R.id.couleurs_inversees).performClick();
        parametres.findViewById(R.id.pubs_personnalisees).performClick();
        JeuActivity jeu = start(JeuActivity.class, game(2, 1));
        assertFalse(jeu.mancheView.showGrid);
        assertTrue(jeu.mancheView.showDots);
        Bitmap bitmap = Bitmap.createBitmap(jeu.mancheView.width, jeu.mancheView.height, Bitmap.Config.ARGB_8888);
        jeu.mancheView.draw(new Canvas(bitmap));
        // With inverted colours the fretboard's top-left pixel is opaque black.
        assertEquals(0xFF000000, bitmap.getPixel(0, 0));
        ModeActivity mode = start(ModeActivity.class, game(2, 0));
        // No AdMob bundle means the mode screen's request no longer asks for non-personalized ads.
        assertNull(npa(mode.adView.adRequest));
    }
}
