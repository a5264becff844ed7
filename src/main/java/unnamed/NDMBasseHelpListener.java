/*
 * Shows the general help text in a plain dialog; the OK button has a null listener, so pressing it
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import fr.dravidex.ndm_basse.NDMBasseActivity;
import fr.dravidex.ndm_basse.R;

public class NDMBasseHelpListener implements View.OnClickListener {

    public final NDMBasseActivity activity;

    public NDMBasseHelpListener(NDMBasseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.aide).setMessage(R.string.aide_texte)
                .setPositiveButton(R.string.OK, null).show();
    }
}
