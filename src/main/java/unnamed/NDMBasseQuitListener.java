/*
 * The home screen's quit button; it calls onBackPressed instead of closing the app itself.
 */
package unnamed;

import android.view.View;

import fr.dravidex.ndm_basse.NDMBasseActivity;

public class NDMBasseQuitListener implements View.OnClickListener {

    public final NDMBasseActivity activity;

    public NDMBasseQuitListener(NDMBasseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same YES/NO question as back.
        activity.onBackPressed();
    }
}
