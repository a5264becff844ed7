/*
 * Shows mode 1's title and help text in the mode screen's info dialog, whatever the game type.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.ModeActivity;
import fr.dravidex.ndm_basse.R;

public class ModeOneHelpListener implements View.OnClickListener {

    public final ModeActivity activity;

    public ModeOneHelpListener(ModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ModeActivity.showInfoDialog(activity, activity.getString(R.string.mode_1), activity.getString(R.string.aide_mode_1));
    }
}
