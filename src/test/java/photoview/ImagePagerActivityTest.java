/*
 * Tests the full-screen picture pager through its intent extras. "image_urls" lists the pictures,
 * "image_index" picks the one shown first and "image_save" controls the save button. open builds
 * and fully sets up the activity, and images builds the intent that open takes. Each test then
 * reads the pager, the counter and the save button.
 */
package photoview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    private static ImagePagerActivity open(Intent intent) {
        return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
    }

    private static Intent images(String... urls) {
        // The varargs arrive as a String[], so the extra is stored as a string array.
        return new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class).putExtra("image_urls", urls);
    }

    @Test
    public void opensAtTheTappedImageAndCountsWhileSwiping() {
        // as the order screens open a tapped picture
        ImagePagerActivity screen = open(images("https://img.example.com/a.jpg", "https://img.example.com/b.jpg",
                "https://img.example.com/c.jpg").putExtra("image_index", 1));
        ViewPager pager = (ViewPager) screen.findViewById(R.id.image_pager);
        TextView indicator = (TextView) screen.findViewById(R.id.tv_image_indicator);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: item 1 of 3 shows "2/3".
        assertEquals("2/3", indicator.getText().toString());
        pager.setCurrentItem(2);
        // Idling the main looper runs any work queued by the page change before the counter is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", indicator.getText().toString());
        // With no "image_save" extra, the save button shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_image_save).getVisibility());
    }

    @Test
    public void anIndexPastTheImagesFallsBackToTheFirstAndOneImageHasNoCounter() {
        ImagePagerActivity screen = open(images("https://img.example.com/a.jpg").putExtra("image_index", 4));
        // Index 4 lies past the single image, so the pager falls back to item 0.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.image_pager)).getCurrentItem());
        // With only one picture, the counter is removed (GONE) rather than showing "1/1".
        assertEquals(View.GONE, screen.findViewById(R.id.tv_image_indicator).getVisibility());
    }

    @Test
    public void savingCanBeTurnedOff() {
        ImagePagerActivity screen = open(images("https://img.example.com/a.jpg").putExtra("image_save", false));
        // Passing false for "image_save" removes the save button (GONE, not just INVISIBLE).
        assertEquals(View.GONE, screen.findViewById(R.id.tv_image_save).getVisibility());
    }
}
