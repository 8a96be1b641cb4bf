/*
 * Single-argument function whose behaviour depends on kind. Kind 0 stores the received string as
 * instance_id in ReferrerParams.params. Any other kind treats the argument as a b_2, runs a SELECT
 * on the ai_video_task table for rows matching either of two taskStatus values, newest startTime
 * first, and returns an ArrayList of VideoTask objects, one added per pass of the read loop. Any
 * Throwable, checked or not, leaves invoke through sneakyThrow unwrapped.
 */
package app.referrer;

import app.task.VideoTask;
import K1.i_2;
import M1.b_2;
import M1.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class InstanceIdConsumer implements Function1 {
    /**
     * Fixed at construction; it picks the branch invoke runs, so the argument passed must be of
     * the type that branch casts to.
     */
    public final int kind;

    public InstanceIdConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        try {
            switch (kind) {
                // When called from InstanceIdCompleteListener the string here is never null.
                case 0:
                    {
                        String res = (String) p0;
                        ReferrerParams.params.put("instance_id", res);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        b_2 it = (b_2) p0;
                        d_2 prepare = it.B0("SELECT * FROM ai_video_task WHERE taskStatus = ? OR taskStatus = ? ORDER BY startTime DESC");
                        try {
                            prepare.f(1, 0L);
                            prepare.f(2, 1);
                            int id = i_2.d(prepare, "id");
                            int uid = i_2.d(prepare, "uid");
                            int taskId = i_2.d(prepare, "taskId");
                            int taskStatus = i_2.d(prepare, "taskStatus");
                            int buyToken = i_2.d(prepare, "buyToken");
                            int productId = i_2.d(prepare, "productId");
                            int styleId = i_2.d(prepare, "styleId");
                            int styleName = i_2.d(prepare, "styleName");
                            int startTime = i_2.d(prepare, "startTime");
                            int localImagePath = i_2.d(prepare, "localImagePath");
                            int serviceImagePath = i_2.d(prepare, "serviceImagePath");
                            int videoDownLoadUrl = i_2.d(prepare, "videoDownLoadUrl");
                            int videoSavePath = i_2.d(prepare, "videoSavePath");
                            int isSave = i_2.d(prepare, "isSave");
                            int isNew = i_2.d(prepare, "isNew");
                            int feedbackState = i_2.d(prepare, "feedbackState");
                            int netFileCacheSize = i_2.d(prepare, "netFileCacheSize");
                            int createSuccessTime = i_2.d(prepare, "createSuccessTime");
                            int credit = i_2.d(prepare, "credit");
                            int isPixverse = i_2.d(prepare, "isPixverse");
                            int key0 = i_2.d(prepare, "key0");
                            int key1 = i_2.d(prepare, "key1");
                            int key2 = i_2.d(prepare, "key2");
                            int key3 = i_2.d(prepare, "key3");
                            // If the loop body never runs, an empty list is returned rather than
                            // null.
                            ArrayList arrayList = new ArrayList();
                            while (prepare.v0()) {
                                // id, taskStatus, feedbackState and credit are read as long and
                                // narrowed with an int cast, which keeps only the low 32 bits;
                                // startTime, netFileCacheSize and createSuccessTime stay long.
                                int idValue = (int) prepare.getLong(id);
                                String uidValue = prepare.V(uid);
                                String taskIdValue = prepare.V(taskId);
                                int taskStatusValue = (int) prepare.getLong(taskStatus);
                                String buyTokenValue = prepare.V(buyToken);
                                String productIdValue = prepare.V(productId);
                                String styleIdValue = prepare.V(styleId);
                                String styleNameValue = prepare.V(styleName);
                                long startTimeValue = prepare.getLong(startTime);
                                String localImagePathValue = prepare.V(localImagePath);
                                String serviceImagePathValue = prepare.V(serviceImagePath);
                                String videoDownLoadUrlValue = prepare.V(videoDownLoadUrl);
                                String videoSavePathValue = prepare.V(videoSavePath);
                                // isSave, isNew and isPixverse are stored as integers; any nonzero
                                // value becomes true, so 0 maps to false while 1 or 2 map to true.
                                boolean isSaveValue = ((int) prepare.getLong(isSave)) != 0;
                                boolean isNewValue = ((int) prepare.getLong(isNew)) != 0;
                                int feedbackStateValue = (int) prepare.getLong(feedbackState);
                                long netFileCacheSizeValue = prepare.getLong(netFileCacheSize);
                                long createSuccessTimeValue = prepare.getLong(createSuccessTime);
                                int creditValue = (int) prepare.getLong(credit);
                                boolean isPixverseValue = ((int) prepare.getLong(isPixverse)) != 0;
                                // Only the four key columns are checked with isNull first, so they
                                // alone can carry null into VideoTask; the other text columns are
                                // passed as read.
                                String key0Value = prepare.isNull(key0) ? null : prepare.V(key0);
                                String key1Value = prepare.isNull(key1) ? null : prepare.V(key1);
                                String key2Value = prepare.isNull(key2) ? null : prepare.V(key2);
                                String key3Value = prepare.isNull(key3) ? null : prepare.V(key3);
                                // Argument order must match the VideoTask constructor exactly;
                                // many neighbouring arguments share a type, so a swap would still
                                // compile and misplace values.
                                arrayList.add(new VideoTask(idValue, uidValue, taskIdValue, taskStatusValue, buyTokenValue,
                                        productIdValue, styleIdValue, styleNameValue, startTimeValue, localImagePathValue,
                                        serviceImagePathValue, videoDownLoadUrlValue, videoSavePathValue, isSaveValue,
                                        isNewValue, feedbackStateValue, netFileCacheSizeValue, createSuccessTimeValue,
                                        creditValue, isPixverseValue, key0Value, key1Value, key2Value, key3Value));
                            }
                            return arrayList;
                        } finally {
                            // Runs on the normal return and when a read throws, so prepare is
                            // closed before the error reaches sneakyThrow.
                            prepare.close();
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged; the generic cast lets checked exceptions
            // pass without a throws clause, and the RuntimeException return type only lets this
            // line be written as throw.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
