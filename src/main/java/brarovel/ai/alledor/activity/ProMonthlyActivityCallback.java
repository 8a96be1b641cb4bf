package brarovel.ai.alledor.activity;

import a8.q_2;

public final class ProMonthlyActivityCallback implements p8.l_2 {

    public final ProMonthlyActivity activity;

    public ProMonthlyActivityCallback(ProMonthlyActivity proMonthlyActivity) {
        this.activity = proMonthlyActivity;
    }

    @Override
    public final Object a(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProMonthlyActivity proMonthlyActivity = this.activity;
        proMonthlyActivity.resultReceived = true;
        A8.e_2.e(C2.b_2.d(proMonthlyActivity), null, new ProMonthlyActivity$a(proMonthlyActivity, booleanValue, null), 3);
        return q_2.a;
    }
}
