package com.ellaro.rosie.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts the app as a phone would (the manifest's Application, then the launcher activity
 * or the activity that -Dstart.link resolves to), follows the screens it opens, and plays -Dstart.actions. After each
 * step it prints the screen and writes target/start/NN-step.png. Not a test: run it by name with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    private static final long SETTLE_MS = 500;

    /** The app's activities, bottom to top, with the request code each was started for (-1: none). */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;
    private PackageManager pm;
    private int step;
    private String lastToast;
    /** Log tags printed with each step: tracked events, and the calls between native code and JavaScript. */
    private static final List<String> LOG_TAGS = java.util.Arrays.asList("BigBrother", "ReactNativeJS");
    private int logsShown;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
        System.out.println("application: " + app.getClass().getName());
        File[] old = new File("target/start").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        // StartsAtBackend (robolectric.properties) started the backend stand-in and pointed the app at it, on Wi-Fi,
        // as the Application started, as after a tester chose the environment in the developer options and restarted it
        BackendServer backend = StartsAtBackend.server;
        System.out.println("backend: " + backend.baseUrl());
        try {
            String link = System.getProperty("start.link", "").trim();
            Intent intent;
            if (link.isEmpty()) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                List<ResolveInfo> launchers = pm.queryIntentActivities(intent, 0);
                check(!launchers.isEmpty(), "no launcher activity in the manifest (ACTION_MAIN + CATEGORY_LAUNCHER)");
                intent.setPackage(null).setComponent(new ComponentName(app.getPackageName(), launchers.get(0).activityInfo.name))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ResolveInfo handler = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                check(handler != null, "no activity in the manifest handles " + link);
                intent.setComponent(new ComponentName(app.getPackageName(), handler.activityInfo.name));
            }
            open(intent, -1);
            settle(SETTLE_MS);
            show("start");
            for (String action : System.getProperty("start.actions", "").split(";")) {
                if (!action.trim().isEmpty()) {
                    play(action.trim());
                    show(action.trim());
                }
            }
        } finally {
            backend.stop();
        }
    }

    private void play(String action) throws Exception {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.substring(verb.length()).replaceFirst("^:", "");
        check(!stack.isEmpty(), "no activity left for " + action);
        switch (verb) {
            case "tap": {
                View view = find(arg, null);
                check(view != null, "no view shown with id " + arg);
                clickable(view).performClick();
                break;
            }
            case "text": {
                View view = find(null, arg);
                check(view != null, "no view shown with text " + arg);
                clickable(view).performClick();
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                check(eq > 0, "type:<id>=<text> expected: " + action);
                View view = find(arg.substring(0, eq), null);
                check(view instanceof EditText, "no text field shown with id " + arg.substring(0, eq));
                view.requestFocus();
                ((EditText) view).setText(arg.substring(eq + 1));
                break;
            }
            case "back": {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            }
            case "wait":
                settle(Long.parseLong(arg));
                return;
            case "js": {
                // the call the JavaScript would make into a native module of the app's React host
                int eq = arg.indexOf('=');
                String target = eq < 0 ? arg : arg.substring(0, eq);
                int dot = target.lastIndexOf('.');
                check(dot > 0, "js:<Module>.<method>=<JSON args> expected: " + action);
                ReactContext context = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
                        .getCurrentReactContext();
                check(context != null, "no React context yet for " + action);
                CompletableFuture<String> answer = JsRuntimeStandIn.call(context, target.substring(0, dot),
                        target.substring(dot + 1), eq < 0 ? "[]" : arg.substring(eq + 1));
                settle(SETTLE_MS);
                System.out.println("js: " + target + " -> " + (answer.isDone() ? answer.get() : "(no answer yet)"));
                return;
            }
            default:
                check(false, "unknown action: " + action
                        + " (tap:<id>, text:<text>, type:<id>=<text>, back, wait:<ms>, js:<Module>.<method>=<JSON args>)");
        }
        settle(SETTLE_MS);
    }

    /** Runs the main looper in step with real time (background threads run meanwhile) and follows the activities. */
    private void settle(long ms) throws Exception {
        long last = System.nanoTime();
        long end = last + ms * 1_000_000;
        do {
            Thread.sleep(5);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            follow();
        } while (last < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Opens the activities the app started and closes the ones that finished. */
    private void follow() throws Exception {
        for (ShadowActivity.IntentForResult started; (started = nextStarted()) != null; ) {
            open(started.intent, started.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            ActivityController<? extends Activity> closed = stack.remove(i);
            int requestCode = requestCodes.remove(i);
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                closed.pause();
                back.restart();
                if (requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(back.get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                back.resume();
            }
            closed.stop().destroy();
            System.out.println("  <- finished " + activity.getClass().getName());
            if (stack.isEmpty()) {
                System.out.println("  app closed: no activity left");
            }
        }
    }

    private ShadowActivity.IntentForResult nextStarted() {
        return stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
    }

    /** Starts the activity that the intent names or resolves to in the manifest, on top of the stack. */
    private void open(Intent intent, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo handler = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            component = handler == null ? null : new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("  -> started outside the app: " + intent.toUri(Intent.URI_INTENT_SCHEME));
            return;
        }
        ActivityInfo info;
        try {
            info = pm.getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("ActivityNotFoundException: " + component.getClassName() + " is not in the manifest");
        }
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        System.out.println("  -> start " + name);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.add(requestCode);
        if (below != null) {
            below.stop();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Window roots on screen, topmost first: showing dialogs, then the foreground activity's decor. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (!stack.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The first shown view with the id name, or the first shown TextView with the text. */
    private View find(String idName, String text) {
        int id = idName == null ? 0 : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        check(idName == null || id != 0, "no id named " + idName + " in the resources");
        for (View root : roots()) {
            for (View view : shown(root, new ArrayList<>())) {
                if (idName != null ? view.getId() == id
                        : view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The view, or its nearest clickable parent when it is not clickable itself (a text in a list row). */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
        }
        return view;
    }

    private static List<View> shown(View view, List<View> out) {
        if (view.getVisibility() == View.VISIBLE) {
            out.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    private void show(String what) throws Exception {
        String name = String.format("%02d-%s", step++, what.replaceAll("[^A-Za-z0-9_.=-]", "_"));
        System.out.println("== " + name);
        if (stack.isEmpty()) {
            System.out.println("activity: none (app closed)");
            return;
        }
        Activity activity = top();
        System.out.println("activity: " + activity.getClass().getName());
        List<String> fragments = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : AppOnBackend.fragments((FragmentActivity) activity, Fragment.class)) {
                if (fragment.isVisible()) {
                    fragments.add(fragment.getClass().getName());
                }
            }
        }
        System.out.println("fragments: " + String.join(", ", fragments));
        System.out.println("screen:");
        List<View> roots = roots();
        for (int r = roots.size() - 1; r >= 0; r--) {
            for (View view : shown(roots.get(r), new ArrayList<>())) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    if (textView.getText().length() > 0) {
                        System.out.println("    " + textView.getText());
                    } else if (textView instanceof EditText && textView.getHint() != null) {
                        System.out.println("    (" + textView.getHint() + ")");
                    }
                }
            }
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logsShown; i < logs.size(); i++) {
            if (LOG_TAGS.contains(logs.get(i).tag)) {
                System.out.println("log " + logs.get(i).tag + ": " + logs.get(i).msg);
            }
        }
        logsShown = logs.size();
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
        }
        lastToast = toast;
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot(roots).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    /** The activity's window with the dialogs over it (a 1080x1920 layout where a window has no size). */
    private static Bitmap screenshot(List<View> roots) {
        View decor = roots.get(roots.size() - 1);
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (int r = roots.size() - 2; r >= 0; r--) {
            View dialog = roots.get(r);
            if (dialog.getWidth() == 0 || dialog.getHeight() == 0) {
                dialog.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
                dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            }
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            System.out.println("FAILED: " + message);
            throw new AssertionError(message);
        }
    }
}
