/*
 * Holds the views of activity_ruler as public final fields, each set once in the constructor. The
 * class has no inflate or bind method and does not implement ViewBinding, so whoever builds it
 * must find every view and pass it in.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bubblelevel.levelapp.leveltool.leveler.util.RulerView;

/** The view binding of layout activity_ruler. */
public final class ActivityRulerBinding {
    public final RelativeLayout root;
    public final CardView back;
    public final ImageView imageView2;
    public final RadioButton radioButtonOption1;
    public final RadioButton radioButtonOption2;
    public final RadioGroup radioGroup;
    public final CardView removeAdss;
    public final RulerView ruler;
    public final CardView setRight;
    public final RelativeLayout topLayout;

    /**
     * Arguments are positional, and several share a type: two RelativeLayouts, two RadioButtons
     * and three CardViews. Passing two of these in swapped order still compiles but stores the
     * wrong view in a field.
     */
    public ActivityRulerBinding(RelativeLayout root, CardView back, ImageView imageView2, RadioButton radioButtonOption1,
                                RadioButton radioButtonOption2, RadioGroup radioGroup, CardView removeAdss, RulerView ruler,
                                CardView setRight, RelativeLayout topLayout) {
        this.root = root;
        this.back = back;
        this.imageView2 = imageView2;
        this.radioButtonOption1 = radioButtonOption1;
        this.radioButtonOption2 = radioButtonOption2;
        this.radioGroup = radioGroup;
        this.removeAdss = removeAdss;
        this.ruler = ruler;
        this.setRight = setRight;
        this.topLayout = topLayout;
    }
}
