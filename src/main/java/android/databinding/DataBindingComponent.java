package android.databinding;

/**
 * The component that a data-binding build generates for the app. The app declares no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
