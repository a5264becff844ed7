// Stand-in for androidx.multidex (no registry here serves it): a plain Application.
package androidx.multidex;

import android.app.Application;

/**
 * A plain Application here; the real class installs secondary dex files in attachBaseContext.
 */
public class MultiDexApplication extends Application {
}
