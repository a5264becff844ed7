/*
 * finishAffinity closes the end screen and every screen below it in the task that shares its
 * affinity.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.FinDeJeuActivity;

/**
 * Closes the app.
 */
public class FinDeJeuQuitListener implements View.OnClickListener {

    public final FinDeJeuActivity activity;

    public FinDeJeuQuitListener(FinDeJeuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
