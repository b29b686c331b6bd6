/*
 * Checks three round classes that work in place on a shared state object whose public long fields
 * hold 64 parallel bit lanes. For each class, the state is filled with seeded random values and 64
 * one-lane copies are made, each field set to all ones or all zeros from bit k. The round is
 * applied twice to the shared state and to every copy. Each copy's result must equal bit k of the
 * shared result spread over the whole word, which holds only if no lane affects another. Each call
 * must also change the shared state, so repeated calls build on the updated values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.f;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

/** The bitsliced rounds rewrite the shared state in place, each bit lane on its own; calls compound. */
public class BitslicedRoundsTest {
    /**
     * getFields gives no guaranteed order, but this one array is used for every write and read, so
     * index i always means the same field.
     */
    private static final Field[] FIELDS = f.class.getFields();

    @Test
    public void eachBitLaneIsComputedOnItsOwnAndCallsCompound() throws Exception {
        // A fixed seed keeps the random state the same on every run.
        Random random = new Random(23);
        for (Function<f, BlockTransform> round : Arrays.<Function<f, BlockTransform>>asList(
                state -> new BitsliceRound(state, new CipherConfig()),
                state -> new BitslicedCipher(state, new AccessTag()),
                state -> new BitslicedCipher2(state, new CipherConfig()))) {
            f state = new f();
            for (Field field : FIELDS) {
                field.setLong(state, random.nextLong());
            }
            // Lane k alone: every field all ones where bit k of the shared state is set, else 0.
            f[] lanes = new f[64];
            BlockTransform[] laneRounds = new BlockTransform[64];
            for (int k = 0; k < 64; k++) {
                lanes[k] = new f();
                for (Field field : FIELDS) {
                    // -(x >>> k & 1) is -1 (all bits set) when bit k is 1, otherwise 0. For
                    // example, x = 0b101 and k = 2 gives 1, so the field becomes -1.
                    field.setLong(lanes[k], -(field.getLong(state) >>> k & 1));
                }
                laneRounds[k] = round.apply(lanes[k]);
            }
            // The round is built over `state` itself; the test never reassigns it, so each
            // transform must rewrite the same fields.
            BlockTransform shared = round.apply(state);
            long[] before = values(state);
            for (int call = 0; call < 2; call++) {
                // Both arguments are null, and transform runs with them here.
                shared.transform(null, null);
                long[] after = values(state);
                // Fails if a call leaves the state unchanged, so a round that does nothing cannot
                // pass.
                assertFalse(Arrays.equals(before, after));
                before = after;
                for (int k = 0; k < 64; k++) {
                    laneRounds[k].transform(null, null);
                    long[] lane = values(lanes[k]);
                    for (int i = 0; i < lane.length; i++) {
                        // The field name is the failure message, pointing at the first lane field
                        // that disagrees.
                        assertEquals(FIELDS[i].getName(), -(after[i] >>> k & 1), lane[i]);
                    }
                }
            }
        }
    }

    private static long[] values(f state) throws Exception {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }
}
