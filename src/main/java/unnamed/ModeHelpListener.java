/*
 * Shows help in the info dialog, titled with the mode screen's modeTitle: game type 1 gets
 * aide_filer, and any other type gets aide_tricoter.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.ModeActivity;
import fr.dravidex.ndm_basse.R;

/**
 * Help on the screen's game type.
 */
public class ModeHelpListener implements View.OnClickListener {

    public final ModeActivity activity;

    public ModeHelpListener(ModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int help = activity.gameParams.gameType == 1 ? R.string.aide_filer : R.string.aide_tricoter;
        ModeActivity.showInfoDialog(activity, activity.modeTitle, activity.getString(help));
    }
}
