package android.databinding;

/**
 * Written by hand in place of the class the data binding compiler generates; the app has no
 * binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
