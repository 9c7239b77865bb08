package com.brivaza.gifmaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.brivaza.gifmaker.ui.activities.HomeActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android does it, shared by the tests and AppHost: a phone's Wi-Fi, the
 * backend stand-in, the main looper, the activities and services that the app starts, and the
 * WeChat app beside it (HostWeChat).
 */
public final class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities covered by another one: their windows don't show. */
    /** Activities started for a result, with the activity that asked for it. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private static final Set<Activity> STOPPED = Collections.newSetFromMap(new WeakHashMap<>());
    /** Android's permissions of protection level normal that apps ask for (Robolectric doesn't know their levels). */
    private static final Set<String> NORMAL_PERMISSIONS = Set.of(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE, Manifest.permission.RECEIVE_BOOT_COMPLETED);
    /** Intents the app sent out to other apps (a chooser, the installer, a settings page), in order. */
    public final List<Intent> sentOut = new ArrayList<>();
    /** The WeChat app on this phone, a stand-in that answers the app's WeChat SDK. */
    public final HostWeChat weChat = new HostWeChat();

    /**
     * Starts stubs/server with these options on a free local port and points the app at it (the
     * gifmaker.server setting); once the app points at one, a server started again takes its port.
     */
    public static Process startServer(String... options) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        if (System.getProperty("gifmaker.server") != null) {
            port = URI.create(System.getProperty("gifmaker.server")).getPort();
        }
        List<String> command = new ArrayList<>(List.of("python3", "stubs/server/server.py", "--port", String.valueOf(port)));
        command.addAll(List.of(options));
        Process server = new ProcessBuilder(command)
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        String address = "http://127.0.0.1:" + port;
        for (int i = 0; i < 100; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address + "/").openConnection();
                connection.getResponseCode();
                connection.disconnect();
                break;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        System.setProperty("gifmaker.server", address);
        return server;
    }

    /** The backend stand-in for a test class: started before its tests, stopped after them. */
    public static ExternalResource server() {
        return new ExternalResource() {
            private Process process;

            @Override
            protected void before() throws Throwable {
                process = startServer();
            }

            @Override
            protected void after() {
                process.destroy();
            }
        };
    }

    /** A connected Wi-Fi network, as on a phone. */
    public static void connectWifi() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Starts the manifest's launcher activity, after creating the manifest's content providers:
     * Android creates them at process start, Robolectric does not.
     */
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a phone's GPU: OpenGL ES 2.0, which GPUImage asks for
        ConfigurationInfo gpu = new ConfigurationInfo();
        gpu.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gpu);
        // the native graphics runtime loads here, on the main thread, before the app's background
        // threads touch bitmaps (loaded first from one of those, its JNI set-up can't find its classes);
        // copying pixels to a buffer sets up its NIO buffer classes here too
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        pixel.recycle();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
        grantNormalPermissions(info);
        weChat.install();
        for (ProviderInfo provider : info.providers) {
            if (provider.name.startsWith("com.brivaza.")) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        }
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Grants the manifest's normal permissions, as a phone does at install; the others wait for the user. */
    private static void grantNormalPermissions(PackageInfo info) {
        for (String permission : info.requestedPermissions) {
            if (NORMAL_PERMISSIONS.contains(permission)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
        }
    }

    /** The app started from its launcher, consent given, on its home screen. */
    public static Host home() throws Exception {
        connectWifi();
        Host host = new Host();
        host.launch();
        if (!host.runUntil(() -> tap("guide_third_text"), 10_000) || !host.runUntil(() -> host.top() instanceof HomeActivity, 30_000)) {
            throw new AssertionError("not home: " + host.top() + " " + texts());
        }
        return host;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityClass(intent.getComponent()));
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
                STOPPED.add(top());
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class of the activity a component names: its own, or an activity-alias's target. */
    private static String activityClass(ComponentName component) {
        try {
            String target = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).targetActivity;
            return target != null ? target : component.getClassName();
        } catch (PackageManager.NameNotFoundException e) {
            return component.getClassName();
        }
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                    .create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One turn of the main looper: runs what is due, starts what was started, ends what finished. */
    public void turn() {
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                sentOut.add(next);
            } else if (HostWeChat.PACKAGE.equals(next.getComponent().getPackageName())) {
                weChat.receive(next);
            } else {
                Activity caller = top();
                ShadowActivity.IntentForResult request = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
                start(next);
                if (request != null && request.intent.filterEquals(next)) {
                    shadowOf(caller).getNextStartedActivityForResult();
                    callers.put(top(), caller);
                }
            }
        }
        while ((next = shadowOf(application).getNextStartedService()) != null) {
            if (next.getComponent() != null) {
                startService(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                stack.remove(i);
                controller.pause().stop().destroy();
                Activity caller = callers.remove(controller.get());
                if (caller != null) {
                    // the result goes back to the activity that asked for it
                    shadowOf(caller).receiveResult(controller.get().getIntent(), shadowOf(controller.get()).getResultCode(),
                            shadowOf(controller.get()).getResultIntent());
                }
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).start().resume();
                    STOPPED.remove(stack.get(i - 1).get());
                }
            }
        }
    }

    /** The person goes to the app that the app on top sent them to (a store, a browser) and comes back. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        controller.pause().stop();
        controller.start().resume();
        turn();
    }

    /** Runs the main looper, its clock with real time, until the condition holds or the time is up. */
    public boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            turn();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    /**
     * Answers the system picker that the activity on top started (the photo picker or the document
     * picker) with these files, as a person picking them would; says whether one was waiting.
     */
    public boolean pick(File... files) {
        Activity activity = top();
        if (activity == null) {
            return false;
        }
        for (ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult(); request != null;
                request = shadowOf(activity).getNextStartedActivityForResult()) {
            if (request.intent.getComponent() == null) {
                Intent data = new Intent();
                data.setData(Uri.fromFile(files[0]));
                ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
                for (int i = 1; i < files.length; i++) {
                    clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
                }
                data.setClipData(clip);
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
                return true;
            }
        }
        return false;
    }

    /** The activity on top, or null when none is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows on screen, bottom first: the activity's and those of its dialogs. */
    public static List<View> windows() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            // a covered activity's window, and its dialogs' windows, don't show
            boolean covered = view != null && STOPPED.stream().anyMatch(activity -> activity.getWindow().peekDecorView() == view
                    || owner(view.getContext()) == activity);
            if (view != null && view.isShown() && !covered) {
                views.add(view);
            }
        }
        return views;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Taps the view with this id name (the app's, or else Android's) if a window on screen shows it; says whether it did. */
    public static boolean tap(String idName) {
        for (View window : windows()) {
            int id = window.getResources().getIdentifier(idName, "id", window.getContext().getPackageName());
            if (id == 0) {
                id = window.getResources().getIdentifier(idName, "id", "android");
            }
            View view = id == 0 ? null : window.findViewById(id);
            if (view != null && view.isShown()) {
                return view.performClick();
            }
        }
        return false;
    }

    /** The texts that show on screen. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the windows on screen into a PNG file. */
    public static void screenshot(File file) throws Exception {
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            canvas.save();
            // a window smaller than the screen sits where its gravity puts it (Robolectric lays it at 0,0)
            int gravity = params.gravity;
            float x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? (bitmap.getWidth() - window.getWidth()) / 2f : 0;
            float y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? (bitmap.getHeight() - window.getHeight()) / 2f
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? bitmap.getHeight() - window.getHeight() : 0;
            canvas.translate(x, y);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
