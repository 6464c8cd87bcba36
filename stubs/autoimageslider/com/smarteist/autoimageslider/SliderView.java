// Stand-in for com.smarteist.autoimageslider (no registry serves it): a FrameLayout around a
// ViewPager that moves to the next page every few seconds, with a dot a page drawn over its
// foot, the current one red. Only the members the app calls.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int direction;
    private int scrollTimeInSec = 2;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                int step = direction == 0 ? 1 : -1;
                pager.setCurrentItem((pager.getCurrentItem() + step + count) % count);
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /**
     * The dots are painted straight onto this view with a fixed size and fixed colours. The
     * library instead uses its own indicator view, whose colours, radius and animation can be set.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = 4 * getResources().getDisplayMetrics().density, step = 4 * radius;
        float x = (getWidth() - (count - 1) * step) / 2, y = getHeight() - 3 * radius;
        for (int i = 0; i < count; i++) {
            dot.setColor(i == pager.getCurrentItem() ? 0xFFB71C1C : 0xFFDDDDDD);
            canvas.drawCircle(x + i * step, y, radius, dot);
        }
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
    }

    /** The stand-in's dots do not move between pages, so the animation type is not used. */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /** The stand-in pages with the ViewPager's own slide. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** 0 moves forward, any other value backward. */
    public void setAutoCycleDirection(int direction) {
        // In the library, 2 means back and forth, turning at each end. Here 2 steps backward like
        // any other non-zero value.
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
