/*
 * Builds a list dialog of the two game type titles. Picking one creates a new GameParams with only
 * gameType set and opens ModeActivity with it under "ParametreJeu", the key that the mode, game
 * and end screens read.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import fr.dravidex.ndm_basse.ModeActivity;
import fr.dravidex.ndm_basse.NDMBasseActivity;
import fr.dravidex.ndm_basse.R;

/**
 * Offers the two game types; the choice opens the mode screen for that type.
 */
public class NDMBasseStartListener implements View.OnClickListener {

    public final NDMBasseActivity activity;

    public NDMBasseStartListener(NDMBasseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Item 0 is game type 1, item 1 game type 2.
        String[] types = {activity.getString(R.string.title_mode_filer), activity.getString(R.string.title_mode_tricoter)};
        new AlertDialog.Builder(activity).setTitle(R.string.choix_type)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GameParams gameParams = new GameParams();
                        // The list position gives the type: the second item, which = 1, gives
                        // gameType 2. mode and stringNumber stay 0 until the mode and game screens
                        // set them.
                        gameParams.gameType = which + 1;
                        Intent intent = new Intent(activity, ModeActivity.class);
                        intent.putExtra("ParametreJeu", gameParams);
                        activity.startActivity(intent);
                    }
                }).show();
    }
}
