/*
 * Checks that GeneratorSequence calls its seed function again on each iteration and stops at the
 * first null from the step.
 */
package sequences;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class GeneratorSequenceTest {

    @Test
    public void yieldsUntilStepGivesNullAndReseedsEachPass() {
        // A one-element array lets the lambda count passes. The seeds are 1 and then 2, so the
        // second list is 2, 3.
        int[] seeds = {0};
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(
                () -> ++seeds[0], x -> x < 3 ? x + 1 : null);

        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(sequence));
        assertEquals(Arrays.asList(2, 3), SequencesKt.toList(sequence));
    }
}
