package com.talnovo.gratitude.verses.bible.stories.praise.android;

import android.app.Activity;
import android.view.View;
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android would (App, then the launcher SplashActivity) and shows the screen it waits on:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
  @Test
  public void start() throws Exception {
    AppHost.connectNetwork();
    AppHost host = new AppHost();
    host.launch(SplashActivity.class);
    Activity screen = host.settle(Long.getLong("quiet", 3000));
    View root = screen.getWindow().getDecorView();
    System.out.println("Screen: " + screen.getClass().getSimpleName());
    for (String text : AppHost.texts(root)) System.out.println("  " + text);
    System.out.println("Screenshot: " + AppHost.screenshot(root, screen.getClass().getSimpleName()));
  }
}
