/*
 * Recomputes the size of the activity's views d and c from the offered width on every measure
 * pass, then measures itself as usual.
 */
package com.socdm.d.adgeneration.video;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.socdm.d.adgeneration.video.utils.Dips;

/**
 * 画面幅に合わせてボタンサイズ・余白を調整するFrameLayoutクラス
 */
class e extends FrameLayout {
    private ADGPlayerFullscreenActivity activity;

    e(ADGPlayerFullscreenActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 画面サイズ計測
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 幅から一定の比率でボタンサイズを計算
        int buttonWidth = (int) (parentWidth * 0.285);
        // For a width of 1080 px: 1080 × 0.285 = 307.8, truncated to 307; 307 / 1.3125 ≈ 233.9,
        // truncated to 233.
        int buttonHeight = (int) (buttonWidth / 1.3125);

        // サイズを画面から算出したサイズに更新
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        // Only d gets the 20 dp right margin, converted to pixels by Dips using activity.a; c gets
        // the same size with no margin.
        layoutParams.rightMargin = (int) Dips.dipsToFloatPixels(20, activity.a);
        activity.d.setLayoutParams(layoutParams);

        // サイズを画面から算出したサイズに更新
        layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        activity.c.setLayoutParams(layoutParams);

        // The new params are in place before super.onMeasure, so this pass already measures with
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
