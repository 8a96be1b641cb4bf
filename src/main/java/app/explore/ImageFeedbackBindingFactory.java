/*
 * Builds an ItemImageFeedbackBinding as a three-argument function, so a BindingViewHolder can
 * create a feedback row's binding from a flag, an inflater and a parent.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.glue.PurchaseUpdateHandler;
import brarovel.ai.alledor.databinding.ItemImageFeedbackBinding;

import kotlin.jvm.functions.Function3;

public final class ImageFeedbackBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflaterPassThroughFlag = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The first argument is cast to Boolean and passed with the inflater and parent through
        // PurchaseUpdateHandler.passThroughFlag, and its result becomes the third argument of
        // inflate.
        ItemImageFeedbackBinding itemImageFeedbackBindingInflate = ItemImageFeedbackBinding.inflate(layoutInflaterPassThroughFlag, viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) serializable, layoutInflaterPassThroughFlag, "inflater", viewGroup, "root"));
        return itemImageFeedbackBindingInflate;
    }
}
