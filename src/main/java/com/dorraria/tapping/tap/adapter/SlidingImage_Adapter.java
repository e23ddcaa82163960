/*
 * Supplies ViewPager pages that each show one image chosen by screen shape. The page count is the
 * size of the list given to the constructor, but the list's values are never read. instantiateItem
 * picks a drawable by position 0, 1 or 2 from one of three image sets, selected by the display's
 * width-to-height ratio. The inflated page view is itself the page key, so destroyItem can remove
 * it directly and isViewFromObject compares by equality. No page state is saved or restored.
 */
package com.dorraria.tapping.tap.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorraria.tapping.tap.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class SlidingImage_Adapter extends PagerAdapter {

    // Fixed symbols so the formatted value can always be parsed back by Double.valueOf
    DecimalFormat dformat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Only its size is read, as the page count.
     */
    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without attaching so that the view is added explicitly at the end, after its
        // image has been set.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        Log.d("mytag", "((double) metrics.heightPixels :: " + ((double) metrics.heightPixels));
        Log.d("mytag", "(double) metrics.widthPixels :: " + ((double) metrics.widthPixels));
        // Width over height, rounded to two decimals. For example, 1080x2340 gives 0.4615...,
        // which becomes 0.46, and 1080x1920 gives 0.5625, which becomes 0.56. Because of the
        // rounding, no value such as 0.475 can fall between the band edges checked below.
        double aspectratio = (double) metrics.widthPixels / metrics.heightPixels;
        String roundOff = dformat.format(aspectratio);
        aspectratio = Double.valueOf(roundOff);
        Log.d("mytag ", "aspect_ratio = " + aspectratio);

        // Tall, narrow screens with a ratio up to 0.47 use the first set; a 1080x2340 display
        // lands here at 0.46.
        if (aspectratio >= 0.00 && aspectratio <= 0.47) {
            Log.d("mytag", "First Condition True : " + aspectratio);

            // Positions other than 0, 1 and 2 get no drawable from this code.
            if (position == 0) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.one_one));
            } else if (position == 1) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.one_two));
            } else if (position == 2) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.one_three));
            }
        } else if (aspectratio >= 0.48 && aspectratio <= 0.52) {
            // Reached for ratios 0.48 to 0.52, such as 1080x2160, which gives exactly 0.5.
            Log.d("mytag", "Second Condition True : " + aspectratio);

            if (position == 0) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.two_one));
            } else if (position == 1) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.two_two));
            } else if (position == 2) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.two_three));
            }
        } else if (aspectratio >= 0.53 && aspectratio <= 1.00) {
            // Ratios 0.53 to 1.00 use the third set, for example 1080x1920 at 0.56.
            Log.d("mytag", "third Condition True : " + aspectratio);

            if (position == 0) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.three_one));
            } else if (position == 1) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.three_two));
            } else if (position == 2) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.three_three));
            }
        } else {
            // Only rounded ratios above 1.00 get here, as in landscape, and they reuse the first
            // set; this log prints the unrounded ratio.
            Log.d("mytag", "No Condition True else part execute: " + ((double) metrics.widthPixels / metrics.heightPixels));

            if (position == 0) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.one_one));
            } else if (position == 1) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.one_two));
            } else if (position == 2) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.one_three));
            }
        }

        // Index 0 puts the page first among the container's children. The returned view is the key
        // that comes back to destroyItem and isViewFromObject.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to save, matching the empty restoreState
        // above.
        return null;
    }

}
