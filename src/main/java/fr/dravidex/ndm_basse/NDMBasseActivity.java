/*
 * Main menu. It registers this activity with the app-wide singleton and wires six buttons to
 * listener objects. Before deciding whether to build a banner, it updates the saved "ads disabled"
 * setting from a flag held by the singleton. That update has to come before the ad check, because
 * the check reads the settings through a new ParametreLoader after they were saved. Back presses
 * ask for confirmation before finishing, and the action bar offers the settings screen.
 */
package fr.dravidex.ndm_basse;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AppSingleton;
import unnamed.BundleFactory;
import unnamed.NDMBasseAboutListener;
import unnamed.NDMBasseContactListener;
import unnamed.NDMBasseHelpListener;
import unnamed.NDMBasseQuitListener;
import unnamed.NDMBasseSettingsListener;
import unnamed.NDMBasseStartListener;
import unnamed.ParametreData;
import unnamed.ParametreLoader;
import unnamed.StringCipher;

public class NDMBasseActivity extends Activity {
    public String title; // Titre de l'activité
    public Context appContext;
    public AdView adView; // ATTENTION reste à null si ads désactivées
    /**
     * Loader used to read and save the settings during the singleton flag update.
     */
    public ParametreLoader settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ndm_basse_activity);
        appContext = getApplicationContext();
        // Chargement des paramètres
        settings = new ParametreLoader(appContext);
        // passage de la référence de l'activité courante au singleton
        AppSingleton.getInstance().currentActivity = this;
        AppSingleton.getInstance().initialize();
        FirebaseAnalytics.getInstance(this);
        title = getString(R.string.app_name);
        TextView myTitle = findViewById(R.id.title);
        myTitle.setText(title);
        Button startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new NDMBasseStartListener(this));
        Button settingsButton = findViewById(R.id.settings_button);
        settingsButton.setOnClickListener(new NDMBasseSettingsListener(this));
        Button helpButton = findViewById(R.id.help);
        helpButton.setOnClickListener(new NDMBasseHelpListener(this));
        Button contactButton = findViewById(R.id.contact);
        contactButton.setOnClickListener(new NDMBasseContactListener(this));
        Button quitButton = findViewById(R.id.quit);
        quitButton.setOnClickListener(new NDMBasseQuitListener(this));
        Button aboutButton = findViewById(R.id.copyrights);
        aboutButton.setOnClickListener(new NDMBasseAboutListener(this));
        // Mise à jour de la désactivation des pubs selon l'indicateur du singleton
        if (AppSingleton.getInstance().ready && AppSingleton.getInstance().lookup(StringCipher.decode(this.getApplicationContext(),
                "secnonnanoitavitcased")) != null) {
            // Double negation: adsDisabled ends up equal to isFlagSet for the key. A set flag
            // disables ads, a clear flag enables them, and the result is saved at once.
            boolean securityFlag = !AppSingleton.getInstance().isFlagSet(StringCipher.decode(appContext.getApplicationContext(),
                    "secnonnanoitavitcased"));
            ParametreData params = settings.load();
            params.adsDisabled = !securityFlag;
            settings.save(params);
        }
        // A separate loader reads the settings that were just saved above.
        ParametreLoader loader = new ParametreLoader(appContext);
        int devScreenSize = appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (!loader.load().adsDisabled) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdSize adSize = AdSize.BANNER;
            // Only large and xlarge screens change the BANNER fallback; this choice survives only
            // when no WindowManager is returned.
            switch (devScreenSize) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    adSize = AdSize.FULL_BANNER;
                    break;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    adSize = AdSize.LEADERBOARD;
                    break;
                case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                    break;
            }
            // When available, the adaptive size replaces the size chosen by the switch.
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Width in dp is pixels over density, truncated: 1440 px at density 3.5 gives 411.
                int adWidth = (int) (widthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth);
            }
            adView.setAdSize(adSize);
            LinearLayout adContainer = findViewById(R.id.ad_container);
            adContainer.addView(adView);
            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest;
            if (loader.load().personalizedAds) {
                adRequest = adRequestBuilder.build();
            } else { // pub non personnalisées
                // Asks AdMob for non-personalized ads through the "npa" extra.
                Bundle extras = BundleFactory.create("npa", "1");
                adRequest = adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null when ads are disabled, so the banner is resumed only if it exists.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the banner only if it was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Quit the application (propose choice)
        AlertDialog.Builder confirmAlert = new AlertDialog.Builder(this);
        // Not cancelable, so only a button closes the dialog: YES finishes the menu, and NO
        // cancels and leaves it open.
        confirmAlert.setMessage(getString(R.string.confirm_quit)).setCancelable(false)
                .setPositiveButton(getString(R.string.YES), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).setNegativeButton(getString(R.string.NO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alert = confirmAlert.create();
        alert.show();
    }

    /**
     * Personnalisation du gestionnaire de menu d'options
     *
     * @param menu l'objet Menu représentant le menu du système
     * @return booléen indiquant la bonne création du menu (true si OK, false sinon)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.action_bar, menu);
        ActionBar myActionBar = this.getActionBar();
        // No up arrow on the main menu.
        myActionBar.setDisplayHomeAsUpEnabled(false);
        myActionBar.setTitle(title);
        LinearLayout myLayout = findViewById(R.id.menu_layout);
        // Hides the on-screen menu row once the action bar holds the menu.
        myLayout.setVisibility(View.GONE);
        return true;
    }

    // Personnalisation du gestionnaire de menu d'options
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    // Appel lors de la sélection d'un menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays false when item is null.
        boolean returnValue = false;
        if (item != null) {
            int id = item.getItemId();
            switch (id) {
                case R.id.action_settings:
                    Intent newIntent = new Intent(appContext, ParametresActivity.class);
                    startActivity(newIntent);
                    returnValue = true;
                    break;
                case android.R.id.home:
                    // Home opens the same quit confirmation as the back key.
                    onBackPressed();
                    returnValue = true;
                    break;
                default:
                    returnValue = super.onOptionsItemSelected(item);
            }
        }
        return returnValue;
    }
}
