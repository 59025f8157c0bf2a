package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import bb.x_2;

import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;

public final class HowToUseDotsSetup extends na.g_2 implements ra.e_2 {

    public final ViewPager2 pager;
    public final HowToUseActivity activity;

    public HowToUseDotsSetup(HowToUseActivity activity, ViewPager2 pager, la.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public final la.d_2 c(Object value, la.d_2 continuation) {
        return new HowToUseDotsSetup(activity, pager, continuation);
    }

    @Override
    public final Object f(Object p0, Object p1) {
        HowToUseDotsSetup setup = (HowToUseDotsSetup) c((x_2) p0, (la.d_2) p1);
        ja.h_2 unit = ja.h_2.a;
        setup.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        g7.k_2.T(obj);
        ga.d_2 dotsIndicator = activity.dotsIndicator;
        if (dotsIndicator == null) {
            g7.k_2.U("dotsIndicator");
            throw null;
        }
        ViewPager2 viewPager2 = pager;
        g7.k_2.n(viewPager2, "viewPager2");
        dotsIndicator.setViewPager2(viewPager2);
        return ja.h_2.a;
    }
}
