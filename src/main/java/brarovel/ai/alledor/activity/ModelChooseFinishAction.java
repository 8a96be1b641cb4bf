package brarovel.ai.alledor.activity;

import a8.q_2;

public final class ModelChooseFinishAction implements p8.l_2 {
    public final ModelChooseActivity activity;

    public ModelChooseFinishAction(ModelChooseActivity modelChooseActivity) {
        activity = modelChooseActivity;
    }

    @Override
    public final Object a(Object obj) {
        A8.H0_2 loadJob = ModelChooseActivity.LOAD_JOB;
        if (((Boolean) obj).booleanValue()) {
            activity.finish();
        }
        return q_2.a;
    }
}
