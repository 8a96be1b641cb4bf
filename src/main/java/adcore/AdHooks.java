package adcore;

import errors.ErrorReporter;
import logging.AdLogger;

/** Hooks the ad managers call when set: a log line per ad event, and caught errors. */
public final class AdHooks {
    public AdLogger logger;
    public ErrorReporter errorReporter;
}
