/*
 * Compound view that inflates layout_pile_avert into itself, binds its PileView, and rebuilds that
 * pile as one 30dp circular avatar per URL each time setAvertImages is called.
 */
package com.talnofen.main_qwdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.support.common.widget.PileView;
import com.support.mvp.http.imageloader.ImageLoaderManager;
import com.talnofen.main_qwdd.R;

import java.util.List;

/**
 * 叠放的一排圆形头像（如已报名用户）
 */
public class PileAvertView extends LinearLayout {

    @BindView(R.id.pile_view)
    PileView pileView;

    public PileAvertView(Context context) {
        // Passes null attrs so code-built and XML-built instances inflate and bind the same way.
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_pile_avert, this);
        // bind must come after inflate, because pileView is looked up among the children just
        // added.
        ButterKnife.bind(this);
    }

    /**
     * 换成这组头像，每个地址一个
     */
    public void setAvertImages(List<String> imageList) {
        // Clearing first makes each call replace the avatars instead of appending; an empty list
        // leaves the pile empty, and a null list throws in the loop below.
        pileView.removeAllViews();
        // 30dp in pixels, truncated by the cast: density 2.0 gives 60, density 1.5 gives 45.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        for (String url : imageList) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(size, size));
            // The same default drawable serves as placeholder and as error image.
            ImageLoaderManager.getInstance().displayCircleImage(imageView, url, R.drawable.pile_avert_default, R.drawable.pile_avert_default);
            pileView.addView(imageView);
        }
    }
}
