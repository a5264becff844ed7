/*
 * Opens the settings screen over the home screen; the settings are saved as they change, so
 * nothing is passed back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import fr.dravidex.ndm_basse.NDMBasseActivity;
import fr.dravidex.ndm_basse.ParametresActivity;

public class NDMBasseSettingsListener implements View.OnClickListener {

    public final NDMBasseActivity activity;

    public NDMBasseSettingsListener(NDMBasseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ParametresActivity.class));
    }
}
