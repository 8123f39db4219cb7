/*
 * Plays the host's part for Robolectric tests: it sets network state, launches activities, and
 * turns the activity and service intents the app starts into running components, since Robolectric
 * only records those starts. launch and settle add to activities in start order. top picks the
 * newest entry that is not finishing, which the tests treat as the current screen. texts and
 * screenshot read a view tree for checks and images.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The host's part under Robolectric: network state, and starting what the app starts, as Android would. */
public final class AppHost {
  /**
   * Every launched activity in start order; entries stay in the list after they finish.
   */
  public final List<Activity> activities = new ArrayList<>();
  public final List<Service> services = new ArrayList<>();

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The device reports a connected Wi-Fi network. */
  public static void connectNetwork() {
    ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    // Sets the active network's capabilities, replacing any earlier set, such as a transport-less
    // one used to go offline.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  public <T extends Activity> T launch(Class<T> cls) {
    return launch(cls, new Intent(app(), cls));
  }

  public <T extends Activity> T launch(Class<T> cls, Intent intent) {
    // setup runs the activity through create, start, resume and visible, so its views are ready
    // for clicks.
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    activities.add(activity);
    return activity;
  }

  /** Idles the main looper, lets the app's threads finish, and starts the activities and services the app started,
   * until nothing new happens for quietMs. Returns the newest activity that is not finishing. */
  @SuppressWarnings("unchecked")
  public Activity settle(long quietMs) throws Exception {
    // quietMs is wall-clock time, which gives the app's background threads room to post to the
    // looper meanwhile.
    long quietSince = System.currentTimeMillis();
    while (System.currentTimeMillis() - quietSince < quietMs) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent service = shadowOf(app()).getNextStartedService();
      Intent next = shadowOf(app()).getNextStartedActivity();
      // Each start found restarts the quiet period, so a chain of screens is followed to its end.
      if (service != null) {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
        services.add(Robolectric.buildService(cls, service).create().startCommand(0, 1).get());
        quietSince = System.currentTimeMillis();
      }
      if (next != null) {
        ComponentName component = next.getComponent();
        // Intents with no component or for another package, such as choosers, are consumed but not
        // launched.
        if (component != null && component.getPackageName().equals(app().getPackageName())) {
          launch((Class<Activity>) Class.forName(component.getClassName()), next);
        }
        quietSince = System.currentTimeMillis();
      }
      if (service == null && next == null) {
        // Sleeps briefly when nothing started, so other threads can make progress before the next
        // idle.
        Thread.sleep(20);
      }
    }
    return top();
  }

  public Activity top() {
    // Scans from the newest entry and returns null when no activity was launched or all of them
    // are finishing.
    for (int i = activities.size() - 1; i >= 0; i--) {
      if (!activities.get(i).isFinishing()) return activities.get(i);
    }
    return null;
  }

  /** The texts of the shown views under root, in layout order. */
  public static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    // A hidden view skips its whole subtree. Traversal is depth first, so a visible group's own
    // text comes before its children's.
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) out.add(text.toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }

  public static File screenshot(View root, String name) throws Exception {
    // Bitmap.createBitmap rejects a zero size, so a view that was never laid out still gets a 1x1
    // image.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative, so the file lands under the working directory; mkdirs creates the
    // folder on first use.
    File file = new File("target/screens/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
