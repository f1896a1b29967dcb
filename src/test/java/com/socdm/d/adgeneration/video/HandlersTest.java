/*
 * Robolectric tests in the ad-generation video package. They call onComplete on d instances
 * against an ADGPlayerAdManager, run b_2 against a container, and measure the buttons of
 * ADGPlayerFullscreenActivity. Media files live in a temporary folder for each test, and each test
 * gets a freshly set-up plain Activity as its context.
 */
package com.socdm.d.adgeneration.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.socdm.d.adgeneration.video.cache.CachingDownloadTask;
import com.socdm.d.adgeneration.video.vast.VastAd;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A field initialiser, so the new instance JUnit creates for each test gives that test its own
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aFinishedDownloadMakesTheAdReadyOnlyWhenItsFileIsOnDisk() throws Exception {
        File media = folder.newFile("ad.mp4");
        ADGPlayerAdManager manager = new ADGPlayerAdManager(activity, null);
        // Before f is set, a true completion neither makes the manager ready nor records an error.
        new d(manager, new VastAd(media)).onComplete(true);
        assertFalse(manager.isReady());
        assertNull(manager.error);

        manager.f = new CachingDownloadTask();
        // With f set, a false completion records CACHE_SERVICE_ERROR, and so does a true one whose
        // media file is missing from disk.
        new d(manager, new VastAd(media)).onComplete(false);
        assertEquals(ADGPlayerError.CACHE_SERVICE_ERROR, manager.error);
        // Cleared so that the next assertion passes only if the missing-file case sets the error
        // again.
        manager.error = null;
        new d(manager, new VastAd(new File(folder.getRoot(), "missing.mp4"))).onComplete(true);
        assertEquals(ADGPlayerError.CACHE_SERVICE_ERROR, manager.error);
        assertFalse(manager.isReady());

        // Only a true completion with the file present makes isReady return true.
        new d(manager, new VastAd(media)).onComplete(true);
        assertTrue(manager.isReady());
    }

    @Test
    public void aReadyAdGetsOneFreshViewAndTheCallbacksOnce() {
        ADGPlayerAdManager manager = new ADGPlayerAdManager(activity, new VastAd(null));
        FrameLayout container = new FrameLayout(activity);
        // Run before onReadyToPlayAd, b_2 records NO_AD and adds nothing to the container.
        new b_2(manager, manager, container).run();
        assertEquals(ADGPlayerError.NO_AD, manager.error);
        assertEquals(0, container.getChildCount());

        manager.onReadyToPlayAd();
        new b_2(manager, manager, container).run();
        View first = manager.h;
        // A second run replaces the view: the container still holds one child, h is that child,
        // and it differs from the first run's view.
        new b_2(manager, manager, container).run();
        assertEquals(1, container.getChildCount());
        assertSame(manager.h, container.getChildAt(0));
        assertNotSame(first, manager.h);
        assertTrue(manager.shown);
        // Application keeps its registered lifecycle callbacks in this private list; after two
        // runs u must appear in it exactly once.
        List<?> callbacks = ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks");
        assertEquals(1, Collections.frequency(callbacks, manager.u));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theFullscreenButtonsFollowTheScreenWidth() {
        ADGPlayerFullscreenActivity fullscreen = Robolectric.buildActivity(ADGPlayerFullscreenActivity.class).setup().get();
        View layout = ((ViewGroup) fullscreen.findViewById(android.R.id.content)).getChildAt(0);
        // Measured at xxhdpi with an exact width of 1080 pixels; the expected sizes below are
        // pixel values for that width and density.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);

        for (View button : new View[] { fullscreen.c, fullscreen.d }) {
            assertEquals(307, button.getLayoutParams().width);
            assertEquals(233, button.getLayoutParams().height);
        }
        assertEquals(60, ((LinearLayout.LayoutParams) fullscreen.d.getLayoutParams()).rightMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) fullscreen.c.getLayoutParams()).rightMargin);
    }
}
