// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry serves: the component type that generated bindings pass around (always null here).
package androidx.databinding;

public interface DataBindingComponent {
}
