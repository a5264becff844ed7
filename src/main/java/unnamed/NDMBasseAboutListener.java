/*
 * Opens the about screen over the home screen, which stays beneath it, so the about screen's close
 * button returns here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import fr.dravidex.ndm_basse.AProposActivity;
import fr.dravidex.ndm_basse.NDMBasseActivity;

public class NDMBasseAboutListener implements View.OnClickListener {

    public final NDMBasseActivity activity;

    public NDMBasseAboutListener(NDMBasseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AProposActivity.class));
    }
}
