/*
 * Takes the faces cropped by the face chooser view and makes them the head list's contents. The
 * old entries are cleared first, so each detection replaces the list instead of adding to it, and
 * then the list is redrawn.
 */
package app.explore2;

import java.util.ArrayList;

import callbacks.FaceDetOverListener;

public final class FaceDetectCallback implements FaceDetOverListener {
    public final MultiHeadChooseFragment fragment;

    public FaceDetectCallback(MultiHeadChooseFragment multiHeadChooseFragment) {
        this.fragment = multiHeadChooseFragment;
    }

    @Override
    public final void onFacesCropped(ArrayList arrayList) {
        this.fragment.getFaceAdapter().faces.clear();
        this.fragment.getFaceAdapter().faces.addAll(arrayList);
        this.fragment.getFaceAdapter().notifyDataSetChanged();
    }
}
