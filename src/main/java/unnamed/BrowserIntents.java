/*
 * Builds intents that open a URI in a browser and finds which installed activity handles them.
 * findDefaultBrowser collects every matching activity into the caller's list and reports the
 * system default only if it appears among them. createBrowserIntent builds the view intent, and
 * setTargetActivity pins a copy of it to a chosen activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.c0;
import com.google.android.gms.internal.ads.j0;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles OpenSystemBrowser action.
 */
public final class BrowserIntents {

    /**
     * Fills matches with every matching activity. It returns the resolved default only when its
     * class name appears among them. If there is no package manager or no match, it returns null.
     */
    public static final ResolveInfo findDefaultBrowser(final Intent webIntent, final ArrayList<ResolveInfo> matches, final Context context, final BrowserCaller caller, final View host) {
        // Stays null unless a listed activity matches the resolved default, and that null is what
        // the catch path returns.
        ResolveInfo defaultBrowser = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Both the query and the resolve use MATCH_DEFAULT_ONLY, so only activities accepting
            // the default category are compared.
            final ResolveInfo resolveActivity = packageManager.resolveActivity(webIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (queryIntentActivities == null) {
                matches.addAll(queryIntentActivities);
            } else {
                if (resolveActivity != null) {
                    for (int i = 0; i < queryIntentActivities.size(); i++) {
                        // Matches by activity class name alone; the first equal name ends the
                        // search.
                        if (resolveActivity.activityInfo.name.equals(queryIntentActivities.get(i).activityInfo.name)) {
                            defaultBrowser = resolveActivity;
                            break;
                        }
                    }
                }
                // The list is filled whether or not a default was found.
                matches.addAll(queryIntentActivities);
            }
            return defaultBrowser;
        } catch (Throwable t) {
            // Any failure is reported through the ads error reporter with this method's label, and
            // the method returns instead of throwing.
            j0 instance = zzs.zzg();
            c0.c(instance.e, instance.f).a(t, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
            return defaultBrowser;
        }
    }

    public static final Intent createBrowserIntent(final Uri data, final Context context) {
        // A null URI gives a null intent rather than one with no data.
        if (data == null) {
            return null;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(data);
        intent.setAction(Intent.ACTION_VIEW);
        return intent;
    }

    public static final Intent setTargetActivity(final Intent intent, final ResolveInfo resolveInfo, final Context context) {
        // Works on a copy, so the intent passed in keeps its original target.
        final Intent copy = new Intent(intent);
        final ActivityInfo activityInfo = resolveInfo.activityInfo;
        copy.setClassName(activityInfo.packageName, activityInfo.name);
        return copy;
    }
}
