/*
 * Inflates a more-style row and gives its image and its loading animation the same square size
 * before handing that size to the adapter. The square is one third of the screen width minus the
 * horizontal screen margin.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;
import app.ui.misc.ScreenUtils;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;
import kotlin.jvm.functions.Function3;

/**
 * Inflates a style row of MoreStyleAdapter2: three square images per row, their side also kept
 * as the adapter's imageSize (the size Glide loads at).
 */
public final class MoreStyleBindingFactory implements Function3 {
    public final MoreStyleAdapter2 adapter;

    public MoreStyleBindingFactory(MoreStyleAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        ItemMoreStyleBinding binding = ItemMoreStyleBinding.inflate(inflater, root, PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root"));
        ResultActivity activity = adapter.getActivity();
        // For example, a 1080 px screen with a 48 px margin gives (1080 - 48) / 3 = 344 px; the
        // int cast drops any fraction.
        int size = (int) ((ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimension(R.dimen.screen_margin_horizontal)) / 3);
        ViewGroup.LayoutParams imageParams = binding.rivImage.getLayoutParams();
        imageParams.width = size;
        imageParams.height = size;
        ViewGroup.LayoutParams animParams = binding.lavImage.getLayoutParams();
        animParams.width = size;
        animParams.height = size;
        // Every inflated row sets the same value, so the adapter's imageSize is whatever the most
        // recent inflation computed.
        adapter.setImageSize(size);
        return binding;
    }
}
