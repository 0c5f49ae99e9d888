package androidx.databinding;

/**
 * The component interface the data-binding compiler normally generates for the app. This app uses
 * no component-scoped binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
