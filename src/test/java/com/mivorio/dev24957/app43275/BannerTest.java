/*
 * Robolectric tests of banner placement and timing, plus a parcel round trip of AudioItem. The
 * pages' own banner must add nothing, while an enabled banner is added to the layout and only UP
 * and DOWN slide out after twenty seconds. Time is advanced on the main looper rather than waited
 * for.
 */
package com.mivorio.dev24957.app43275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Always enabled, so show runs its full path; attachView reports success without touching the
     * activity, and the view is inflated from the dashboard item layout.
     */
    static class ShownBanner extends BannerBase {
        protected boolean attachView(Activity activity, View bannerView) {
            return true;
        }

        protected boolean isEnabled() {
            return true;
        }

        protected int getLayoutId() {
            return R.layout.activity_000_item;
        }
    }

    @Test
    public void pageBannerAddsNothing() {
        for (Class<? extends Activity> c : PagesTest.PAGES) {
            LinearLayout content = Robolectric.setupActivity(c).findViewById(R.id.contentLayout);
            // With the shared DisabledBanner, the content layout holds only the page's WebView.
            assertEquals(1, content.getChildCount());
            assertTrue(content.getChildAt(0) instanceof WebView);
        }
    }

    @Test
    public void enabledBannerIsAddedAndSlidesOutAfterTwentySeconds() {
        Activity activity = Robolectric.setupActivity(Activity000.class);
        // NONE is included to check that it stays put while UP and DOWN slide out.
        for (BannerPosition position : BannerPosition.values()) {
            LinearLayout layout = new LinearLayout(activity);
            assertTrue(new ShownBanner().show(activity, layout, position));
            View banner = layout.getChildAt(0);
            // Idling 19 s runs every task due by then; no animation yet shows the slide is not
            // scheduled early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            assertNull(banner.getAnimation());
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The slide starts at 20 s and lasts half a second; its end hides the banner.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After 21 s in total, NONE is still visible, while UP and DOWN are gone.
            assertEquals(position == BannerPosition.NONE ? View.VISIBLE : View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void showWithoutLayoutFails() {
        // A null layout makes show return false rather than throw.
        assertFalse(new ShownBanner().show(Robolectric.setupActivity(Activity000.class), null, BannerPosition.DOWN));
    }

    @Test
    public void audioItemComesBackThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        // Rewinding lets the read start at the class name writeParcelable wrote; since AudioItem
        // writes no fields, only its type comes back.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    }
}
