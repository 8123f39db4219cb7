/*
 * Checks that a first launch of SplashActivity, run by AppHost with the network connected, settles
 * on WelcomeActivity and has started MainService as its first service. It also checks that the
 * launch stores false for the on-board flag and writes the bundled book, quiz and story lists to
 * paper storage.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android;

import static com.talnovo.gratitude.verses.bible.stories.praise.android.global.StorageUtilsKt.paperRead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.SplashActivity;
import com.talnovo.gratitude.verses.bible.stories.praise.android.activities.WelcomeActivity;
import com.talnovo.gratitude.verses.bible.stories.praise.android.services.MainService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
  @Test
  public void firstLaunchLoadsBundledDataStartsMusicAndOpensWelcome() throws Exception {
    AppHost.connectNetwork();
    AppHost host = new AppHost();
    host.launch(SplashActivity.class);
    assertTrue(host.settle(1500) instanceof WelcomeActivity);
    assertTrue(host.services.get(0) instanceof MainService);
    // The default is true, so only a stored false passes.
    assertFalse(paperRead("PAPER_ON_BOARD", true));
    // With a null default, a list that was never written fails with a NullPointerException instead
    // of passing.
    assertEquals(66, ((List<?>) paperRead("PAPER_BOOK_LIST", null)).size());
    assertTrue(((List<?>) paperRead("PAPER_QUIZ_LIST", null)).size() >= 50);
    assertFalse(((List<?>) paperRead("PAPER_STORY_LIST", null)).isEmpty());
  }
}
