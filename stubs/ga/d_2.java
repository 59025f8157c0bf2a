// Stand-in for ga.d_2, a ViewPager2 dots indicator library (DotsIndicator, not served): one dot per page, the current one marked.
package ga;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class d_2 extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int UNSELECTED_COLOR = Color.parseColor("#BDBDBD");

    private ViewPager2 viewPager2;

    public d_2(Context context) {
        super(context);
        init();
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows one dot per page of the pager and follows its current page and page count. */
    public void setViewPager2(ViewPager2 pager) {
        this.viewPager2 = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refreshDots();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refreshDots();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refreshDots();
                }
            });
        }
        refreshDots();
    }

    private void refreshDots() {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        while (getChildCount() < count) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot);
        }
        int current = viewPager2.getCurrentItem();
        for (int i = 0; i < count; i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == current);
            ((GradientDrawable) dot.getBackground()).setColor(i == current ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}
