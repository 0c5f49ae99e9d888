package draggable

import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange

/**
 * An advrecyclerview drag-and-drop adapter in short form: the drag manager's callbacks are
 * answered by [canDrag], [getDragRange], onMoveItem and the position-free start/finish hooks.
 * Every drop target inside the drag range is accepted.
 */
interface DragAdapter : DraggableItemAdapter<RecyclerView.ViewHolder> {

    fun canDrag(holder: RecyclerView.ViewHolder, i: Int, x: Int, y: Int): Boolean

    fun getDragRange(holder: RecyclerView.ViewHolder?): ItemDraggableRange

    fun onItemDragStarted()

    fun onItemDragFinished()

    override fun onCheckCanStartDrag(holder: RecyclerView.ViewHolder, position: Int, x: Int, y: Int): Boolean =
        canDrag(holder, position, x, y)

    override fun onGetItemDraggableRange(holder: RecyclerView.ViewHolder, position: Int): ItemDraggableRange =
        getDragRange(holder)

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) = onItemDragStarted()

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) = onItemDragFinished()
}
