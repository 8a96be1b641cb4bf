package brarovel.ai.alledor.activity;

import a8.q_2;

public final class NoOpErrorHandler implements p8.p_2 {
    @Override
    public final Object j(Object obj, Object obj2) {
        return q_2.a;
    }
}
