// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime, not served by Maven
// Central here): holds the binding adapters of a data binding; none are needed here.
package androidx.databinding;

public interface DataBindingComponent {
}
