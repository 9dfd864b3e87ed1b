// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry serves: its resource class. The tag key is the app's own id resource "dataBinding".
package androidx.databinding.library;

public final class R {
    public static final class id extends com.draromex.digital.compass.R.id {
    }
}
