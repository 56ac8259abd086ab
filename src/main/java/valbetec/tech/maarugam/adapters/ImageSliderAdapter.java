/*
 * Feeds a pager with one image page per URL fragment in the list given at construction. For each
 * position, instantiateItem inflates row_slide, adds it to the container and starts a Glide load
 * of the base address followed by that fragment. destroyItem removes the page again. The returned
 * page view is its own key, which isViewFromObject matches by identity.
 */
package valbetec.tech.maarugam.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.utils.Logger;

import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {

    private static final String TAG = Logger.makeTag(ImageSliderAdapter.class);
    private Context context;
    private List<String> imageUrls;

    public ImageSliderAdapter(Context context, List<String> extras) {
        this.context = context;
        // Keeps the caller's list itself; getCount reads its size on every call, so changes to it
        // change the page count.
        this.imageUrls = extras;
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = this.imageUrls.get(position);
        ViewGroup slidePage = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_slide, container, false);
        AppCompatImageView imgSlide = slidePage.findViewById(R.id.img);
        // The page is attached here because a PagerAdapter must add its own view in
        // instantiateItem. The image load starts afterwards and fills the view when it arrives.
        container.addView(slidePage);
        // Cached on disk in all forms and loaded at high priority. The URL is the fixed base
        // address with the list entry appended.
        Glide.with(this.context).load("http://directory.example/demo/" + url).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(imgSlide);

        return slidePage;
    }

    // Removes a page view created in instantiateItem
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Page title; the slider shows none
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
