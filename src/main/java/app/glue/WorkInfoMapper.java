/*
 * Turns a list of WorkSpec.WorkInfoPojo rows into WorkInfo objects, one per row in the same order,
 * and returns null for a null list. Each row's id string is parsed as a UUID, and its first
 * progress entry, or Data.EMPTY, becomes the progress. A non-zero interval adds periodicity info,
 * and only enqueued work gets a next run time computed by WorkSpec.Scheduling. The class also
 * serves as a null-checking listener event and as a component factory returning
 * TransportRegistrar.b for a container, and it holds two static string helpers.
 */
package app.glue;

import androidx.work.Data;

import com.google.android.gms.internal.ads.zzea;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import androidx.arch.core.util.Function;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.media.ListenerSet;
import app.work.BackoffPolicy;
import app.work.Constraints;
import app.work.WorkInfo;
import app.work.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class WorkInfoMapper implements ListenerSet.Event, ComponentFactory, Function {
    /**
     * Appends the number after the text: 5 and "retry " give "retry 5".
     */
    public static String concatIntString(int value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Builds the header followed by the number and passes it with the tag to zzea.zzf.
     */
    public static void reportFormatted(int number, String header, String tag) {
        String str = header;
        zzea.zzf(tag, new StringBuilder(str).append(number).toString());
    }

    public WorkInfoMapper() {
    }

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }

    @Override
    public Object apply(Object obj) {
        Iterable iterable = (List) obj;
        if (iterable != null) {
            // Presizes the result to the list's size, using 10 only when the iterable is not a
            // collection.
            int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList list = new ArrayList<>(size);
            for (WorkSpec.WorkInfoPojo pojo : (Iterable<WorkSpec.WorkInfoPojo>) iterable) {
                ArrayList progressList = pojo.progress;
                // Only the first progress entry is used; with none, progress is Data.EMPTY rather
                // than null.
                Data progress = !progressList.isEmpty() ? (Data) progressList.get(0) : Data.EMPTY;
                // A malformed id string makes UUID.fromString throw, which fails the whole
                // mapping.
                UUID id = UUID.fromString(pojo.id);
                Intrinsics.checkNotNullExpressionValue(id, "fromString(id)");
                WorkInfo.State state = pojo.state;
                ArrayList tags = pojo.tags;
                // Tags are copied into a set, so duplicate tags collapse to one.
                HashSet tagSet = new HashSet<>(tags);
                Data output = pojo.output;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                int runAttemptCount = pojo.runAttemptCount;
                int generation = pojo.generation;
                Constraints constraints = pojo.constraints;
                long initialDelay = pojo.initialDelay;
                long intervalDuration = pojo.intervalDuration;
                // Example: an interval of 900000 gives 1 and periodicity built with the flex
                // duration, while 0 gives null periodicity.
                int intervalSign = intervalDuration < 0L ? -1 : intervalDuration == 0L ? 0 : 1;
                // a non-zero interval marks periodic work
                WorkInfo.PeriodicityInfo periodicity;
                if (intervalSign != 0) {
                    long flexDuration = pojo.flexDuration;
                    periodicity = new WorkInfo.PeriodicityInfo(intervalDuration, flexDuration);
                } else {
                    periodicity = null;
                }
                WorkInfo.State currentState = pojo.state;
                WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
                long nextRunTime;
                if (currentState == enqueued) {
                    WorkInfoMapper mapper = WorkSpec.WORK_INFO_MAPPER;
                    boolean isBackedOff;
                    // The ENQUEUED test is already known to be true here, so backoff applies
                    // exactly when the work has run at least once: 2 attempts give true, 0 give
                    // false.
                    if (currentState == enqueued && runAttemptCount > 0) {
                        isBackedOff = true;
                    } else {
                        isBackedOff = false;
                    }
                    BackoffPolicy backoffPolicy = pojo.backoffPolicy;
                    long backoffDelay = pojo.backoffDelayDuration;
                    long lastEnqueueTime = pojo.lastEnqueueTime;
                    int periodCount = pojo.periodCount;
                    boolean isPeriodic = intervalSign != 0;
                    nextRunTime = WorkSpec.Scheduling.calculateNextRunTime(isBackedOff, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, isPeriodic, initialDelay, pojo.flexDuration, intervalDuration, pojo.nextScheduleTimeOverride);
                } else {
                    // Work in any other state reports Long.MAX_VALUE as its next run time.
                    nextRunTime = Long.MAX_VALUE;
                }
                int stopReason = pojo.stopReason;
                list.add(new WorkInfo(id, state, tagSet, output, progress, runAttemptCount, generation, constraints, initialDelay, periodicity, nextRunTime, stopReason));
            }
            return list;
        }
        return null;
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return TransportRegistrar.b(container);
    }
}
