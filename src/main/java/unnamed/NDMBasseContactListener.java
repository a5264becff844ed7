/*
 * Builds a mailto URI from the contact_email string resource and sends it with ACTION_SENDTO,
 * which only apps that handle mailto answer; the address comes from resources, not from code.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.dravidex.ndm_basse.NDMBasseActivity;
import fr.dravidex.ndm_basse.R;

/**
 * Opens a mail app, addressed to the contact address.
 */
public class NDMBasseContactListener implements View.OnClickListener {

    public final NDMBasseActivity activity;

    public NDMBasseContactListener(NDMBasseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri address = Uri.parse("mailto:" + activity.getString(R.string.contact_email));
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, address));
    }
}
