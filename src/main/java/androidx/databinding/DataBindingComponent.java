package androidx.databinding;

/**
 * The app's binding component, which the data-binding plugin generates in a Gradle build. This
 * app's bindings use only static binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
