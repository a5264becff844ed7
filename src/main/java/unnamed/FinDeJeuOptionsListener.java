/*
 * Opens the settings screen over the end screen without finishing it, so back from the settings
 * returns to the scores.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import fr.dravidex.ndm_basse.FinDeJeuActivity;
import fr.dravidex.ndm_basse.ParametresActivity;

public class FinDeJeuOptionsListener implements View.OnClickListener {

    public final FinDeJeuActivity activity;

    public FinDeJeuOptionsListener(FinDeJeuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ParametresActivity.class));
    }
}
