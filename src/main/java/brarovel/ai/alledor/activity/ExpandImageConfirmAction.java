package brarovel.ai.alledor.activity;

import a8.q_2;

import parser.ResponseParser;

public final class ExpandImageConfirmAction implements p8.l_2 {
    public final ExpandImageActivity activity;
    public final String imagePath;
    public final ResponseParser viewModelState;
    public final String prompt;
    public final String style;

    public ExpandImageConfirmAction(ExpandImageActivity expandImageActivity, String str, ResponseParser responseParser, String str2, String str3) {
        activity = expandImageActivity;
        imagePath = str;
        viewModelState = responseParser;
        prompt = str2;
        style = str3;
    }

    @Override
    public final Object a(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = ExpandImageActivity.MODE;
        ExpandImageActivity expandImageActivity = activity;
        expandImageActivity.getVm().prepareRequest();
        A8.e_2.e(C2.b_2.d(expandImageActivity), null, new ExpandImageTask(expandImageActivity, booleanValue, imagePath, viewModelState, prompt, style, null), 3);
        return q_2.a;
    }
}
