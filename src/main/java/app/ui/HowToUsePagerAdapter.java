/*
 * Supplies a ViewPager2 with three how-to pages. Each createFragment call builds a new
 * HowToUseFragment and fills its picture, title and description from the host's resources before
 * returning it, so the values are in place when the page later inflates its view.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixvinor.bubblelevel.leveltool.R;

import kotlin.jvm.internal.Intrinsics;

public final class HowToUsePagerAdapter extends FragmentStateAdapter {
    public final String tag;
    /** The host, for the pages' texts. */
    public final FragmentActivity host;

    /**
     * The howToUseActivity argument is only null-checked and never stored.
     */
    public HowToUsePagerAdapter(FragmentActivity activity, AppCompatActivity howToUseActivity, String tag) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "fragment");
        Intrinsics.checkNotNullParameter(howToUseActivity, "howToUseActivity");
        this.tag = tag;
        this.host = activity;
    }

    @Override
    public final int getItemCount() {
        // Fixed at three to match the branches below: positions 0 and 1 have their own case, and 2
        // falls into default.
        return 3;
    }

    /** Page position: its picture, title and description. */
    @Override
    public final Fragment createFragment(int position) {
        // A fresh page on every call, with its strings resolved through host at this moment, so
        // they follow the host's current resources.
        HowToUseFragment page = new HowToUseFragment();
        switch (position) {
            case 0:
                page.imageRes = R.drawable.how_to_use_1;
                page.title = host.getString(R.string.how_to_title_1);
                page.description = host.getString(R.string.how_to_desc_1);
                break;
            case 1:
                page.imageRes = R.drawable.how_to_use_2;
                page.title = host.getString(R.string.how_to_title_2);
                page.description = host.getString(R.string.how_to_desc_2);
                break;
            // Catches position 2 and any other value, so a position outside 0 to 2 still gets the
            // third page.
            default:
                page.imageRes = R.drawable.how_to_use_3;
                page.title = host.getString(R.string.how_to_title_3);
                page.description = host.getString(R.string.how_to_desc_3);
                break;
        }
        return page;
    }
}
