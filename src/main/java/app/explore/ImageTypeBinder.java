package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.glue.PurchaseUpdateHandler;

import p8.q_2;

import q8.Intrinsics;

import brarovel.ai.alledor.databinding.ItemNewImageTypeBinding;

public final class ImageTypeBinder implements q_2 {
    @Override
    public final Object i(Serializable serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ItemNewImageTypeBinding inflate = ItemNewImageTypeBinding.inflate(layoutInflater, viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) serializable, layoutInflater, "inflater", viewGroup, "root"));
        Intrinsics.d(inflate, "inflate(...)");
        return inflate;
    }
}
