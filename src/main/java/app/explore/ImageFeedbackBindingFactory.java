package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.functions.BindingFactory;
import app.glue.PurchaseUpdateHandler;
import brarovel.ai.alledor.databinding.ItemImageFeedbackBinding;

public final class ImageFeedbackBindingFactory implements BindingFactory {
    @Override
    public final Object createBinding(Serializable serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflaterPassThroughFlag = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ItemImageFeedbackBinding itemImageFeedbackBindingInflate = ItemImageFeedbackBinding.inflate(layoutInflaterPassThroughFlag, viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) serializable, layoutInflaterPassThroughFlag, "inflater", viewGroup, "root"));
        return itemImageFeedbackBindingInflate;
    }
}
