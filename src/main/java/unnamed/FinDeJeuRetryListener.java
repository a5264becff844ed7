/*
 * Starts a new game with the parameters the end screen holds, then finishes the end screen so that
 * back from the new game skips it.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.FinDeJeuActivity;
import fr.dravidex.ndm_basse.JeuActivity;

/**
 * The same game again.
 */
public class FinDeJeuRetryListener implements View.OnClickListener {

    public final FinDeJeuActivity activity;

    public FinDeJeuRetryListener(FinDeJeuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JeuActivity.start(activity, activity.gameParams);
        activity.finish();
    }
}
