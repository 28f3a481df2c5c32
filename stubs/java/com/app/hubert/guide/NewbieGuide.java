// Stand-in for NewbieGuide (com.github.huburt-Hu, JitPack only, not served on Maven Central): shows the guide
// pages one after another over the activity (a tap goes to the next page), once per label.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            Activity activity = fragment.getActivity();
            if (activity == null || pages.isEmpty()) {
                return;
            }
            SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A label once marked stays shown for good here; the real builder also has alwaysShow,
            // which makes the guide appear every time.
            if (preferences.getBoolean(label, false)) {
                return;
            }
            preferences.edit().putBoolean(label, true).apply();
            showPage(activity, (ViewGroup) activity.getWindow().getDecorView(), 0);
        }

        private void showPage(final Activity activity, final ViewGroup decor, final int index) {
            GuidePage page = pages.get(index);
            final GuideLayout layout = new GuideLayout(activity, page.getHighLights());
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(activity).inflate(page.getLayoutRes(), layout, true);
            }
            layout.setOnClickListener(v -> {
                decor.removeView(layout);
                if (index + 1 < pages.size()) {
                    showPage(activity, decor, index + 1);
                }
            });
            decor.addView(layout, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * 半透明遮罩，高亮的 View 所在区域不遮。
     */
    private static class GuideLayout extends FrameLayout {
        private final List<View> highLights;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int[] location = new int[2];
        private final int[] own = new int[2];

        GuideLayout(Context context, List<View> highLights) {
            super(context);
            this.highLights = highLights;
            paint.setColor(0xB2000000);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(own);
            for (View view : highLights) {
                view.getLocationInWindow(location);
                float left = location[0] - own[0];
                float top = location[1] - own[1];
                path.addRect(left, top, left + view.getWidth(), top + view.getHeight(), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
