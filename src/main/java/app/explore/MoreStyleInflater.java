/*
 * Inflates an ItemMoreStyleBinding and sizes its rivImage and lavImage views to one shared square.
 * The side comes from the adapter's activity: screen width minus a dimension resource, divided by
 * three.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.glue.PurchaseUpdateHandler;
import app.ui.misc.ScreenUtils;
import kotlin.jvm.functions.Function3;
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;

public final class MoreStyleInflater implements Function3 {
    public final MoreStyleAdapter adapter;

    public MoreStyleInflater(MoreStyleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        // attachToRoot is whatever passThroughFlag returns for the flag.
        ItemMoreStyleBinding itemMoreStyleBinding = ItemMoreStyleBinding.inflate(inflater, root, PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root"));

        // Three square items per row.
        ViewGroup.LayoutParams layoutParams = itemMoreStyleBinding.rivImage.getLayoutParams();
        // The adapter's activity must be set before any item is inflated, or getResources throws.
        AppCompatActivity activity = this.adapter.activity;
        // For example, a 1080 px screen and a 60 px dimension give (1080 - 60) / 3 = 340 px; the
        // cast truncates any fraction.
        int size = (int) ((ScreenUtils.getScreenWidth(activity) - activity.getResources().getDimension(2131165461)) / 3);
        layoutParams.width = size;
        layoutParams.height = size;
        // lavImage gets the same width and height as rivImage.
        ViewGroup.LayoutParams layoutParams2 = itemMoreStyleBinding.lavImage.getLayoutParams();
        layoutParams2.width = size;
        layoutParams2.height = size;
        return itemMoreStyleBinding;
    }
}
