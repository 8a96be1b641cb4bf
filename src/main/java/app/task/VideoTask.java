/*
 * Stores one row of the ai_video_task Room table. Its identity and product strings are fixed at
 * creation, while status, task id, download url, save path, sizes and times can be reassigned
 * later. The short constructor fills in defaults and id 0 so Room can assign the key on insert;
 * Room rebuilds rows through the full constructor. equals, hashCode and toString cover every
 * constructor value, so changing a mutable field changes the result of all three.
 */
package app.task;




import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the class to the ai_video_task table, and each public field, including progress, becomes a
 * column.
 */
@Entity(tableName = "ai_video_task")
public final class VideoTask {
    // Not a constructor value, so equals, hashCode and toString ignore it.
    public long progress;
    public final String buyToken;
    public final int credit;
    /**
     * createSuccessTime and the other non-final fields, apart from progress, take part in equals
     * and hashCode. Assigning one changes the object's hash, so remove the object from any
     * hash-based collection before updating it.
     */
    public long createSuccessTime;
    public final int feedbackState;
    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert and assigns the next row
     * id, which is why the short constructor passes 0.
     */
    @PrimaryKey(autoGenerate = true)
    public final int id;
    public final boolean isNew;
    public final boolean isPixverse;
    public long netFileCacheSize;
    public String serviceImagePath;
    public long startTime;
    public int taskStatus;
    public final String uid;
    public String taskId;
    public final String productId;
    public final String styleId;
    public final String styleName;
    public final String localImagePath;
    public String videoDownLoadUrl;
    public String videoSavePath;
    public boolean isSave;
    public final String key0;
    public final String key1;
    public final String key2;
    public final String key3;

    @Ignore
    // Bits of defaultsMask replace serviceImagePath with "" and key0 with null.
    public VideoTask(int credit, int defaultsMask, long startTime, String uid, String buyToken, String productId, String styleId, String styleName, String localImagePath, String serviceImagePath, String key0, boolean isPixverse) {
        // Delegates with id 0, taskStatus 0, an empty taskId, empty download url and save path,
        // isSave false, isNew true, and zero feedback, cache size and success time; key1 to key3
        // are null. For example, defaultsMask 0x400 gives serviceImagePath "" and keeps key0,
        // 0x100400 applies both replacements, and 0 passes both values through. A null
        // serviceImagePath with 0x400 clear fails the primary constructor's null check.
        this(0, uid, "", 0, buyToken, productId, styleId, styleName, startTime, localImagePath, (defaultsMask & 0x400) != 0 ? "" : serviceImagePath, "", "", false, true, 0, 0L, 0L, credit, isPixverse, (defaultsMask & 0x100000) != 0 ? null : key0, null, null, null);
    }

    /**
     * Full constructor, used by Room to rebuild rows. Every argument is stored unchanged, and
     * among the string parameters only the four keys may be null.
     */
    public VideoTask(int id, String uid, String taskId, int taskStatus, String buyToken, String productId, String styleId, String styleName, long startTime, String localImagePath, String serviceImagePath, String videoDownLoadUrl, String videoSavePath, boolean isSave, boolean isNew, int feedbackState, long netFileCacheSize, long createSuccessTime, int credit, boolean isPixverse, String key0, String key1, String key2, String key3) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(buyToken, "buyToken");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(styleId, "styleId");
        Intrinsics.checkNotNullParameter(styleName, "styleName");
        Intrinsics.checkNotNullParameter(localImagePath, "localImagePath");
        Intrinsics.checkNotNullParameter(serviceImagePath, "serviceImagePath");
        Intrinsics.checkNotNullParameter(videoDownLoadUrl, "videoDownLoadUrl");
        Intrinsics.checkNotNullParameter(videoSavePath, "videoSavePath");
        this.id = id;
        this.uid = uid;
        this.taskId = taskId;
        this.taskStatus = taskStatus;
        this.buyToken = buyToken;
        this.productId = productId;
        this.styleId = styleId;
        this.styleName = styleName;
        this.startTime = startTime;
        this.localImagePath = localImagePath;
        this.serviceImagePath = serviceImagePath;
        this.videoDownLoadUrl = videoDownLoadUrl;
        this.videoSavePath = videoSavePath;
        this.isSave = isSave;
        this.isNew = isNew;
        this.feedbackState = feedbackState;
        this.netFileCacheSize = netFileCacheSize;
        this.createSuccessTime = createSuccessTime;
        this.credit = credit;
        this.isPixverse = isPixverse;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
    }

    /**
     * Compares the twenty-four constructor values in order with short-circuit AND, using
     * Intrinsics.areEqual for strings so that a null key matches only another null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoTask)) {
            return false;
        }
        VideoTask videoTask = (VideoTask) obj;
        return this.id == videoTask.id && Intrinsics.areEqual(this.uid, videoTask.uid) && Intrinsics.areEqual(this.taskId, videoTask.taskId) && this.taskStatus == videoTask.taskStatus && Intrinsics.areEqual(this.buyToken, videoTask.buyToken) && Intrinsics.areEqual(this.productId, videoTask.productId) && Intrinsics.areEqual(this.styleId, videoTask.styleId) && Intrinsics.areEqual(this.styleName, videoTask.styleName) && this.startTime == videoTask.startTime && Intrinsics.areEqual(this.localImagePath, videoTask.localImagePath) && Intrinsics.areEqual(this.serviceImagePath, videoTask.serviceImagePath) && Intrinsics.areEqual(this.videoDownLoadUrl, videoTask.videoDownLoadUrl) && Intrinsics.areEqual(this.videoSavePath, videoTask.videoSavePath) && this.isSave == videoTask.isSave && this.isNew == videoTask.isNew && this.feedbackState == videoTask.feedbackState && this.netFileCacheSize == videoTask.netFileCacheSize && this.createSuccessTime == videoTask.createSuccessTime && this.credit == videoTask.credit && this.isPixverse == videoTask.isPixverse && Intrinsics.areEqual(this.key0, videoTask.key0) && Intrinsics.areEqual(this.key1, videoTask.key1) && Intrinsics.areEqual(this.key2, videoTask.key2) && Intrinsics.areEqual(this.key3, videoTask.key3);
    }

    public int hashCode() {
        // Starts from the id times 31 and folds each remaining value through HashHelper in the
        // same order equals checks them, choosing the int, long or general helper by field type.
        int hash = HashHelper.combine(HashHelper.combine(Integer.hashCode(this.id) * 31, 31, this.uid), 31, this.taskId);
        int flagsHash = HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combineLong(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combineInt(this.taskStatus, hash, 31), 31, this.buyToken), 31, this.productId), 31, this.styleId), 31, this.styleName), this.startTime, 31), 31, this.localImagePath), 31, this.serviceImagePath), 31, this.videoDownLoadUrl), 31, this.videoSavePath), 31, this.isSave), 31, this.isNew);
        int timesHash = HashHelper.combineLong(HashHelper.combineLong(HashHelper.combineInt(this.feedbackState, flagsHash, 31), this.netFileCacheSize, 31), this.createSuccessTime, 31);
        int creditHash = HashHelper.combine(HashHelper.combineInt(this.credit, timesHash, 31), 31, this.isPixverse);
        // Keys fold as (running + hash) * 31 with null counted as 0, so when all four are null the
        // result is creditHash * 29791, wrapping on overflow.
        String key0 = this.key0;
        int hashCode = (creditHash + (key0 == null ? 0 : key0.hashCode())) * 31;
        String key1 = this.key1;
        int hashCode2 = (hashCode + (key1 == null ? 0 : key1.hashCode())) * 31;
        String key2 = this.key2;
        int hashCode3 = (hashCode2 + (key2 == null ? 0 : key2.hashCode())) * 31;
        String key3 = this.key3;
        return hashCode3 + (key3 != null ? key3.hashCode() : 0);
    }

    /**
     * Reads the mutable fields into locals once, then prints all twenty-four constructor values in
     * constructor order as name=value pairs.
     */
    public String toString() {
        String taskId = this.taskId;
        int taskStatus = this.taskStatus;
        long startTime = this.startTime;
        String serviceImagePath = this.serviceImagePath;
        String videoDownLoadUrl = this.videoDownLoadUrl;
        String videoSavePath = this.videoSavePath;
        boolean isSave = this.isSave;
        long netFileCacheSize = this.netFileCacheSize;
        long createSuccessTime = this.createSuccessTime;
        return "VideoTask(id=" + this.id + ", uid=" + this.uid + ", taskId=" + taskId + ", taskStatus=" + taskStatus + ", buyToken=" + this.buyToken + ", productId=" + this.productId + ", styleId=" + this.styleId + ", styleName=" + this.styleName + ", startTime=" + startTime + ", localImagePath=" + this.localImagePath + ", serviceImagePath=" + serviceImagePath + ", videoDownLoadUrl=" + videoDownLoadUrl + ", videoSavePath=" + videoSavePath + ", isSave=" + isSave + ", isNew=" + this.isNew + ", feedbackState=" + this.feedbackState + ", netFileCacheSize=" + netFileCacheSize + ", createSuccessTime=" + createSuccessTime + ", credit=" + this.credit + ", isPixverse=" + this.isPixverse + ", key0=" + this.key0 + ", key1=" + this.key1 + ", key2=" + this.key2 + ", key3=" + this.key3 + ")";
    }
}
