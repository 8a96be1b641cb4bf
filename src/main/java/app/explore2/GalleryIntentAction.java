/*
 * Kotlin no-argument callback that opens GalleryActivity from a MainImageFragment. It first sets
 * the fragment's needsRefresh flag, then builds an intent with a true boolean extra plus several
 * values copied from the host activity's own intent. A missing string extra is forwarded as null,
 * and a missing int extra as 0.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.content.Intent;

import strings.StringDecoder;
import brarovel.ai.alledor.activity.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GalleryIntentAction implements Function0 {

    public final MainImageFragment fragment;

    public GalleryIntentAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainImageFragment fragment = this.fragment;
        fragment.needsRefresh = true;
        Intent intent = new Intent(fragment.getContext(), GalleryActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getStringExtra(StringDecoder.decode("", "")));
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getStringExtra(StringDecoder.decode("", "")));
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0));
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getStringExtra(StringDecoder.decode("", "")));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
