package app.explore2;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.ProductDetails;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.billing.MivoViaManager;
import app.ui.misc.ToastHelper;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentSaveDiscountBinding;
import brarovel.ai.alledor.vm.SaveDiscountViewModel;

/**
 * The offer shown when the user leaves the discount: the discounted yearly plan, a buy button that
 * pulses once its animation has played, and a top space as high as the status bar.
 */
public final class SaveDiscountFragment extends BaseFragment<FragmentSaveDiscountBinding, SaveDiscountViewModel> implements View.OnClickListener {
    @Override
    public final String getLogTag() {
        return "SaveDiscountFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent(getHostActivity(), AnalyticsEvent.PV, getLogTag());
        view.addOnLayoutChangeListener(new StatusBarInsetListener(this));
        getBinding().btnBuy.setOnClickListener(this);
        getBinding().lavBuy.addAnimatorListener(new SaveDiscountAnimListener(this));
        getBinding().lavBuy.playAnimation();
        ProductDetails product = MivoViaManager.getProduct("vip");
        if (product == null) {
            // the plans are read once the subscription has been loaded
            MivoViaManager.listener = (result, list) -> {
                ProductDetails loaded = MivoViaManager.getProduct("vip");
                if (loaded != null) {
                    getViewModel().loadDiscountPlans(loaded);
                }
            };
            MivoViaManager.queryProducts();
        } else {
            getViewModel().loadDiscountPlans(product);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == getBinding().btnBuy) {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.EnterPro_Click, getLogTag());
            if (getViewModel().discountPlan == null) {
                MivoViaManager.queryProducts();
                ToastHelper.showToastResource(R.string.getPriceFailed);
                return;
            }
            MivoViaManager.purchase(getHostActivity(), getViewModel().discountPlan);
        }
    }
}
