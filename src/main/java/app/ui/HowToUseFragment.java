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
 * One how-to page. Set imageRes, title and description before the view is created; onCreateView reads them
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
        ImageView imageView = inflate.findViewById(R.id.imageView);
        TextView textView = inflate.findViewById(R.id.titleTextView);
        TextView textView2 = inflate.findViewById(R.id.descriptionTextView);
        imageView.setImageResource(this.imageRes);
        textView.setText(this.title);
        textView2.setText(this.description);
        return inflate;
    }
}
