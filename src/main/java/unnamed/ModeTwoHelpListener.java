/*
 * Shows mode 2's title and help text in the mode screen's info dialog, whatever the game type.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.ModeActivity;
import fr.dravidex.ndm_basse.R;

public class ModeTwoHelpListener implements View.OnClickListener {

    public final ModeActivity activity;

    public ModeTwoHelpListener(ModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ModeActivity.showInfoDialog(activity, activity.getString(R.string.mode_2), activity.getString(R.string.aide_mode_2));
    }
}
