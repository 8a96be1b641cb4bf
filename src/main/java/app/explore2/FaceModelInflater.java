package app.explore2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import q8.Intrinsics;
import brarovel.ai.alledor.databinding.FaceModelHorizontalItemBinding;

public final class FaceModelInflater implements p8.q_2 {
    @Override
    public final Object i(Serializable serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        FaceModelHorizontalItemBinding inflate = FaceModelHorizontalItemBinding.inflate(layoutInflater, viewGroup,
                B0.N_2.d((Boolean) serializable, layoutInflater, "inflater", viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
