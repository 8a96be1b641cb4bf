package a.bd.jniutils;

import androidx.annotation.Keep;

/**
 * The detector's output for one image: per face four box values (left, top, right, bottom), one
 * score and its landmark points (x, y pairs), face after face in each array. FaceLandmarksUtils.nRun
 * fills it natively, so the fields keep their names.
 */
@Keep
public final class FaceInfo {
    private int[] box;
    private float[] score;
    private int[] landmarks;

    public FaceInfo() {
    }

    public FaceInfo(int[] box, float[] score, int[] landmarks) {
        this.box = box;
        this.score = score;
        this.landmarks = landmarks;
    }

    public final int[] getBox() {
        return box;
    }

    public final void setBox(int[] box) {
        this.box = box;
    }

    public final float[] getScore() {
        return score;
    }

    public final void setScore(float[] score) {
        this.score = score;
    }

    public final int[] getLandmarks() {
        return landmarks;
    }

    public final void setLandmarks(int[] landmarks) {
        this.landmarks = landmarks;
    }
}
