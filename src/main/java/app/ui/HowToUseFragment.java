package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvinor.bubblelevel.leveltool.R;

import app.common.FragmentCompanion;
import kotlin.jvm.internal.Intrinsics;

/**
 * One how-to page. Set imageRes, title and description before the view is created; A reads them
 * only once, so later changes don't reach a built view.
 */
public final class HowToUseFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public int imageRes;
    /**
     * Empty defaults show blank text instead of failing on null.
     */
    public String title = "";
    public String description = "";

    static {
        new FragmentCompanion();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_view__pager_, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.imageView);
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.titleTextView);
        TextView textView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.descriptionTextView);
        TextView textView2 = (TextView) findViewById3;
        imageView.setImageResource(this.imageRes);
        textView.setText(this.title);
        textView2.setText(this.description);
        return inflate;
    }
}
