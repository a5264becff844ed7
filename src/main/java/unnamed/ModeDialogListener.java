/*
 * Closes the dialog for any button; which is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import fr.dravidex.ndm_basse.ModeActivity;

public class ModeDialogListener implements DialogInterface.OnClickListener {

    public final ModeActivity activity;

    public ModeDialogListener(ModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
