/*
 * Builds a FaceModelFragment for one style group on the result screen. The bundle carries the
 * group's label and a DisplayOptions to preselect. That is the activity's selectedModel if set;
 * otherwise it is the model findModel picks from the activity's styleId and groupId and the style
 * list given at construction. Values are read when invoke runs, so a later selection affects
 * fragments built after it.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import strings.StringDecoder;
import app.explore2.FaceModelFragment;
import app.model.DisplayOptions;
import app.model.Localizable;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultStyleFragmentFactory implements Function0 {
    public final Localizable group;
    public final ResultActivity activity;
    public final List styleList;

    public ResultStyleFragmentFactory(Localizable localizable, ResultActivity resultActivity, List list) {
        this.group = localizable;
        this.activity = resultActivity;
        this.styleList = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HashMap<Integer, String> hashMap = ResultActivity.labelMap;
        String groupName = this.group.label;
        ResultActivity resultActivity = this.activity;
        DisplayOptions selected = resultActivity.selectedModel;
        DisplayOptions defaultOptions = selected == null ? resultActivity.findModel(resultActivity.styleId, resultActivity.groupId, this.styleList) : selected;
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Fragment faceModelFragment = new FaceModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), groupName);
        // putSerializable relies on DisplayOptions being Serializable so the bundle can hold it.
        bundle.putSerializable(StringDecoder.decode("", ""), defaultOptions);
        faceModelFragment.setArguments(bundle);
        return faceModelFragment;
    }
}
