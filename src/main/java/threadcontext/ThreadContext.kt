package threadcontext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

/**
 * This marker stands for a context with no thread elements, so restoring can return at once.
 */
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is returned itself
internal object ThreadCountAccumulator : (Any?, CoroutineContext.Element) -> Any? {
    // Folding from 0 gives 0 for none, the element itself for one, and a count for more. For three
    // elements the steps are 0, the element, 2, 3.
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            val count = countOrElement as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return countOrElement
    }
}

// Finds the first thread context element
internal object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        // The first match wins, and later elements are ignored.
        if (found != null) return found
        return element as? ThreadContextElement<*>
    }
}

// Updates each thread context element and records its previous state
internal object ThreadStateAccumulator : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val threadElement = element as ThreadContextElement<Any?>
            val oldValue = threadElement.updateThreadContext(state.context)
            val index = state.index
            // The old value is kept at the same index as its element so that each restore uses its
            // own value.
            state.values[index] = oldValue
            state.index = index + 1
            state.elements[index] = threadElement
        }
        return state
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    // Restore elements in reverse order
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restoring last-updated first undoes nested changes in the opposite order.
        for (i in oldState.elements.indices.reversed()) { // Iterate in reverse
            val element = oldState.elements[i]!! // Get the element
            element.c0(oldState.values[i]) // Restore its value
        }
    } else {
        (context.fold(null, ThreadElementFinder) as ThreadContextElement<Any?>).c0(oldState) // Single element context
    }
}

internal fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, ThreadCountAccumulator)!!
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as the count or element, so the context is not folded again.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS // No elements to update
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), ThreadStateAccumulator) // Handle multiple elements
        else -> ((countOrElement as ThreadContextElement<Any?>).updateThreadContext(context))// Single element
    }
}
