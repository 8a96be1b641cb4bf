package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.alledor.coroutines.VarArgsHolder;
import app.billing.BillingManager;
import app.billing.MivoViaManager;
import app.model.AppDataStore;
import core.ActionGate;
import brarovel.ai.alledor.vm.ProViewModel;
import push.registration.ManagerTaskWrapper;

/**
 * Pro: a screen's Pro button (the result screen's goPro) opens the Pro screen; behind its signature check, the screen's view model
 * shows the billing stand-in's prices, a buy runs the billing flow and ends unpaid, a restore finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProFlowTest {
    private static List<Purchase> restore(BillingManager manager) {
        List<Purchase> found = new ArrayList<>();
        manager.purchaseListener = (list, code) -> found.addAll(list);
        manager.runWhenReady(new ManagerTaskWrapper(manager, 1));
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    @Test
    public void proScreenOpensShowsPricesAndABuyEndsUnpaid() {
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        main.findViewById(brarovel.ai.alledor.R.id.goPro).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), intent.getComponent().getClassName());

        // ProActivity.onCreate runs the signature check, which refuses this build: begin behind it, with its view model.
        // The first opening queries the products (kept in the manager's cache); the product handler's id is hidden
        // (empty here), so it tells no one; the next opening reads the cached "vip" subscription and shows its plans.
        new ProViewModel(RuntimeEnvironment.getApplication()).updatePrices(true);
        shadowOf(Looper.getMainLooper()).idle();
        ProViewModel vm = new ProViewModel(RuntimeEnvironment.getApplication());
        vm.updatePrices(true);
        VarArgsHolder prices = vm.getLiveData().getValue();
        assertEquals(vm.requestCode, prices.getCode());
        assertEquals("$39.99", prices.getArgs()[1]);
        assertEquals("$7.99", prices.getArgs()[3]);

        // The buy: the billing flow runs and ends with no purchase; nothing to restore; Pro stays off.
        vm.purchase(true, main);
        shadowOf(Looper.getMainLooper()).idle();
        BillingManager manager = MivoViaManager.getManager();
        // The app's purchase callback logs the flow's result (BillingResultLogger): 1 = USER_CANCELED, no purchase.
        assertTrue(ShadowLog.getLogsForTag(BillingManager.TAG).stream().anyMatch(l -> "1 ".equals(l.msg)));
        assertTrue(restore(manager).isEmpty());
        assertFalse(AppDataStore.isPro());
    }

    @Test
    public void aStoredYearlyPriceWithADecimalCommaShowsItsMonthlyPrice() {
        ActionGate.put(ActionGate.PrefKeys.yearlyPriceKey.getValue(), "59,99 €");
        ProViewModel vm = new ProViewModel(RuntimeEnvironment.getApplication());
        List<Object> perMonth = new ArrayList<>();
        vm.getLiveData().observeForever(event -> perMonth.add(event.getArgs()[2]));
        vm.updatePrices(true);
        assertEquals("5.00€", perMonth.get(0));
    }
}
