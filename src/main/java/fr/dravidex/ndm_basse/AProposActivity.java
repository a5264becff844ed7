/*
 * Shows the about layout and wires its close button to an AboutClickListener built around this
 * activity; clickAction's perform() finishes the screen.
 */
package fr.dravidex.ndm_basse;

import android.app.Activity;
import android.os.Bundle;

import unnamed.AboutClickListener;
import unnamed.ClickAction;

/**
 * About screen: name, version and copyright, and a button that closes it.
 */
public class AProposActivity extends Activity {
    /**
     * Runs through ClickAction; finish() removes this screen, so the screen that opened it shows
     * again.
     */
    public ClickAction clickAction = new ClickAction() {
        @Override
        public void perform() {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apropos);
        findViewById(R.id.fermer).setOnClickListener(new AboutClickListener(this));
    }
}
