/*
 * Returns to the home screen. CLEAR_TOP finishes the screens above an existing home screen,
 * SINGLE_TOP hands the intent to that instance instead of creating a new one, and finish() closes
 * the end screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import fr.dravidex.ndm_basse.FinDeJeuActivity;
import fr.dravidex.ndm_basse.NDMBasseActivity;

/**
 * Back to the home screen.
 */
public class FinDeJeuMenuListener implements View.OnClickListener {

    public final FinDeJeuActivity activity;

    public FinDeJeuMenuListener(FinDeJeuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NDMBasseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
