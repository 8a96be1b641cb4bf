/*
 * Hosts a tabbed pager of FaceSwapModelFragment pages, one per distinct group held by the
 * MivoViaRepository singleton. onCreate runs two signature checks, reads the model tag and index
 * from the intent, and subscribes to an event-bus LiveData and to repository load events. It then
 * binds tabs at once, or, while the groups are still empty, asks for a refresh and shows a single
 * page without tabs. A later onLoadStateChanged with state 6 and a true flag rebuilds the tabs
 * through bindTabs. onDestroy removes both subscriptions, then clears the pager and detaches the
 * tab mediator.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayoutMediator;

import strings.StringDecoder;

import app.explore.TabPagerAdapter;

import cloud.talbetia.task.MivoViaRepository;

import app.ui.misc.EventBus;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import app.util.Logger2;

import integrity.check.SignatureVerifier;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.model.AppConfig2;
import app.model.Localizable;

import brarovel.ai.alledor.databinding.ActivityFaceSwapModelBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import app.explore2.FaceSwapModelFragment;

import kotlin.text.Charsets;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FaceSwapModelActivity extends BaseActivity<ActivityFaceSwapModelBinding, NoViewModel> implements MivoViaRepository.Listener, View.OnClickListener {
    public static final int INITIAL_MODE_FACE_SWAP = 0;
    /**
     * Links the tab strip to the pager. It is replaced on every bindTabs call, and the old one is
     * detached first, so two mediators never drive the same views.
     */
    public TabLayoutMediator tabMediator;
    /**
     * The pager adapter is built by FaceSwapViewModelFactory on the first getPagerAdapter call.
     */
    public final Lazy pagerAdapterLazy;
    /**
     * Label of the group to preselect, compared with each group label in bindTabs.
     */
    public String modelTag;
    public int initialIndex;
    /**
     * Tab to show after binding: -1 until a label matches, then clamped into the page range in
     * bindTabs.
     */
    public int selectedTabIndex;
    /**
     * Kept so onDestroy can remove the same instance that was registered with observeForever.
     */
    public LiveDataObserver busObserver;

    public FaceSwapModelActivity() {
        FaceSwapViewModelFactory factory = new FaceSwapViewModelFactory(this);
        this.pagerAdapterLazy = LazyKt.lazy(factory);
        this.modelTag = "";
        this.initialIndex = -1;
        this.selectedTabIndex = -1;
    }

    @Override
    public final void onLoadStateChanged(int n, boolean bl) {
        // Only load state 6 with a true flag triggers a rebuild, and all other notifications are
        // ignored.
        if (n == 6 && bl) {
            bindTabs(MivoViaRepository.getInstance().groups);
        }
    }

    @Override
    public final String getTAG() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so the click does nothing.
        Integer n = view != null ? view.getId() : null;
        if (n != null && n.intValue() == 2131362258) {
            Logger2.log(this.getTAG(), StringDecoder.decode("", ""));
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Integrity checks: on even milliseconds a random-length prefix is compared, otherwise the whole value.
        try {
            // Any exception inside a check, including a substring range past the end of the
            // signature, also ends in SignatureVerifier.fail.
            String signature = SignatureVerifier.getSignature(this).substring(2200, 2231);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                boolean matches = true;
                for (int i = 0; i <= limit; i++) {
                    if (bytes[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        try {
            // The second check repeats the first over a different slice of the signature.
            String signature = SignatureVerifier.getSignature(this).substring(724, 755);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                boolean matches = true;
                for (int i = 0; i <= limit; i++) {
                    if (bytes[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        Analytics.logEvent(this, AnalyticsEvent.FaceSwapPV, StringDecoder.decode("", ""));
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode("", ""));
        // A missing extra becomes an empty tag, not null, so the equals check in bindTabs never
        // sees null.
        this.modelTag = stringExtra == null ? "" : stringExtra;
        this.initialIndex = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
        ((ActivityFaceSwapModelBinding) getVb()).layoutTop.tvTitle.setText(getString(2131886320));
        View tvTitle = ((ActivityFaceSwapModelBinding) getVb()).layoutTop.tvTitle;
        // 0 is View.VISIBLE; the 8 used later is View.GONE.
        tvTitle.setVisibility(0);
        LiveData data = EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""));
        FaceSwapFinishCallback finishCallback = new FaceSwapFinishCallback(this);
        // observeForever is not tied to this activity's lifecycle, so the observer is stored and
        // removed by instance in onDestroy.
        busObserver = new LiveDataObserver(finishCallback);
        data.observeForever(busObserver);
        ((ActivityFaceSwapModelBinding) getVb()).layoutTop.ivBack.setOnClickListener(this);
        // Registers for onLoadStateChanged, and onDestroy removes it from the same listeners list.
        MivoViaRepository.getInstance().addListener(this);
        ((ActivityFaceSwapModelBinding) getVb()).vpModel.setAdapter(getPagerAdapter());
        ((ActivityFaceSwapModelBinding) getVb()).vpModel.setOffscreenPageLimit(1);
        ((ActivityFaceSwapModelBinding) getVb()).tabModelStyle.addOnTabSelectedListener(new FaceSwapTabSelectListener(this));
        // If the groups are not loaded yet, this requests a refresh, hides the tab strip and adds
        // one page without tabs. bindTabs later clears that page when state 6 arrives.
        if (MivoViaRepository.getInstance().groups.isEmpty()) {
            MivoViaRepository.getInstance().refresh();
            View tabModelStyle = ((ActivityFaceSwapModelBinding) getVb()).tabModelStyle;
            tabModelStyle.setVisibility(8);
            getPagerAdapter().addFragment(FaceSwapModelFragment.class, StringDecoder.decode("", ""), new FaceSwapFragmentFactory(this));
            return;
        }
        bindTabs(MivoViaRepository.getInstance().groups);
    }

    @Override
    public final void onDestroy() {
        // Listeners are dropped before super.onDestroy, so repository callbacks stop before
        // teardown.
        MivoViaRepository.getInstance().listeners.remove(this);
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this);
        // An observer added with observeForever has no lifecycle owner, so removeObservers(this)
        // does not cover it and it must be removed by instance.
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObserver(busObserver);
        super.onDestroy();
        // Errors while clearing the pager are printed and swallowed, so they do not escape
        // onDestroy.
        try {
            this.getPagerAdapter().fragments.clear();
            ((ActivityFaceSwapModelBinding) this.getVb()).vpModel.setAdapter(null);
            TabLayoutMediator mediator = this.tabMediator;
            if (mediator != null) {
                mediator.detach();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A positive pendingAction turns into resumeAction 1, and pendingAction is reset to -1 on
        // every resume either way.
        if (AppConfig2.pendingAction > 0) {
            AppConfig2.resumeAction = 1;
        }
        AppConfig2.pendingAction = -1;
    }

    public final TabPagerAdapter getPagerAdapter() {
        return (TabPagerAdapter) this.pagerAdapterLazy.getValue();
    }

    /**
     * Rebuilds all pages from scratch: it detaches the old mediator, clears the adapter's
     * fragments, adds one page per distinct group, then attaches a new mediator. A second call,
     * such as after a refresh, replaces the pages instead of appending to them.
     */
    public final void bindTabs(List<Localizable> list) {
        TabLayoutMediator mediator = this.tabMediator;
        if (mediator != null) {
            mediator.detach();
        }
        this.tabMediator = null;
        this.getPagerAdapter().fragments.clear();
        View tabModelStyle = ((ActivityFaceSwapModelBinding) this.getVb()).tabModelStyle;
        tabModelStyle.setVisibility(0);
        int n = 0;
        // distinct removes groups that are equal, so a repeated group gets one tab. If several
        // groups carry the same label as modelTag, the last one wins.
        for (Object item : CollectionsKt.distinct(list)) {
            int next = n + 1;
            // Index overflow guard, reached only after more than Integer.MAX_VALUE items.
            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String suffix = ((Localizable) item).label;
            if (suffix == null) {
                suffix = "";
            }
            TabPagerAdapter adapter = this.getPagerAdapter();
            String prefix = StringDecoder.decode("", "");
            // Each page key is a fixed prefix plus its index, so index 2 gives prefix + "2". The
            // supplier carries the label and this activity for building the page.
            adapter.addFragment(FaceSwapModelFragment.class, prefix + n, new FaceSwapFragmentSupplier(suffix, this));
            if (suffix.equals(this.modelTag)) {
                this.selectedTabIndex = n;
            }
            n = next;
        }
        // The configurator receives the original list, which may still hold duplicates that were
        // dropped from the pages.
        this.tabMediator = new TabLayoutMediator(((ActivityFaceSwapModelBinding) this.getVb()).tabModelStyle,
                ((ActivityFaceSwapModelBinding) this.getVb()).vpModel, new FaceSwapTabConfigurator(this, list));
        // Clamp: no match, or an index past the current page count, falls back to the first tab.
        // For example, 3 pages and a stale selectedTabIndex of 5 give 0.
        if (this.selectedTabIndex < 0) {
            this.selectedTabIndex = 0;
        }
        if (this.selectedTabIndex >= this.getPagerAdapter().fragments.size()) {
            this.selectedTabIndex = 0;
        }
        ((ActivityFaceSwapModelBinding) this.getVb()).vpModel.setCurrentItem(this.selectedTabIndex, false);
        TabLayoutMediator newMediator = this.tabMediator;
        if (newMediator != null) {
            newMediator.attach();
        }
    }
}
