/*
 * Checks at runtime that the app's signing certificate matches a fixed value and ends the process
 * when it does not. getSignature first looks by reflection at the package manager's "mPM" field
 * and gives up with an empty string if that object is a proxy. It also returns empty unless the
 * application class's simple name is "MyApp" and none of its superclasses below
 * android.app.Application has "Killer" in its name. Otherwise it returns the first signature as
 * text. verifySignature cuts a fixed slice from that text and compares it with a constant; a
 * mismatch or any exception calls fail, and attach simply forwards to verifySignature.
 */
package integrity.check;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.random.Random;
import kotlin.text.Charsets;

import kotlin.random.RandomKt;

public final class SignatureVerifier {
    /**
     * Seeded from the clock at class load; verifySignature uses it to pick how many leading bytes
     * to compare.
     */
    public static final Random random = RandomKt.Random(System.currentTimeMillis());

    public static final void fail() {
        // Exit status 0; the throw below is reached only if exit were to return, so callers can
        // treat fail as never completing.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public static final String getSignature(AppCompatActivity context) {
        String signature = "";
        try {
            // If the concrete PackageManager class has no such field, the exception is printed and
            // the code falls through to the application-class checks rather than failing here.
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j…s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            // Give up when the package manager has been replaced by a proxy
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return signature;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                return signature;
            }
        }
        try {
            Context applicationContext = context.getApplicationContext();
            // Any other application class name skips this block and reaches the final return of
            // "", which verifySignature then rejects.
            if (applicationContext.getClass().getSimpleName().equals("MyApp")) {
                // Walks up the hierarchy and stops at android.app.Application or at the top of the
                // chain, whichever comes first.
                for (Class cls = applicationContext.getClass().getSuperclass(); cls != null && !cls.getName().equals("android.app.Application"); cls = cls.getSuperclass()) {
                    if (StringsKt.contains(cls.getName(), "Killer", false)) {
                        return signature;
                    }
                }
                try {
                    // Only the first certificate is read; toCharsString gives its hex text, and
                    // the slice taken later indexes into that text.
                    signature = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
                    Intrinsics.checkNotNullExpressionValue(signature, "{\n            @SuppressL…toCharsString()\n        }");
                    return signature;
                } catch (PackageManager.NameNotFoundException e) {
                    return "";
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /** The signature check, as the screens' start and restore hooks call it. */
    public static final void attach(AppCompatActivity context) {
        verifySignature(context);
    }

    public static final void verifySignature(AppCompatActivity context) {
        try {
            // Yields 31 characters; a shorter string, including the empty string returned on any
            // failed check, throws here and ends in the catch below, which calls fail.
            String sig = getSignature(context).substring(590, 621);
            Intrinsics.checkNotNullExpressionValue(sig, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = sig.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Same length as the slice, 31 bytes, so index-by-index comparison below stays in
            // bounds.
            byte[] bytes2 = "416e64726f69643110300e060355040".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // The clock's parity chooses between a partial comparison of a random prefix and a
            // full array comparison.
            if (System.currentTimeMillis() % 2 == 0) {
                Random random = SignatureVerifier.random;
                // bytes.length / 2 is 15 and the upper bound is exclusive, so lastIndex is 0 to 14
                // and indices 0 through lastIndex are compared; for lastIndex 3, bytes 0 to 3 are
                // checked.
                int lastIndex = random.nextInt(0, bytes.length / 2);
                int result = 0;
                int index = 0;
                while (true) {
                    if (index > lastIndex) {
                        // 134217728 equals 0x8000000, so the XOR test below gives zero only when
                        // every compared byte matched.
                        result = 134217728;
                        break;
                    } else if (bytes[index] != bytes2[index]) {
                        // Any value other than 0x8000000 makes the XOR nonzero; 16 is chosen on
                        // the first differing byte.
                        result = 16;
                        break;
                    } else {
                        index++;
                    }
                }
                if ((result ^ 0x8000000) != 0) {
                    fail();
                    throw null;
                }
                return;
            }
            // The other branch requires every byte of the slice to match.
            if (!Arrays.equals(bytes2, bytes)) {
                fail();
                throw null;
            }
        } catch (Exception e) {
            // Any exception, including the out-of-range substring, ends the process as well.
            e.printStackTrace();
            fail();
            throw null;
        }
    }
}
