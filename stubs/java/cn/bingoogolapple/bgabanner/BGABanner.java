// Stand-in for BGABanner (cn.bingoogolapple:bga-banner; the served 2.1.7 lacks setData(BGALocalImageSize, ...)
// and is built on the support library): a ViewPager of local drawable images; the enter view (found by id in the
// same window) shows only on the last page, the skip view on every page, and both call the GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Extends ViewPager directly in this stub, while the library's BGABanner is a RelativeLayout that
 * holds its own pager, so pager methods can be called on it here.
 */
public class BGABanner extends ViewPager {
    private View enterView;

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(final BGALocalImageSize localImageSize, final ImageView.ScaleType scaleType, final int... drawableResIds) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return drawableResIds.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(scaleType);
                Bitmap bitmap = decode(drawableResIds[position], localImageSize);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    // 不是位图（例如 xml 图形）时直接按资源显示
                    imageView.setImageResource(drawableResIds[position]);
                }
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterView();
    }

    /**
     * enterId 的 View 只在最后一页显示，skipId 的 View 一直显示；id 为 0 表示没有。
     */
    public void setEnterSkipViewIdAndDelegate(int enterId, int skipId, final GuideDelegate delegate) {
        View root = getRootView();
        View.OnClickListener listener = v -> {
            if (delegate != null) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enterId != 0) {
            enterView = root.findViewById(enterId);
            enterView.setOnClickListener(listener);
        }
        // The skip view keeps its visibility on every page in this stub; the library's banner
        // hides it on the last page, where the enter view shows.
        if (skipId != 0) {
            root.findViewById(skipId).setOnClickListener(listener);
        }
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterView();
            }
        });
        updateEnterView();
    }

    private void updateEnterView() {
        if (enterView != null) {
            boolean last = getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1;
            enterView.setVisibility(last ? View.VISIBLE : View.GONE);
        }
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        int sampleSize = 1;
        // 缩小到不小于最大尺寸的最小 2 的幂次，避免大图占满内存
        while (size != null && size.getMaxWidth() > 0 && size.getMaxHeight() > 0
                && options.outWidth / (sampleSize * 2) >= size.getMaxWidth()
                && options.outHeight / (sampleSize * 2) >= size.getMaxHeight()) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
