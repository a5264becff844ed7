/*
 * Forwards each click on the view it is attached to the activity's clickAction, so the activity
 * decides what a click does.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.AProposActivity;

public class AboutClickListener implements View.OnClickListener {

    public final AProposActivity activity;

    public AboutClickListener(AProposActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickAction.perform();
    }

}
