/*
 * Coroutine that fills ResultActivity's head list. It lists the files in the app data directory,
 * sorts them newest first and writes them into the head adapter's existing slots. It then selects
 * the slot matching activity.headPath, or the requested index. Finally it switches to the main
 * dispatcher to run ResultHeadRefreshCoroutine, which redraws and scrolls the list. State 0 is the
 * first entry and state 1 the resume after that switch.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import app.model.AppConfig2;
import kotlin.collections.EmptyList;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

@DebugMetadata(c = "brarovel.ai.alledor.activity.ResultActivity$setHeadData$1", f = "ResultActivity.kt", l = {2901}, m = "invokeSuspend")
public final class ResultHeadLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the state machine: 0 before the switch to the main dispatcher and 1 after
    // it; any other value makes invokeSuspend throw IllegalStateException.
    public int state;
    public final ResultActivity activity;
    // Slot to select when it is not -1. It overrides the position found by matching headPath but
    // leaves headIndex unchanged.
    public final int index;

    public ResultHeadLoadCoroutine(ResultActivity activity, int index, Continuation<? super ResultHeadLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeValue;
        return ((ResultHeadLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultHeadLoadCoroutine(activity, index, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        {
            // COROUTINE_SUSPENDED is the marker a suspending call returns when it has not
            // finished; returning it hands control back until the continuation resumes.
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            {
                int state = this.state;
                if (state != 0) {
                    if (state == 1) {
                        // Resumed after withContext: this rethrows if the main-thread block
                        // failed, and otherwise falls through to return Unit.
                        ResultKt.throwOnFailure(result);
                    } else {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    AppConfig2 appConfig2 = AppConfig2.INSTANCE;
                    {
                        ResultActivity activity = this.activity;
                        String dataDirPath = AppConfig2.getDataDirPath(activity);
                        {
                            {
                                {
                                    File file = new File(dataDirPath);
                                    // A missing data directory, or a path that is a plain file,
                                    // ends the coroutine with Unit and no refresh, leaving the
                                    // adapter untouched.
                                    if (file.exists() && file.isDirectory()) {
                                        {
                                            List sortedFiles;
                                            {
                                                {
                                                    {
                                                        File[] files = file.listFiles();
                                                        // listFiles returns null when the directory cannot
                                                        // be listed. That case is treated as no files, which
                                                        // still leads to headIndex -1 and a refresh.
                                                        if (files != null) {
                                                            List fileList = ArraysKt.toList(files);
                                                            {
                                                                FileModifiedComparator<Object> compareType = new FileModifiedComparator<>();
                                                                {
                                                                    // Worked case: files a, b and c modified at times
                                                                    // 100, 300 and 200 sort ascending to a, c, b and
                                                                    // reverse to b, c, a, so the newest file lands in
                                                                    // slot 0.
                                                                    sortedFiles = CollectionsKt.reversed(CollectionsKt.sortedWith(fileList, compareType));
                                                                }
                                                            }
                                                        } else {
                                                            sortedFiles = EmptyList.INSTANCE;
                                                        }
                                                    }
                                                }
                                            }
                                            Iterator iterator = sortedFiles.iterator();
                                            int pos = 0;
                                            while (iterator.hasNext()) {
                                                Object next = iterator.next();
                                                int nextPos = pos + 1;
                                                // pos can only go negative by passing
                                                // Integer.MAX_VALUE. throwIndexOverflow throws in
                                                // that case, so the following throw null is never
                                                // reached.
                                                if (pos < 0) {
                                                    CollectionsKt.throwIndexOverflow();
                                                    throw null;
                                                }
                                                File headFile = (File) next;
                                                {
                                                    // Only existing slots are overwritten. With three
                                                    // slots and five files, files 0 to 2 fill the slots
                                                    // and files 3 and 4 are dropped. With more slots
                                                    // than files, the extra slots keep their old
                                                    // content.
                                                    if (activity.getHeadAdapter().items.size() > pos) {
                                                        activity.getHeadAdapter().items.set(pos, headFile);
                                                    }
                                                }
                                                pos = nextPos;
                                            }
                                            // Find the file whose path matches the current head
                                            Iterator iterator1 = sortedFiles.iterator();
                                            Object candidate;
                                            do {
                                                if (!iterator1.hasNext()) {
                                                    candidate = null;
                                                    break;
                                                }
                                                candidate = iterator1.next();
                                            } while (!Intrinsics.areEqual(((File) candidate).getAbsolutePath(), activity.headPath));
                                            File matchedFile = (File) candidate;
                                            // headIndex becomes the matched file's position in the
                                            // sorted list. With no match it is -1, and
                                            // selectedPosition keeps its previous value.
                                            if (matchedFile != null) {
                                                activity.getHeadAdapter().selectedPosition = sortedFiles.indexOf(matchedFile);
                                                activity.headIndex = activity.getHeadAdapter().selectedPosition;
                                            }
                                            if (matchedFile == null) {
                                                activity.headIndex = -1;
                                            }
                                            int targetIndex = this.index;
                                            // Example: a match at position 1 with index 3 leaves
                                            // headIndex at 1 but selects slot 3; with index -1,
                                            // slot 1 stays selected.
                                            if (targetIndex != -1) {
                                                activity.getHeadAdapter().selectedPosition = targetIndex;
                                            }
                                            CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
                                            {
                                                MainCoroutineDispatcher coroutineContext = Dispatchers.getMain();
                                                {
                                                    {
                                                        ResultHeadRefreshCoroutine refreshCoroutine = new ResultHeadRefreshCoroutine(activity, null);
                                                        // state is set before withContext, so a resume after
                                                        // suspension enters the state-1 branch instead of
                                                        // repeating the scan.
                                                        this.state = 1;
                                                        // If withContext completes without suspending,
                                                        // execution falls through to return Unit directly.
                                                        if (BuildersKt.withContext(coroutineContext, refreshCoroutine, this) == coroutineSingletons) {
                                                            return coroutineSingletons;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
