/*
 * Lets the player choose a game mode for the game type passed in the "ParametreJeu" extra.
 * gameType 1 or 2 chooses the title. Each mode button and help button gets a listener built around
 * this activity, and showInfoDialog is a static help popup that takes this activity as its
 * context. When saved settings allow ads, a banner sized to the screen width is added to the ad
 * container. It is requested as non-personalized unless personalization is allowed, and it is
 * paused, resumed and destroyed with the activity.
 */
package fr.dravidex.ndm_basse;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.BundleFactory;
import unnamed.GameParams;
import unnamed.ModeBackListener;
import unnamed.ModeDialogListener;
import unnamed.ModeHelpListener;
import unnamed.ModeOneHelpListener;
import unnamed.ModeOneListener;
import unnamed.ModeThreeHelpListener;
import unnamed.ModeThreeListener;
import unnamed.ModeTwoHelpListener;
import unnamed.ModeTwoListener;
import unnamed.ParametreLoader;

public class ModeActivity extends Activity {
    public GameParams gameParams;
    /**
     * Null when gameType is neither 1 nor 2, which leaves the title view empty.
     */
    public String modeTitle;
    public TextView titleView; // Titre de l'activité
    public AdView adView; // ATTENTION reste à null si ads désactivées
    public Context appContext;

    /**
     * @param context    l'activité qui affiche la boîte de dialogue
     * @param helpTopic  le sujet de l'aide, affiché dans le titre
     * @param helpString le texte d'aide à afficher
     */
    public static void showInfoDialog(ModeActivity context, String helpTopic, String helpString) {
        // Not cancelable, so only OK closes it; the title is the help_conjunction string, a space,
        // then the topic.
        AlertDialog.Builder confirmAlert = new AlertDialog.Builder(context);
        confirmAlert.setTitle(context.getString(R.string.help_conjunction) + " " + helpTopic)
                .setMessage(helpString).setCancelable(false)
                .setPositiveButton(context.getString(R.string.OK), new ModeDialogListener(context));
        AlertDialog alert = confirmAlert.create();
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode);
        appContext = getApplicationContext();
        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        // Precondition: the launching intent carries this extra, since gameType is read from it
        // right away.
        gameParams = (GameParams) intent.getExtras().getSerializable("ParametreJeu");
        titleView = findViewById(R.id.title);
        switch (gameParams.gameType) {
            case 1:
                modeTitle = getString(R.string.title_mode_filer);
                break;
            case 2:
                modeTitle = getString(R.string.title_mode_tricoter);
                break;
            default:
                break;
        }
        titleView.setText(modeTitle);
        Button buttonBack = findViewById(R.id.little_back_button);
        buttonBack.setOnClickListener(new ModeBackListener(this));
        ImageButton buttonHelp = findViewById(R.id.help_button);
        buttonHelp.setOnClickListener(new ModeHelpListener(this));
        Button buttonMode1 = findViewById(R.id.mode_1);
        buttonMode1.setOnClickListener(new ModeOneListener(this));
        ImageButton buttonHelpMode1 = findViewById(R.id.help_1);
        buttonHelpMode1.setOnClickListener(new ModeOneHelpListener(this));
        Button buttonMode2 = findViewById(R.id.mode_2);
        buttonMode2.setOnClickListener(new ModeTwoListener(this));
        ImageButton buttonHelpMode2 = findViewById(R.id.help_2);
        buttonHelpMode2.setOnClickListener(new ModeTwoHelpListener(this));
        Button buttonMode3 = findViewById(R.id.mode_3);
        buttonMode3.setOnClickListener(new ModeThreeListener(this));
        ImageButton buttonHelpMode3 = findViewById(R.id.help_3);
        buttonHelpMode3.setOnClickListener(new ModeThreeHelpListener(this));
        ParametreLoader loader = new ParametreLoader(appContext);
        // Masking screenLayout leaves only the screen size bucket compared in the switch below.
        int devScreenSize = appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (!loader.load().adsDisabled) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Fallback size, kept only when no WindowManager is available.
            AdSize adSize = AdSize.BANNER;
            // Only large and xlarge screens change the fallback, to FULL_BANNER and LEADERBOARD;
            // small, normal and undefined keep BANNER.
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
            // When WindowManager is available, the adaptive size replaces whatever the switch
            // chose.
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Banner width in dp is pixels divided by density, then truncated: 1080 px at
                // density 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth);
            }
            adView.setAdSize(adSize);
            LinearLayout adContainer = findViewById(R.id.ad_container);
            adContainer.addView(adView);
            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest;
            // Settings are loaded again to read the personalization choice.
            if (loader.load().personalizedAds) {
                adRequest = adRequestBuilder.build();
            } else { // pub non personnalisées
                // The "npa" extra set to "1" is the AdMob network extra that asks for
                // non-personalized ads.
                Bundle extras = BundleFactory.create("npa", "1");
                adRequest = adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null when ads are disabled, so the banner is resumed only if it exists.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Overrides the default options menu handling
     *
     * @param menu a Menu object representing the menu system
     * @return a boolean flag (true for good processing, and false otherwise)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.action_bar, menu);
        ActionBar myActionBar = this.getActionBar();
        // Up arrow on; home goes through onBackPressed, which finishes and shows the screen below.
        myActionBar.setDisplayHomeAsUpEnabled(true);
        myActionBar.setTitle(modeTitle);
        LinearLayout myLayout = findViewById(R.id.menu_layout);
        // Hides the on-screen menu row once the action bar holds the menu.
        myLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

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
                    onBackPressed();
                    returnValue = true;
                    break;
                default:
                    returnValue = super.onOptionsItemSelected(item);
            }
        }
        return returnValue;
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
        // Finishing returns to the screen that started this one.
        finish();
    }
}
