package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

import java.util.ArrayList;

public final class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final LanguageViewHolder holder;
    public final int position;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        //Step 1: Uncheck previous selected language
        LanguagesActivity activity = adapter.activity;
        CompoundButton previousButton = activity.selectedRadioButton;
        if (previousButton != null && previousButton != holder.radioButton) {
            previousButton.setChecked(false);
        }

        // Check the clicked radio button
        holder.radioButton.setChecked(true);
        activity.selectedRadioButton = holder.radioButton;

        //Step 2: The filtered list will contain the items to be selected
        ArrayList filteredList = adapter.filteredItems;
        if (filteredList.isEmpty()) {
            return;
        }

        //Step 3: Find the selected item === filteredList.get(position)
        String selectedItem = (String) filteredList.get(position);

        //Step 4: Find the index of that item in the original language list
        int indexInOriginalList = adapter.items.indexOf(selectedItem);

        //Step 5: Find the language code from the original language list
        String langCode = LanguagesActivity.getLanguageCode(activity, indexInOriginalList);
        activity.selectedLanguage = langCode;

        //Step 6: Update the language, notify the adapter, and then make a toast
        activity.preferences.setLanguage(langCode);

        adapter.notifyDataSetChanged();

        Toast.makeText(activity, "You have selected " + activity.selectedLanguage, Toast.LENGTH_SHORT).show();
    }
}
