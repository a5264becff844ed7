package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Mode 1 forwards debug messages to the <code>java.util.logging</code> package;
 * any other mode only keeps a tag and drops the messages.
 */
public final class ForwardingLogger extends DebugLogger {

    public final int mode;
    public final Object target;

    public ForwardingLogger(String name, int logLibrary) {
        mode = logLibrary;
        switch (mode) {
            case 1:
                // Mode 1 keeps a Logger here; debug casts target back to Logger.
                target = Logger.getLogger(name);
                break;
            default:
                target = name;
        }
    }

    @Override
    public final void debug(String message) {
        switch (mode) {
            // Logged at FINE, so output appears only if the logger admits FINE.
            case 1:
                ((Logger) target).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", message);
                break;
            // The message is dropped.
            default:
                break;
        }
    }

}
