/*
 * Holds one task record as an immutable value whose equality, hash and text form cover every
 * field. The constructor rejects null for ten of the string fields and stores all twenty-one
 * arguments unchanged. key0 to key3 are not checked and may be null. equals, hashCode and toString
 * all read the same twenty-one fields, so two instances built from equal arguments compare equal.
 */
package app.task;




import hashing.HashHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set once, so an instance cannot change after construction and can serve
 * as a map or set key.
 */
public final class TaskInfoModel {
    public final String avatarIds;
    public final String avatarNames;
    public final String bs;
    public final String buyToken;
    public final String gender;
    public final String imageZipPath;
    public final String imageZipUrl;
    public final boolean isNew;
    /**
     * key0 through key3 are the only strings that are not null-checked, so code reading these four
     * must handle null.
     */
    public final String key0;
    public final String key1;
    public final String key2;
    public final String key3;
    public final int leftTime;
    public final long startTime;
    public final int taskStatus;
    public final String uid;
    public final int waitTask;
    public final long id;
    public final String taskId;
    public final String productId;
    public final int totalTime;

    /**
     * Argument order differs from field declaration order. Positional callers must follow this
     * signature, where waitTask, leftTime and totalTime come after imageZipPath and the four keys
     * come last.
     */
    public TaskInfoModel(long id, String uid, String taskId, long startTime, int taskStatus, boolean isNew, String avatarIds, String avatarNames, String gender, String buyToken, String bs, String productId, String imageZipUrl, String imageZipPath, int waitTask, int leftTime, int totalTime, String key0, String key1, String key2, String key3) {
        // Each check runs before any field is assigned, so a null in any of these ten parameters
        // throws and no partly built object is produced.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(avatarIds, "avatarIds");
        Intrinsics.checkNotNullParameter(avatarNames, "avatarNames");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(buyToken, "buyToken");
        Intrinsics.checkNotNullParameter(bs, "bs");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(imageZipUrl, "imageZipUrl");
        Intrinsics.checkNotNullParameter(imageZipPath, "imageZipPath");
        this.id = id;
        this.uid = uid;
        this.taskId = taskId;
        this.startTime = startTime;
        this.taskStatus = taskStatus;
        this.isNew = isNew;
        this.avatarIds = avatarIds;
        this.avatarNames = avatarNames;
        this.gender = gender;
        this.buyToken = buyToken;
        this.bs = bs;
        this.productId = productId;
        this.imageZipUrl = imageZipUrl;
        this.imageZipPath = imageZipPath;
        this.waitTask = waitTask;
        this.leftTime = leftTime;
        this.totalTime = totalTime;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Compares fields in constructor order with short-circuit AND, so the first mismatch ends the
     * check. Strings go through Intrinsics.areEqual, which counts two nulls as equal; this lets
     * the nullable keys compare without an explicit null check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskInfoModel)) {
            return false;
        }
        TaskInfoModel taskInfoModel = (TaskInfoModel) obj;
        return this.id == taskInfoModel.id && Intrinsics.areEqual(this.uid, taskInfoModel.uid) && Intrinsics.areEqual(this.taskId, taskInfoModel.taskId) && this.startTime == taskInfoModel.startTime && this.taskStatus == taskInfoModel.taskStatus && this.isNew == taskInfoModel.isNew && Intrinsics.areEqual(this.avatarIds, taskInfoModel.avatarIds) && Intrinsics.areEqual(this.avatarNames, taskInfoModel.avatarNames) && Intrinsics.areEqual(this.gender, taskInfoModel.gender) && Intrinsics.areEqual(this.buyToken, taskInfoModel.buyToken) && Intrinsics.areEqual(this.bs, taskInfoModel.bs) && Intrinsics.areEqual(this.productId, taskInfoModel.productId) && Intrinsics.areEqual(this.imageZipUrl, taskInfoModel.imageZipUrl) && Intrinsics.areEqual(this.imageZipPath, taskInfoModel.imageZipPath) && this.waitTask == taskInfoModel.waitTask && this.leftTime == taskInfoModel.leftTime && this.totalTime == taskInfoModel.totalTime && Intrinsics.areEqual(this.key0, taskInfoModel.key0) && Intrinsics.areEqual(this.key1, taskInfoModel.key1) && Intrinsics.areEqual(this.key2, taskInfoModel.key2) && Intrinsics.areEqual(this.key3, taskInfoModel.key3);
    }

    public int hashCode() {
        // Seeds with the id hash times 31, then threads the running value through HashHelper for
        // each field in the same order equals compares them. Keeping both the order and the set of
        // fields aligned with equals keeps equal objects hashing alike.
        int hash = HashHelper.combineLong(HashHelper.combine(HashHelper.combine(Long.hashCode(this.id) * 31, 31, this.uid), 31, this.taskId), this.startTime, 31);
        int stringsHash = HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combineInt(this.taskStatus, hash, 31), 31, this.isNew), 31, this.avatarIds), 31, this.avatarNames), 31, this.gender), 31, this.buyToken), 31, this.bs), 31, this.productId), 31, this.imageZipUrl), 31, this.imageZipPath);
        int waitHash = HashHelper.combineInt(this.waitTask, stringsHash, 31);
        int leftHash = HashHelper.combineInt(this.leftTime, waitHash, 31);
        int totalHash = HashHelper.combineInt(this.totalTime, leftHash, 31);
        // The four keys fold inline as (running + hash) * 31, with null contributing 0. With all
        // keys null the result is totalHash * 29791 (31 cubed), wrapping on int overflow, because
        // the last key is added without a final multiply.
        String key0 = this.key0;
        int hashCode = (totalHash + (key0 == null ? 0 : key0.hashCode())) * 31;
        String key1 = this.key1;
        int hashCode2 = (hashCode + (key1 == null ? 0 : key1.hashCode())) * 31;
        String key2 = this.key2;
        int hashCode3 = (hashCode2 + (key2 == null ? 0 : key2.hashCode())) * 31;
        String key3 = this.key3;
        return hashCode3 + (key3 != null ? key3.hashCode() : 0);
    }

    /**
     * Lists every field in constructor order as name=value pairs and prints null keys as the text
     * null.
     */
    public String toString() {
        return "TaskInfoModel(id=" + this.id + ", uid=" + this.uid + ", taskId=" + this.taskId + ", startTime=" + this.startTime + ", taskStatus=" + this.taskStatus + ", isNew=" + this.isNew + ", avatarIds=" + this.avatarIds + ", avatarNames=" + this.avatarNames + ", gender=" + this.gender + ", buyToken=" + this.buyToken + ", bs=" + this.bs + ", productId=" + this.productId + ", imageZipUrl=" + this.imageZipUrl + ", imageZipPath=" + this.imageZipPath + ", waitTask=" + this.waitTask + ", leftTime=" + this.leftTime + ", totalTime=" + this.totalTime + ", key0=" + this.key0 + ", key1=" + this.key1 + ", key2=" + this.key2 + ", key3=" + this.key3 + ")";
    }
}
