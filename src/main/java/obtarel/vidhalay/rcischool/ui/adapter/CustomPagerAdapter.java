/*
 * Pager that shows a fixed set of quote images, one per page. Each page view is inflated when the
 * pager asks for it, added to the container, and returned as its own key. It is removed again when
 * the pager destroys that position.
 */
package obtarel.vidhalay.rcischool.ui.adapter;

import obtarel.vidhalay.rcischool.R;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;

    /**
     * The page order is this array's order, and `getCount` is its length, so there are nine pages.
     */
    int[] mResources = {
            R.drawable.quote_four,
            R.drawable.quote_one,
            R.drawable.quote_two,
            R.drawable.quote_three,
            R.drawable.quote_five,
            R.drawable.quote_seven,
            R.drawable.quote_eight,
            R.drawable.quote_nine,
            R.drawable.quite_ten
    };

    public CustomPagerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by `instantiateItem` is the page view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // `position` indexes `mResources` directly, so valid positions are 0 to `mResources.length
        // - 1`.
        imageView.setImageResource(mResources[position]);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of `pager_item` to be a `LinearLayout`. Any other root type
        // throws `ClassCastException` here.
        container.removeView((LinearLayout) object);
    }
}
