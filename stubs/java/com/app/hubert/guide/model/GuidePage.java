// Stand-in for NewbieGuide (com.github.huburt-Hu, JitPack only, not served on Maven Central): one page of a guide,
// a layout shown over the screen with some views left undimmed.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * Highlights only the view's plain bounds; the real page also offers highlight shapes and
     * padding.
     */
    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
