package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] each time a downward scroll brings the list to its end (it can scroll down
 * no further), so the next page can be appended.
 */
class LoadMoreScrollListener(
    private val recyclerView: RecyclerView,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !this.recyclerView.canScrollVertically(1)) {
            onLoadMore()
        }
    }
}
