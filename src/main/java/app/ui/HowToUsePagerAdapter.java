package app.ui;

import androidx.fragment.app.c0_2;

import g7.k_2;

public final class HowToUsePagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public final String tag;

    /**
     * The activity argument is only null-checked and never stored.
     */
    public HowToUsePagerAdapter(c0_2 fragment, e.o_2 howToUseActivity, String tag) {
        super(fragment);
        k_2.o(fragment, "fragment");
        k_2.o(howToUseActivity, "howToUseActivity");
        this.tag = tag;
    }

    /**
     * Always three pages, whatever tag holds.
     */
    @Override
    public final int a() {
        return 3;
    }
}
