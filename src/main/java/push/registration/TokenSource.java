package push.registration;

import t4.D_2;

public interface TokenSource {
    D_2 getToken();

    D_2 getId();
}
