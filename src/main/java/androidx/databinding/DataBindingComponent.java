package androidx.databinding;

/**
 * The component type the binding classes take; the app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
