package androidx.databinding;

/**
 * The data binding compiler generates this interface in every app; databinding-runtime refers to
 * it but does not ship it. Empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
