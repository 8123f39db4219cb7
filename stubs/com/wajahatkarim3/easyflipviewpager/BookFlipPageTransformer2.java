// Stand-in for EasyFlipViewPager's BookFlipPageTransformer2: a ViewPager2 page transformer that turns pages like a book.
package com.wajahatkarim3.easyflipviewpager;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class BookFlipPageTransformer2 implements ViewPager2.PageTransformer {
    private boolean enableScale;
    private float scaleAmountPercent = 5f;

    public boolean isEnableScale() { return enableScale; }

    public void setEnableScale(boolean enableScale) { this.enableScale = enableScale; }

    public float getScaleAmountPercent() { return scaleAmountPercent; }

    public void setScaleAmountPercent(float scaleAmountPercent) { this.scaleAmountPercent = scaleAmountPercent; }

    // Pages are stacked in place: the leaving page turns about its left edge, the next one waits beneath it.
    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        page.setTranslationX(-position * width);
        page.setTranslationZ(-position);
        page.setCameraDistance(width * 20f);
        page.setPivotX(position < 0f ? 0f : width / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        page.setRotationY(position < 0f ? 90f * position : 0f);
        float scale = enableScale && position > 0f ? 1f - scaleAmountPercent / 100f * position : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
