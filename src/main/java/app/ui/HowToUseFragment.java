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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_view__pager_, container, false);
        ImageView imageView = rootView.findViewById(R.id.imageView);
        TextView titleText = rootView.findViewById(R.id.titleTextView);
        TextView descriptionText = rootView.findViewById(R.id.descriptionTextView);
        imageView.setImageResource(this.imageRes);
        titleText.setText(this.title);
        descriptionText.setText(this.description);
        return rootView;
    }
}
