package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app. This app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
