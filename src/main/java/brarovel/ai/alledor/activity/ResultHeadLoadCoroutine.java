package brarovel.ai.alledor.activity;

import a8.Unit;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import f8.Continuation;
import g8.CoroutineSingletons;
import h8.DebugMetadata;
import h8.SuspendLambda;
import p8.Function2;
import q8.Intrinsics;
import strings.StringDecoder;
import app.model.AppConfig2;
import b8.EmptyList;

@DebugMetadata(c = "brarovel.ai.alledor.activity.ResultActivity$setHeadData$1", f = "ResultActivity.kt", l = {2901}, m = "invokeSuspend")
public final class ResultHeadLoadCoroutine extends SuspendLambda implements Function2 {
    public int state;
    public final ResultActivity activity;
    public final int index;

    public ResultHeadLoadCoroutine(ResultActivity activity, int index, Continuation<? super ResultHeadLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        A8.F_2 scope = (A8.F_2) scopeValue;
        return ((ResultHeadLoadCoroutine) l((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        return new ResultHeadLoadCoroutine(activity, index, completion);
    }

    @Override
    public final Object o(Object result) {
        {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            {
                int state = this.state;
                if (state != 0) {
                    if (state == 1) {
                        a8.l_2.b(result);
                    } else {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                } else {
                    a8.l_2.b(result);
                    AppConfig2 appConfig2 = AppConfig2.INSTANCE;
                    {
                        ResultActivity activity = this.activity;
                        String dataDirPath = AppConfig2.getDataDirPath(activity);
                        {
                            {
                                {
                                    File file = new File(dataDirPath);
                                    if (file.exists() && file.isDirectory()) {
                                        {
                                            List sortedFiles;
                                            {
                                                {
                                                    {
                                                        File[] files = file.listFiles();
                                                        if (files != null) {
                                                            List fileList = b8.j_2.o(files);
                                                            {
                                                                FileModifiedComparator<Object> compareType = new FileModifiedComparator<>();
                                                                {
                                                                    sortedFiles = b8.q_2.F(b8.q_2.H(compareType, fileList));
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
                                                if (pos < 0) {
                                                    b8.k_2.o();
                                                    throw null;
                                                }
                                                File headFile = (File) next;
                                                {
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
                                            } while (!Intrinsics.a(((File) candidate).getAbsolutePath(), activity.headPath));
                                            File matchedFile = (File) candidate;
                                            if (matchedFile != null) {
                                                activity.getHeadAdapter().selectedPosition = sortedFiles.indexOf(matchedFile);
                                                activity.headIndex = activity.getHeadAdapter().selectedPosition;
                                            }
                                            if (matchedFile == null) {
                                                activity.headIndex = -1;
                                            }
                                            int targetIndex = this.index;
                                            if (targetIndex != -1) {
                                                activity.getHeadAdapter().selectedPosition = targetIndex;
                                            }
                                            H8.c_2 mainDispatcher = A8.V_2.a;
                                            {
                                                B8.g_2 coroutineContext = F8.t_2.a;
                                                {
                                                    {
                                                        ResultHeadRefreshCoroutine refreshCoroutine = new ResultHeadRefreshCoroutine(activity, null);
                                                        this.state = 1;
                                                        if (A8.e_2.h(coroutineContext, refreshCoroutine, this) == coroutineSingletons) {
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
