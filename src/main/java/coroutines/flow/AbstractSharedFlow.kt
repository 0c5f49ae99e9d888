/*
 * Hands out collector slots from an array that is created lazily and doubles when full, all under
 * the instance's lock. allocateSlot scans circularly from nextIndex and fills null entries with
 * createSlot until a slot's allocate accepts this owner. freeSlot lowers the count and has the
 * slot free itself under the lock, then resumes the returned continuations with Unit once the lock
 * is released.
 */
package coroutines.flow

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null

    var nCollectors = 0

    var nextIndex = 0

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    fun allocateSlot(): S {
        synchronized<S>(this) {
            val slots: Array<S?>
            val curSlots = this.slots
            if (curSlots == null) {
                slots = createSlotArray()
                this.slots = slots
            } else if (nCollectors >= curSlots.size) {
                // Example: 4 slots and 4 collectors give an 8-entry copy whose new half stays null
                // until the scan below fills it.
                slots = curSlots.copyOf(2 * curSlots.size)
                this.slots = slots
            } else {
                slots = curSlots
            }
            var index = nextIndex
            var slot: S
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocate(this)) break
            }
            nextIndex = index // update index only after attempting to allocate
            nCollectors++
            return slot
        }
    }

    fun freeSlot(slot: S) {
        val toResume = synchronized(this) {
            nCollectors-- // release before resuming
            if (nCollectors == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) // returns the continuations to resume
        }
        for (cont in toResume) {
            cont?.resumeWith(Result.success(Unit))
        }
    }
}
