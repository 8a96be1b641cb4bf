/*
 * Records that an ad for an app id became visible at a given time, keeping a per-id count in the
 * tracker's visibleCounts map and each id's first-seen time in its timestamps map.
 */
package app.measurement;

public final class AdVisibilityCounter implements Runnable {
    public final String appId;
    public final long timestampMillis;
    public final AdTracker tracker;

    public AdVisibilityCounter(AdTracker adTracker, String appId, long timestampMillis) {
        this.appId = appId;
        this.timestampMillis = timestampMillis;
        this.tracker = adTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdTracker adTracker = this.tracker;
        // The tracker is refreshed before its maps are read, so the counts below are checked
        // against its refreshed state.
        adTracker.refresh();
        String appId = this.appId;
        com.google.android.gms.common.internal.n_2.e(appId);
        t.AdCounts adCounts = adTracker.visibleCounts;
        boolean isEmpty = adCounts.isEmpty();
        long timestamp = this.timestampMillis;
        // firstTimestamp is set only when no id is tracked yet, that is, just before the first
        // entry goes in.
        if (isEmpty) {
            adTracker.firstTimestamp = timestamp;
        }
        Integer count = (Integer) adCounts.get(appId);
        if (count != null) {
            adCounts.put(appId, Integer.valueOf(count.intValue() + 1));
        } else if (adCounts.count >= 100) {
            MeasurementRuntime measurementRuntime = adTracker.runtime;
            Logs logs = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs);
            logs.verbose.log("Too many ads visible");
        } else {
            adCounts.put(appId, 1);
            // The time is stored only on an id's first sighting, so later increments keep the
            // original time.
            adTracker.timestamps.put(appId, Long.valueOf(timestamp));
        }
    }
}
