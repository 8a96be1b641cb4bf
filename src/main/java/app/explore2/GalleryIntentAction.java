package app.explore2;

import android.content.Intent;

import strings.StringDecoder;
import brarovel.ai.alledor.activity.GalleryActivity;

public final class GalleryIntentAction implements p8.a_2 {

    public final MainImageFragment fragment;

    public GalleryIntentAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        MainImageFragment fragment = this.fragment;
        fragment.needsRefresh = true;
        Intent intent = new Intent(fragment.J(), GalleryActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getStringExtra(StringDecoder.decode("", "")));
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getStringExtra(StringDecoder.decode("", "")));
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0));
        intent.putExtra(StringDecoder.decode("", ""), fragment.getHostActivity().getIntent().getStringExtra(StringDecoder.decode("", "")));
        fragment.X0(intent);
        return a8.q_2.a;
    }
}
