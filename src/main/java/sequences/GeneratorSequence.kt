/*
 * Lazy sequence: seed gives the first element and step derives each later one from the previous, a
 * null from either ends it, and every iterator() call restarts from seed.
 */
package sequences

class GeneratorSequence<T : Any>(val seed: () -> T?, val step: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var state: T? = null
        // -2: seed not yet computed, -1: next value not yet computed, 0: finished, 1: value ready
        private var nextState = -2

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNextState()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) calcNextState()
            if (nextState == 0) throw NoSuchElementException()

            val result = state as T
            nextState = -1
            return result
        }

        private fun calcNextState() {
            // state!! holds because step runs only after a non-null value was returned, e.g. seed
            // 1 with step giving it+1 while below 3, else null, yields 1, 2, 3.
            state = if (nextState == -2) seed() else step(state!!)
            nextState = if (state == null) 0 else 1
        }
    }
}
