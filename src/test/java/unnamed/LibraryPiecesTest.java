/*
 * Exercises small helper classes, one per test, each built directly and checked through its
 * results, a captured log record, or what Robolectric's package manager returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.w1;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void arrayMapAndItsViews() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("a", 1);
        map.putAll(Map.of("b", 2, "c", 3, "d", 4));
        assertEquals(1, (int) map.remove("a"));
        assertNull(map.get("a"));
        // setValue on an entrySet entry writes into the map, making 20, 30 and 40; Map.of has no
        // order, but map equality ignores order.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            entry.setValue(entry.getValue() * 10);
        }
        assertEquals(Map.of("b", 20, "c", 30, "d", 40), map);
        // Removing through values(), keySet() and entrySet().removeIf each takes one pair out of
        // the map itself.
        assertTrue(map.values().remove(20));
        assertTrue(map.keySet().remove("c"));
        map.entrySet().removeIf(entry -> entry.getKey().equals("d"));
        assertTrue(map.isEmpty());
    }

    @Test
    public void secondLazyIteratorReplaysThenPulls() {
        Source source = new Source(List.of("a", "b", "c").iterator());
        Iterator first = source.iterator();
        first.next();
        Iterator second = source.iterator();
        // second replays a from the cache without touching the source, which is why the cache
        // still holds only a.
        assertEquals("a", second.next());
        assertEquals(List.of("a"), source.cachedItems);
        // second passes the end of the cache, pulls b and stores it, so first then reads b from
        // the cache.
        assertEquals("b", second.next());
        assertEquals("b", first.next());
        assertEquals(List.of("a", "b"), source.cachedItems);
    }

    @Test
    public void forwardingLoggerLogsOnlyInMode1() {
        Logger logger = Logger.getLogger("forwarding");
        // FINE lets debug records through. The local variable also keeps this named logger alive,
        // since loggers are held weakly and a new one would lack the handler.
        logger.setLevel(Level.FINE);
        List<String> logged = new ArrayList<>();
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getLevel() + " " + record.getMessage());
            }

            public void flush() {}

            public void close() {}
        });
        for (int mode = 0; mode < 3; mode++) {
            new ForwardingLogger("forwarding", mode).debug("mode " + mode);
        }
        assertEquals(List.of("FINE mode 1"), logged);
    }

    @Test
    public void longFlagParsesOrLogs() {
        LongFlag flag = new LongFlag(null, "limit", 0L);
        assertEquals(42L, flag.a("42"));
        // A bad value gives null rather than throwing, plus one log line tagged PhenotypeFlag that
        // names the flag, read back from ShadowLog.
        assertNull(flag.a("x"));
        assertEquals("Invalid long value for limit: x", ShadowLog.getLogsForTag("PhenotypeFlag").get(0).msg);
    }

    @Test
    public void browserIntents() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(BrowserIntents.createBrowserIntent(null, context));
        Intent web = BrowserIntents.createBrowserIntent(Uri.parse("https://example.com"), context);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
        for (String name : new String[] {"One", "Two"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "p." + name;
            info.activityInfo.name = name;
            // Two activities registered for this very intent; findDefaultBrowser returns the
            // first, One, and fills the given list with both.
            packages.addResolveInfoForIntent(web, info);
        }
        ArrayList<ResolveInfo> found = new ArrayList<>();
        assertEquals("One", BrowserIntents.findDefaultBrowser(web, found, context, null, null).activityInfo.name);
        assertEquals(2, found.size());
        Intent pinned = BrowserIntents.setTargetActivity(web, found.get(1), context);
        // setTargetActivity sets the chosen package and class, flattened as package/class, on
        // another intent, so web keeps no component.
        assertEquals("p.Two/Two", pinned.getComponent().flattenToString());
        assertNull(web.getComponent());
    }

    @Test
    public void setProviderPairsListenerWithSharedExecutor() {
        w1 listener = new w1() {};
        Object set = new SetProvider(new SetModule(), () -> listener, null, 3).get();
        // The executor is AdsExecutors.shared whatever SetProvider is given: neither the null nor
        // the 3 changes it, and the listener comes from the supplier.
        assertEquals(Set.of(new AbstractMap.SimpleImmutableEntry<>(listener, AdsExecutors.shared)), set);
    }

    @Test
    public void unconfirmedClicksReachListener() {
        List<String> calls = new ArrayList<>();
        UnconfirmedClickForwarder forwarder = new UnconfirmedClickForwarder(new UnifiedNativeAd.UnconfirmedClickListener() {
            public void onUnconfirmedClickReceived(String s) {
                calls.add(s);
            }

            public void onUnconfirmedClickCancelled() {
                calls.add("cancelled");
            }
        });
        forwarder.receiveUnconfirmedClick("asset");
        forwarder.cancelUnconfirmedClick();
        // Both calls reach the listener in order, the string first, then the cancel.
        assertEquals(List.of("asset", "cancelled"), calls);
    }
}
