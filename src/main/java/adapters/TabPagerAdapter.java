package adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.level.DynamicLevelFragment;
import app.level.StaticLevelFragment;

/**
 * Pages of the level screen: 0 is the fixed level, 1 the orientation level. Only the page on screen
 * is resumed, so only its level listens to the accelerometer.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;

    public TabPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new StaticLevelFragment();
        }
        return new DynamicLevelFragment();
    }
}
