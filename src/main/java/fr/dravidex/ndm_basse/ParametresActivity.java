/*
 * Shows four check boxes filled from ParametreLoader and writes each change straight back. bind
 * sets each box's state, then its listener. onCheckedChanged reloads all the settings, changes the
 * one field its box maps to and saves the whole set.
 */
package fr.dravidex.ndm_basse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import unnamed.ParametreData;
import unnamed.ParametreLoader;

/**
 * Settings screen: each check box is saved as soon as it changes.
 */
public class ParametresActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    public ParametreLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parametres);
        setTitle(R.string.parametres);
        loader = new ParametreLoader(getApplicationContext());
        ParametreData params = loader.load();
        bind(R.id.grille, params.showGrid);
        bind(R.id.reperes, params.showDots);
        bind(R.id.couleurs_inversees, params.invertedColors);
        bind(R.id.pubs_personnalisees, params.personalizedAds);
    }

    public void bind(int id, boolean checked) {
        CheckBox box = findViewById(id);
        // Checked before the listener is attached, so filling the box from storage doesn't trigger
        // a save.
        box.setChecked(checked);
        box.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean checked) {
        // Loaded again, so that the other settings saved meanwhile (the ads counter) stay.
        ParametreData params = loader.load();
        // An id outside these four changes nothing, and the reloaded settings are saved as they
        // were.
        switch (box.getId()) {
            case R.id.grille:
                params.showGrid = checked;
                break;
            case R.id.reperes:
                params.showDots = checked;
                break;
            case R.id.couleurs_inversees:
                params.invertedColors = checked;
                break;
            case R.id.pubs_personnalisees:
                params.personalizedAds = checked;
                break;
        }
        // save writes every field, which is why params comes from a fresh load and not from the
        // values read in onCreate.
        loader.save(params);
    }
}
