package callbacks;

import java.util.ArrayList;

/** Told by ChooseHeadView when the faces of a new photo have been cropped out (the list of face bitmaps). */
public interface FaceDetOverListener {
    void onFacesCropped(ArrayList faces);
}
