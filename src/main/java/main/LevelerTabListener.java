/*
 * Keeps the level screen's ViewPager in step with its tabs: a selected tab's position becomes the
 * pager's current page, so tab order must match page order.
 */
package main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.utils.StaticAndOrientationLevelerActivity;

/** Kind 0: a tapped tab shows its page in the level screen's pager. */
public final class LevelerTabListener implements TabLayout.OnTabSelectedListener {
    public final StaticAndOrientationLevelerActivity activity;
    public final int kind;

    public LevelerTabListener(StaticAndOrientationLevelerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The pager is looked up by id on every selection, so it must exist in the activity's layout
     * when a tab is tapped.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tab.getPosition());
    }

    /**
     * Leaving a tab or tapping the current one needs no action.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
