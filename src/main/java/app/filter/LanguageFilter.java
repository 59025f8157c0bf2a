/*
 * Matches a search string against adapter.items and copies the matches into adapter.filteredItems.
 * Filter calls performFiltering off the main thread, where it only builds a new list, and then
 * calls publishResults on the main thread, which swaps the adapter's shown items and redraws.
 */
package app.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.LanguageAdapter;

/** Filters the language names of a LanguageAdapter by a case-insensitive substring. */
public final class LanguageFilter extends Filter {
    public final LanguageAdapter adapter;
    public final int kind;

    public LanguageFilter(LanguageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        List<Object> matches = new ArrayList<>();
        // A null or empty query copies every item, so clearing the search restores the full list.
        if (query == null || query.length() == 0) {
            matches.addAll(adapter.items);
        } else {
            // Both sides are lowercased with Locale.ROOT, so the device language does not change
            // matches. For example, "ENG" becomes "eng" and matches "English".
            String q = query.toString().toLowerCase(Locale.ROOT);
            for (Object item : adapter.items) {
                // Each item is matched through toString, so a null item throws
                // NullPointerException.
                if (item.toString().toLowerCase(Locale.ROOT).contains(q)) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence query, FilterResults results) {
        // Clearing before adding leaves filteredItems equal to the results and keeps the same list
        // object.
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll((List<Object>) results.values);
        adapter.notifyDataSetChanged();
    }
}
