/*
 * Encrypts an empty JSON object four times and checks that each token cached in
 * TokenUtils.tokenCache under the call's second result is 32 characters long.
 */
package a.bd.jniutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token of each signed request: its first half is the AES key, its second the IV. */
@RunWith(RobolectricTestRunner.class)
public class TokenUtilsTest {

    @Test
    public void eachTokensKeyIsDrawnFromMoreThanHexDigits() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String token = TokenUtils.tokenCache.get(TokenUtils.encrypt(context, "{}").getSecond());
            assertEquals(32, token.length());
            keys.append(token, 0, 16);
        }
        // Across the 64 joined key characters, one character outside 0-9 and a-f is enough to
        // pass; the joined keys become the failure message.
        assertFalse(keys.toString(), keys.toString().matches("[0-9a-f]*"));
    }
}
