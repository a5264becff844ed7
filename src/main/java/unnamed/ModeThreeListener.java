/*
 * Writes mode 3 into the mode screen's own GameParams, then opens the game with them; the mode
 * screen stays open beneath it.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.JeuActivity;
import fr.dravidex.ndm_basse.ModeActivity;

public class ModeThreeListener implements View.OnClickListener {

    public final ModeActivity activity;

    public ModeThreeListener(ModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gameParams.mode = 3;
        JeuActivity.start(activity, activity.gameParams);
    }
}
