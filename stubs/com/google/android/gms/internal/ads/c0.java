// Stand-in for the ads SDK's crash reporter.
package com.google.android.gms.internal.ads;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class c0 {
    public final Logger logger;
    public final String version;

    public c0(Logger logger, String version) {
        this.logger = logger;
        this.version = version;
    }

    public static c0 c(String loggerName, String version) {
        return new c0(Logger.getLogger(loggerName), version);
    }

    /** Logs t under name. */
    public void a(Throwable t, String name) {
        logger.log(Level.WARNING, name + " (" + version + ")", t);
    }
}
