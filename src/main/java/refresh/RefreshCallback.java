/*
 * Adds nothing to SwipeRefreshLayout's refresh listener. Implementers supply onRefresh, which is
 * called when the user pulls to refresh.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
}
