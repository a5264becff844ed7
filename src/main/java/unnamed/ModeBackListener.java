/*
 * Sends the screen's back button through onBackPressed, so it acts just as the system back key
 * does.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.ModeActivity;

public class ModeBackListener implements View.OnClickListener {

    public final ModeActivity activity;

    public ModeBackListener(ModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
