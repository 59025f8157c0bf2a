package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bubblelevel.levelapp.leveltool.leveler.util.RulerView;

/**
 * The app's view binding of layout activity_ruler (its package is the release build's merge, not
 * the ads SDK). Fields in constructor order: p root, q back, r imageView2, s radioButtonOption1,
 * t radioButtonOption2, u radioGroup, v removeAdss, w ruler, x set_right, y topLayout.
 */
public final class gr {
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;
    public final View y;

    public gr(RelativeLayout root, CardView back, ImageView imageView2, RadioButton radioButtonOption1,
              RadioButton radioButtonOption2, RadioGroup radioGroup, CardView removeAdss, RulerView ruler,
              CardView setRight, RelativeLayout topLayout) {
        this.p = root;
        this.q = back;
        this.r = imageView2;
        this.s = radioButtonOption1;
        this.t = radioButtonOption2;
        this.u = radioGroup;
        this.v = removeAdss;
        this.w = ruler;
        this.x = setRight;
        this.y = topLayout;
    }
}
