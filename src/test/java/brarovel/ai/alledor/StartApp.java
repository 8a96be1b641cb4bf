package brarovel.ai.alledor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.activity.LoadingActivity;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.activity.SplashActivity;
import brarovel.ai.alledor.vm.MainTextViewModel;
import core.ActionGate;
import standin.BackendServer;

/**
 * The README's start command (start.sh), not a test: runs the app under Robolectric as a phone would.
 * With no screen given, MyApp then the launcher SplashActivity, whose signature check stops the process here.
 * With -Dscreen=guide or -Dscreen=main it starts behind the check: the splash's own routing (navigateNext) on a
 * first run or after the guide, then the screen it leads to, whose views are printed and drawn to a PNG. The guide
 * runs the same signature check in its own onCreate, so it refuses too; so does the main screen, whose default text
 * tab runs the check when its page is created. -Dscreen=text (-Dprompt=...) starts behind the text tab's check, at the
 * generate call the tab makes once its checks pass, with the result screen as the calling screen: the loading
 * screen, the stand-in backend (stubs/standin), then the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "");
        System.out.println("MyApp started: " + MyApp.Companion.getContext().getClass().getName());
        String[] landed = {SplashActivity.class.getSimpleName()};
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (landed[0] != null) {
                System.out.println("The process ended in " + landed[0] + "'s signature check (System.exit): this build"
                        + " is not signed with the app's key, so the screen does not open.");
            }
        }));
        if (screen.isEmpty()) {
            System.out.println("Launching " + SplashActivity.class.getName());
            Robolectric.buildActivity(SplashActivity.class).setup();
            ShadowLooper.idleMainLooper();
            landed[0] = null;
            System.out.println("SplashActivity passed its signature check.");
            return;
        }
        if (screen.equals("text")) {
            landed[0] = null;
            Activity from = Robolectric.buildActivity(ResultActivity.class).setup().get();
            show(textToImage((BaseActivity<?, ?>) from, System.getProperty("prompt", "")), screen);
            return;
        }
        ActionGate.update(ActionGate.PrefKeys.guideShown.getValue(), !screen.equals("guide"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.navigateNext();
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        landed[0] = cls.getSimpleName();
        System.out.println("The splash leads to " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        show(activity, screen);
        landed[0] = null;
    }

    /** Prints the screen's views and draws it to target/screen-NAME.png. */
    private static void show(Activity activity, String screen) throws Exception {
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen-" + screen + ".png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
    }

    /** The text tab's generate call behind its checks, through the loading screen and the stand-in backend. */
    private static Activity textToImage(BaseActivity<?, ?> from, String prompt) throws Exception {
        System.out.println("Backend stand-in: " + BackendServer.start().baseUrl() + "; prompt: \"" + prompt + "\"");
        MainTextViewModel.submitGenerate(from, prompt, "1:1", "", "", 1f, false, true, prompt);
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        System.out.println("Screen: " + loading.getClass().getName());
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(loading).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Intent next = shadowOf(loading).getNextStartedActivity();
        if (next == null) {
            return loading;
        }
        Activity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        for (int i = 0; i < 100 && ((ResultActivity) result).getVb().rivPreview.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return result;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
