/*
 * Each test starts from AppHost.start's fresh install, so the splash's routing depends only on
 * what the test sets up before launching. startApp launches the launcher activity, idles the main
 * looper long enough for the splash animation to end, then opens the activity the splash started.
 * The third test drives the splash by hand so it can leave before the animation ends. Native
 * graphics mode gives show real pixels to draw into its screenshot.
 */
package co.ralbemex.offrie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.ui.splash.SplashActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the application, then the manifest's launcher activity, whose
 * splash routes on once its animation ends. It is also the README's start command, which prints
 * the visible text of the screen reached and writes its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void startReachesSignInWhenNobodyIsSignedIn() throws Exception {
        Activity reached = startApp();

        assertEquals(LoginActivity.class, reached.getClass());
        show(reached);
    }

    @Test
    public void startReachesMainScreenWhenUserIsSignedIn() throws Exception {
        // Creating the account signs it in, so the splash finds a current user and routes to the
        // main screen.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret123");

        assertEquals(MainActivity.class, startApp().getClass());
    }

    @Test
    public void leavingTheSplashDuringItsAnimationOpensNothing() throws Exception {
        // Resumed, with its logo still animating.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Built by hand rather than with AppHost.open, which would idle the looper for a second
        // and could let the animation run on. This stops right after resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().start().resume().get();

        splash.onBackPressed();
        // Idling the same 3000 ms that startApp allows shows that nothing starts, even after the
        // animation would have ended.
        AppHost.idle(3000);

        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Launches the app and follows the activity that the splash starts once its animation ends. */
    private static Activity startApp() throws Exception {
        Activity splash = AppHost.launch();
        // 3000 ms lets the splash animation finish and start the next activity. If nothing was
        // started, follow throws an AssertionError.
        AppHost.idle(3000);
        return AppHost.follow(splash);
    }

    /** Prints the screen's visible text and writes its screenshot. */
    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectText(root, texts);
        System.out.println("Screen reached: " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // Relies on the decor view having been laid out during AppHost.open's setup, since
        // createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If the target directory is
        // missing, FileOutputStream throws FileNotFoundException.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void collectText(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible. Returning before the
        // recursion skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A field shows its hint in brackets only when its text is empty. For example, an
            // empty email field is listed as its hint inside brackets.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
