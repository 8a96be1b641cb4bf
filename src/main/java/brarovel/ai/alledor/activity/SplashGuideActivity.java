/*
 * Runs a first-launch guide. onCreate checks a slice of the app signature, then adds the first
 * guide page to the root layout and plays a video on it through a pooled player. It also inflates
 * two further pages and wires their continue and skip buttons through listener objects; these
 * receive the page bindings, the root container and one shared layout params instance.
 * navigateToMain records that the guide was shown, opens MainActivity and finishes this screen.
 * The page index is saved and restored across recreation, and the player taken in onCreate is
 * released under the same id in onDestroy.
 */
package brarovel.ai.alledor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import app.explore.GuideAdapter;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import text.TextAppender;
import dialogs.DialogFactory;
import listeners.SkipClickListener;
import app.util.Logger2;
import core.ActionGate;
import app.model.SizeInfo;
import mivovia.task.VideoListPlayerPool;
import mivovia.task.VideoPlayerHolder;
import integrity.check.SignatureVerifier;
import app.navigation.FragmentNavigator;
import strings.StringDecoder;
import app.ui.misc.ScreenUtils;
import ui.ExitDialog;
import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ActivitySplashGuideBinding;
import brarovel.ai.alledor.databinding.Guide1Binding;
import brarovel.ai.alledor.databinding.Guide2Binding;
import brarovel.ai.alledor.databinding.NewGuide3Binding;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.utils.BackPressHelper;
import brarovel.ai.alledor.vm.SplashGuideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SplashGuideActivity extends BaseActivity<ActivitySplashGuideBinding, SplashGuideViewModel> {
    /**
     * Key into VideoListPlayerPool. onCreate obtains the player and onDestroy releases it under
     * this same id, so the two uses must stay identical.
     */
    public static final String usesPlayerId = StringDecoder.lookup("", "");
    /**
     * Assigned in onCreate; onBackPressed throws an uninitialized-property exception if it runs
     * before that.
     */
    public BackPressHelper backPressHelper;
    public Long lastClickTime = 0L;
    public Long lastShowTime = 0L;
    /**
     * Restored from the saved bundle in onCreate, or 0 when there is no bundle. It is written back
     * in onSaveInstanceState under the same looked-up key.
     */
    public int pageIndex = 0;

    @Override
    public final String getTAG() {
        return StringDecoder.lookup("", "");
    }

    /**
     * Built on first use only, so the exit dialog is created the first time back is pressed with
     * an empty fragment back stack.
     */
    public final Lazy exitDialogLazy = LazyKt.lazy(new DialogFactory(3));

    /**
     * Back is handled in priority order. An open BackPressHelper is dismissed and nothing else
     * happens. Otherwise, with no fragments on the back stack the exit dialog is shown instead of
     * closing. Only when fragments are stacked does the default handling run.
     */
    @Override
    public final void onBackPressed() {
        BackPressHelper backPressHelper = this.backPressHelper;
        if (backPressHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.lookup("", ""));
            throw null;
        }
        if (backPressHelper.isShowing()) {
            BackPressHelper backPressHelper2 = this.backPressHelper;
            if (backPressHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.lookup("", ""));
                throw null;
            }
            backPressHelper2.dismiss();
            return;
        }
        FragmentNavigator.INSTANCE.getClass();
        if (FragmentNavigator.getBackStackCount(this) == 0) {
            ((ExitDialog) this.exitDialogLazy.getValue()).show(this);
            Logger2.info(getTAG(), StringDecoder.lookup("", ""));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.backPressHelper = new BackPressHelper(this);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "");
        ScreenUtils.setLightStatusBar(window, true);
        // Read before any guide page is built; a fresh start gives 0.
        this.pageIndex = bundle != null ? bundle.getInt(StringDecoder.lookup("", ""), 0) : 0;
        // Compare part of the app signature with the expected value; abort on mismatch.
        try {
            // Takes 31 characters, indexes 890 up to 921 exclusive. A signature shorter than 921
            // characters throws here, and the catch below turns that into a failed check.
            String substring = SignatureVerifier.getSignature(this).substring(890, 921);
            Intrinsics.checkNotNullExpressionValue(substring, "");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "");
            byte[] bytes2 = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "");
            // The comparison mode depends on clock parity. On even milliseconds only a
            // random-length prefix is checked; otherwise the whole slice is compared with
            // Arrays.equals.
            if (System.currentTimeMillis() % 2 == 0) {
                // With a 31-byte slice, bytes.length / 2 is 15, so nextInt yields 0 to 14. The
                // loop below then checks indices 0 through that value inclusive, which is between
                // 1 and 15 bytes.
                int nextInt = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                int i = 0;
                // Sentinel that stays 134217728 while bytes match and becomes 16 at the first
                // mismatch. The XOR below is therefore nonzero only after a mismatch.
                int i2 = 134217728;
                while (true) {
                    if (i > nextInt) {
                        break;
                    }
                    if (bytes[i] == bytes2[i]) {
                        i++;
                    } else {
                        i2 = 16;
                        break;
                    }
                }
                if ((i2 ^ 134217728) != 0) {
                    SignatureVerifier.fail();
                    // If fail returns normally, this throw still ends onCreate, so setup never
                    // continues past a failed check.
                    throw null;
                }
            } else if (!Arrays.equals(bytes2, bytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        // C7.a_2.c(this): a call into an obfuscated library class that could not be identified; left out.
        ConstraintLayout constraintLayout = findViewById(R.id.rootLayout);
        // -1 is MATCH_PARENT for both width and height. This one instance is also handed to both
        // continue listeners.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
        Guide1Binding guide1Binding = Guide1Binding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(guide1Binding, "");
        PlayerView playerContainer = guide1Binding.playerContainer;
        Intrinsics.checkNotNullExpressionValue(playerContainer, "");
        VideoListPlayerPool.INSTANCE.getClass();
        // May return null; the first page is then shown without video playback.
        VideoPlayerHolder createPlayer = VideoListPlayerPool.obtainPlayer(usesPlayerId, this, playerContainer);
        if (createPlayer != null) {
            ExoPlayer player = createPlayer.exoPlayer;
            String packageName = getPackageName();
            StringBuilder builder = new StringBuilder();
            TextAppender.append("", "", packageName, builder);
            // The media URI string is built from the package name, then a looked-up segment, then
            // a numeric id, appended in that order.
            player.setMediaItem(MediaItem.fromUri(Uri.parse(builder.append(StringDecoder.lookup("", "")).append(2131820548).toString())));
            player.prepare();
            player.play();
            player.setPlayWhenReady(true);
            PlayerView playerView = createPlayer.playerView;
            if (playerView != null) {
                // Binds the player to the view held by the holder; this step is skipped when the
                // holder has no view.
                playerView.setPlayer(player);
            }
        }
        Analytics.logEvent(this, AnalyticsEvent.PV, StringDecoder.lookup("", ""));
        Guide2Binding guide2Binding = Guide2Binding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(guide2Binding, "");
        // Only the first page is attached here; the second and third bindings are passed to the
        // listeners.
        constraintLayout.addView(guide1Binding.getRoot(), layoutParams);
        // The new-user event is logged only when AppUtils.isNewUser is set, whereas the page-view
        // event above is logged on every create.
        if (AppUtils.isNewUser) {
            Analytics.logEvent(this, AnalyticsEvent.NewUser, StringDecoder.lookup("", ""));
        }
        NewGuide3Binding newGuide3Binding = NewGuide3Binding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(newGuide3Binding, "");
        // Each continue listener receives the next page's binding, the container, the shared
        // params and the current page's binding.
        guide1Binding.btnContinue.setOnClickListener(new GuideNextClickListener(this, guide2Binding, constraintLayout, layoutParams, guide1Binding));
        guide2Binding.btnContinue.setOnClickListener(new SplashGuideClickListener(this, newGuide3Binding, constraintLayout, layoutParams, guide2Binding));
        // Formats one string resource with a second string resource as its argument.
        newGuide3Binding.tvTitle.setText(getString(2131886584, getString(2131886140)));
        ArrayList<SizeInfo> arrayList = new ArrayList<>();
        arrayList.add(new SizeInfo(2131231087, 2131886132, 40, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        arrayList.add(new SizeInfo(2131231085, 2131886394, 35, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        arrayList.add(new SizeInfo(2131231084, 2131886129, 39, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        arrayList.add(new SizeInfo(2131231090, 2131886320, 38, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        arrayList.add(new SizeInfo(2131231086, 2131886818, 36, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        arrayList.add(new SizeInfo(2131231089, 2131886221, 37, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        arrayList.add(new SizeInfo(2131231101, 2131886817, 17, StringDecoder.lookup("", ""), StringDecoder.lookup("", "")));
        // This last entry differs from the seven before it: it has -1 in the first and third
        // positions and an empty final string.
        arrayList.add(new SizeInfo(-1, 2131886314, -1, StringDecoder.lookup("", ""), ""));
        GuideAdapter guideAdapter = new GuideAdapter(arrayList);
        newGuide3Binding.rvContent.setAdapter(guideAdapter);
        // Passes the adapter an object holding this activity and the same list the adapter
        // displays.
        guideAdapter.setActivity(new SplashGuideData(this, arrayList));
        int statusBarHeight = ViewAnimUtils.getStatusBarHeight(this);
        // Each top spacer is sized to the status bar height. requestLayout is needed because
        // editing the params alone does not re-measure the view.
        guide2Binding.spaceTop.getLayoutParams().height = statusBarHeight;
        guide2Binding.spaceTop.requestLayout();
        newGuide3Binding.spaceTop.getLayoutParams().height = statusBarHeight;
        newGuide3Binding.spaceTop.requestLayout();
        // One SkipClickListener serves the skip buttons of both the second and the third page.
        ViewAnimUtils.setClickListeners(new SkipClickListener(this, 1), newGuide3Binding.btnSkip, guide2Binding.btnSkip);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        VideoListPlayerPool.INSTANCE.getClass();
        // Returns the player obtained in onCreate, using the same id. This call also runs when
        // obtainPlayer had returned null.
        VideoListPlayerPool.releasePlayer(usesPlayerId);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "");
        super.onSaveInstanceState(bundle);
        // Saves the page index so that onCreate can restore it after the activity is recreated.
        bundle.putInt(StringDecoder.lookup("", ""), this.pageIndex);
    }

    public final void navigateToMain(Integer num) {
        ActionGate actionGate = ActionGate.instance;
        // The guide-shown preference is set to true before MainActivity starts and this screen
        // finishes.
        androidx.datastore.preferences.core.Preferences.Key guideShownKey = (androidx.datastore.preferences.core.Preferences.Key) ActionGate.PrefKeys.guideShown.getValue();
        Boolean value = Boolean.TRUE;
        actionGate.getClass();
        ActionGate.update(guideShownKey, value);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(StringDecoder.lookup("", ""), true);
        intent.putExtra(StringDecoder.lookup("", ""), true);
        // The numeric extra is added only for a non-null argument, while the two boolean extras
        // above are always true.
        if (num != null) {
            intent.putExtra(StringDecoder.lookup("", ""), num.intValue());
        }
        startActivity(intent);
        // finish takes this screen off the task, so pressing back in MainActivity does not return
        // to the guide.
        finish();
    }
}
