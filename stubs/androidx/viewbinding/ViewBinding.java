// Stand-in for androidx.viewbinding (library not served here): the interface the generated
// *Binding classes implement; getRoot() gives the inflated layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
