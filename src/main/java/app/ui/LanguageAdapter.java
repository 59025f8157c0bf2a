/*
 * Backs the language picker's list of language names. The constructor copies the names into
 * filteredItems, which getView reads by position, while items keeps the full list used by
 * getPosition and by the flag lookup; getFilter returns a LanguageFilter built on this adapter.
 * Building the adapter also gives the activity its AppPreferences and selected language code, so
 * those activity fields are set only after construction. Each row shows the name, a radio button
 * checked when the name matches the saved code, and a flag, and gets a LanguageItemClickListener
 * for its position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinor.bubblelevel.leveltool.ui.LanguagesActivity;

import app.filter.LanguageFilter;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends ArrayAdapter {

    public final LanguagesActivity activity;
    /**
     * The list passed in, held by reference; its indexes are the full-list places that
     * getLanguageCode is asked about.
     */
    public final List items;
    /**
     * A separate list, so changing its contents leaves items as it was; getView reads rows only
     * from here.
     */
    public final ArrayList filteredItems;
    public final LayoutInflater inflater;

    public LanguageAdapter(LanguagesActivity activity, Context context, ArrayList items) {
        super(context, com.ixvinor.bubblelevel.leveltool.R.layout.item_language, com.ixvinor.bubblelevel.leveltool.R.id.languageTextView, items);
        this.activity = activity;
        this.items = items;
        this.filteredItems = new ArrayList(items);
        this.inflater = LayoutInflater.from(context);
        // Side effect on the activity: it receives this preferences object and the saved code, or
        // "en" when none is stored.
        AppPreferences preferences = new AppPreferences(context);
        this.activity.preferences = preferences;
        this.activity.selectedLanguage = preferences.prefs.getString("SelectedLanguage", "en");
    }

    @Override
    public final Filter getFilter() {
        // A new filter object is returned on each call.
        return new LanguageFilter(this, 0);
    }

    @Override
    public final int getPosition(Object item) {
        // Looks up the name in the full list, not filteredItems, so the result is its unfiltered
        // place; a name that isn't there gives -1.
        String name = (String) item;
        return this.items.indexOf(name);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder languageViewHolder;
        // Holder pattern: a new row is inflated, its three views are found once and kept in the
        // tag, and a recycled row takes them back from the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(com.ixvinor.bubblelevel.leveltool.R.layout.item_language, parent, false);
            languageViewHolder = new LanguageViewHolder();
            languageViewHolder.radioButton = convertView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.radioButton);
            languageViewHolder.titleText = convertView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.languageTextView);
            languageViewHolder.flagIcon = convertView.findViewById(com.ixvinor.bubblelevel.leveltool.R.id.flagImageView);
            convertView.setTag(languageViewHolder);
        } else {
            Object tag = convertView.getTag();
            languageViewHolder = (LanguageViewHolder) tag;
        }
        ArrayList arrayList = this.filteredItems;
        // With an empty list or a position outside it, the row is returned as it stands, without
        // new text, check state, flag or click listener.
        if (arrayList != null && !arrayList.isEmpty() && position >= 0 && position < arrayList.size()) {
            TextView textView = languageViewHolder.titleText;
            textView.setText((CharSequence) arrayList.get(position));
            String languageName = (String) arrayList.get(position);
            // Read from preferences on every bind, so a newly saved code shows on the next redraw.
            String savedLanguageCode = this.activity.preferences.prefs.getString("SelectedLanguage", "en");
            savedLanguageCode.getClass();
            // Check the row whose name matches the saved language code
            boolean isSelected;
             // Matching ignores case and compares against English names. For example, a saved "fr"
             // checks only the row reading "French", and a code not listed, such as "de", checks
             // the "English" row.
             switch (savedLanguageCode) {
                case "ar":
                    isSelected = languageName.equalsIgnoreCase("Arabic");
                    break;
                case "bn":
                    isSelected = languageName.equalsIgnoreCase("Bangla");
                    break;
                case "es":
                    isSelected = languageName.equalsIgnoreCase("Spanish");
                    break;
                case "fr":
                    isSelected = languageName.equalsIgnoreCase("French");
                    break;
                case "hi":
                    isSelected = languageName.equalsIgnoreCase("Hindi");
                    break;
                case "in":
                    isSelected = languageName.equalsIgnoreCase("Indonesian");
                    break;
                case "pt":
                    isSelected = languageName.equalsIgnoreCase("Portuguese");
                    break;
                case "ru":
                    isSelected = languageName.equalsIgnoreCase("Russian");
                    break;
                case "ur":
                    isSelected = languageName.equalsIgnoreCase("Urdu");
                    break;
                case "fil":
                    isSelected = languageName.equalsIgnoreCase("Filipino");
                    break;
                default:
                    isSelected = languageName.equalsIgnoreCase("English");
                    break;
            }
            languageViewHolder.radioButton.setChecked(isSelected);
            // The flag follows the name's index in items, not the row position, so after filtering
            // a row such as "Spanish" shown at position 0 still gets the code for its full-list
            // place.
            ImageView imageView = languageViewHolder.flagIcon;
            // Flag for the language code at this position
            int flagResource;
             // Picks the flag by the code the activity gives for this language's place in the full
             // list. Unknown codes fall back to the English flag.
             switch (LanguagesActivity.getLanguageCode(this.activity, this.items.indexOf(languageName))) {
                case "ar":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_saudi_arabia;
                    break;
                case "bn":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_bangladesh;
                    break;
                case "es":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_spain;
                    break;
                case "fr":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_france;
                    break;
                case "hi":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_india;
                    break;
                case "in":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_indonesia;
                    break;
                case "pt":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_portugal;
                    break;
                case "ru":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_russia;
                    break;
                case "ur":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_pakistan;
                    break;
                case "fil":
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.flag_philippines;
                    break;
                default:
                    flagResource = com.ixvinor.bubblelevel.leveltool.R.drawable.englishflg;
                    break;
            }
            imageView.setImageResource(flagResource);
            // A new listener is set on each bind, carrying the holder and the filtered position,
            // and it replaces any listener left on a recycled row.
            convertView.setOnClickListener(new LanguageItemClickListener(this, languageViewHolder, position));
        }
        return convertView;
    }
}
