/*
 * Shows the intent's image URLs in a swipeable pager, with one Glide-loaded ImageView per page, a
 * position indicator kept in step by a page-change listener, and an optional save button for the
 * page on screen. onCreate reads and bounds every extra before it builds the adapter, because the
 * adapter, the indicator and the save click all read the urls field. Saving reloads the image as a
 * bitmap through Glide. It then inserts the bitmap through the media store on a background thread
 * and reports the result with a toast on the UI thread.
 */
package photoview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixreren.antworker.R;

/**
 * Full-screen pager over the images of the "image_urls" extra (String[]), opened at
 * "image_index". Unless "image_save" is false, the image on screen can be saved to the pictures
 * folder.
 */
public class ImagePagerActivity extends FragmentActivity {

    /**
     * Callers must put their extras under these exact keys. A misspelt key falls back to the
     * defaults: no images, index 0, saving allowed.
     */
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String EXTRA_IMAGE_SAVE = "image_save";

    private ViewPager image_pager;
    private TextView tv_image_indicator;
    /**
     * Never null once onCreate has run, because a missing extra becomes an empty array. That lets
     * getCount and the length checks run without a null check.
     */
    private String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws once the content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_pager);
        image_pager = (ViewPager) findViewById(R.id.image_pager);
        tv_image_indicator = (TextView) findViewById(R.id.tv_image_indicator);
        TextView tv_image_save = (TextView) findViewById(R.id.tv_image_save);

        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        if (urls == null) {
            urls = new String[0];
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // Some callers count video or file cells too, so the index is kept inside the array.
        if (index < 0 || index >= urls.length) {
            // For example, with three urls an index of 3 or -1 opens page 0. With no urls the
            // index stays 0 and the pager is empty.
            index = 0;
        }
        // Defaults to true, so a caller must pass false explicitly to hide saving.
        boolean canSave = getIntent().getBooleanExtra(EXTRA_IMAGE_SAVE, true);

        image_pager.setAdapter(new ImageAdapter());
        image_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // showIndicator is called directly as well, because the listener fires only when the page
        // actually changes. With index 0 the pager is already on page 0, so without this call the
        // indicator would never be set.
        image_pager.setCurrentItem(index, false);
        showIndicator(index);

        // Hidden when there are no urls. Because of this, the click below never indexes an empty
        // array.
        tv_image_save.setVisibility(canSave && urls.length > 0 ? View.VISIBLE : View.GONE);
        tv_image_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current page when the button is clicked, not when the listener is
                // created, so it follows the user's swipes.
                saveImage(urls[image_pager.getCurrentItem()]);
            }
        });
    }

    private void showIndicator(int position) {
        // e.g. "2/5"; nothing is shown for a single image.
        if (urls.length > 1) {
            tv_image_indicator.setVisibility(View.VISIBLE);
            tv_image_indicator.setText((position + 1) + "/" + urls.length);
        } else {
            tv_image_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image (from Glide's cache when already shown) and writes it into the pictures
     * folder through the media store, off the main thread.
     */
    private void saveImage(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "图片地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A SimpleTarget built with no size asks Glide for the original size, so the saved bitmap
        // is full resolution rather than the fit-center size used on screen.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                // onResourceReady runs on the main thread, and insertImage writes to storage, so
                // the insert moves to its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String saved = null;
                        try {
                            // The title is "IMG_" plus the current millisecond time, and there is
                            // no description. insertImage returns the new image's URI as a string,
                            // or null when the insert fails.
                            saved = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                                    "IMG_" + System.currentTimeMillis(), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null return and a thrown exception both end here as a failure.
                        final boolean ok = saved != null;
                        // A toast must be shown from the UI thread, so the result is posted back
                        // to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ImagePagerActivity.this, ok ? "图片已保存到相册" : "保存失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates one ImageView per page on demand. The view itself is the key object, which is why
     * isViewFromObject compares by identity.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide.with(activity) ties each load to this activity's lifecycle, so loads still
            // running stop when the activity is destroyed.
            Glide.with(ImagePagerActivity.this).load(urls[position])
                    .apply(new RequestOptions().fitCenter()).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages outside the pager's offscreen limit are removed here. Swiping back builds a
            // new ImageView and has Glide load it again.
            container.removeView((View) object);
        }
    }
}
