package com.evritor.community.launch;

import android.content.pm.PackageManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher under Robolectric (headless), at a phone's size, and works through the arguments as
 * a person at the phone (see Phone.step): "id" taps the view with that id, "id=text" types into it, "t:TEXT" taps the
 * shown view whose text contains TEXT, "back" presses back, "wait" lets the network answer. After each step it prints
 * the toasts and field errors, and the view tree of the topmost window, whose picture goes to target/screens. The stub
 * server is started in the same JVM unless -Doplus.server points elsewhere.
 * Run: mvn -q test-compile exec:exec@run-app -Dapp.args="btn_login ..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Phone.Player.class, Phone.Back.class})
public class AppLauncher {
    public static void main(String[] args) {
        System.setProperty("app.args", String.join(" ", args));
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        System.exit(core.run(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    /** Before the app's Application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("oplus.server") == null) StubServer.ensureStarted();
    }

    @Test
    public void run() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // the person at the device allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Phone phone = new Phone();
        phone.startApp();
        for (int i = 0; i < 4; i++) phone.settle();
        int shot = 0;
        show(phone, ++shot);
        for (String arg : System.getProperty("app.args", "").trim().split("\\s+")) {
            if (arg.isEmpty()) continue;
            System.out.println("> " + arg);
            try {
                phone.step(arg);
            } catch (AssertionError e) {
                System.out.println(e.getMessage());
            }
            show(phone, ++shot);
        }
    }

    private static void show(Phone phone, int shot) throws Exception {
        for (String m : phone.messages()) System.out.println(m);
        File file = phone.show(new File("target/screens"), shot);
        System.out.println("picture: " + file);
    }
}
