package brarovel.ai.alledor.activity;

import android.os.Bundle;

import strings.StringDecoder;

import brarovel.ai.alledor.databinding.ActivityFaceSwapHelpBinding;
import brarovel.ai.alledor.vm.NoViewModel;

/** The face swap help page opened from the model choice screen; its back button closes it. */
public final class FaceSwapHelpActivity extends BaseActivity<ActivityFaceSwapHelpBinding, NoViewModel> {

    @Override
    public final String getTAG() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getVb().layoutTop.ivBack.setOnClickListener(new FaceSwapHelpClickListener(this, 0));
    }
}
