/*
 * Models how a property is rolled as a closed set of immutable variants: SimpleRoll points at a
 * base property by id, and Pool holds a dice size together with a ScoringRule. Each variant
 * implements equality, hashing and toString over its own fields, and a SimpleRoll never equals a
 * Pool.
 */
package app.property;

import app.features.id.Id;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RollMode {
    
    /**
     * Private, so only the variants nested here can extend RollMode.
     */
    private RollMode() {
        super();
    }
    
    public static final class SimpleRoll extends RollMode {
        @NotNull
        private final Id basePropertyId;
        
        public SimpleRoll(@NotNull Id basePropertyId) {
            super();
            this.basePropertyId = basePropertyId;
        }
        
        @NotNull
        public final Id getBasePropertyId() {
            return this.basePropertyId;
        }
        
        @Override
        public boolean equals(@Nullable Object other) {
            // Identity returns true at once; another SimpleRoll matches when its base property ids
            // are equal through areEqual, and any other object does not.
            if (this != other) {
                if (other instanceof SimpleRoll) {
                    if (!Intrinsics.areEqual(this.basePropertyId, ((SimpleRoll) other).basePropertyId)) {
                        return false;
                    }
        
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        
        @Override
        public int hashCode() {
            return this.basePropertyId.hashCode();
        }
        
        @NotNull
        @Override
        public String toString() {
            return "SimpleRoll(basePropertyId=" + this.basePropertyId + ")";
        }
    }

    /**
     * Two Pools match only when diceSize and the scoring strategy both match, with diceSize
     * checked first.
     */
    public static final class Pool extends RollMode {
        private final long diceSize;
        @NotNull
        private final ScoringRule poolCalculationStrategy;

        public Pool(long diceSize, @NotNull ScoringRule poolCalculationStrategy) {
            super();
            this.diceSize = diceSize;
            this.poolCalculationStrategy = poolCalculationStrategy;
        }

        public final long getDiceSize() {
            return this.diceSize;
        }

        @NotNull
        public final ScoringRule getPoolCalculationStrategy() {
            return this.poolCalculationStrategy;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Pool) {
                    if (this.diceSize != ((Pool) other).diceSize) {
                        return false;
                    }

                    // The strategy is compared by reference, so equal Pools must share the same
                    // ScoringRule object.
                    return this.poolCalculationStrategy == ((Pool) other).poolCalculationStrategy;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based fold as the other value classes: the diceSize hash, then the
            // strategy hash.
            int hash = Long.hashCode(this.diceSize);
            hash = 31 * hash + this.poolCalculationStrategy.hashCode();
            return hash;
        }

        @NotNull
        @Override
        public String toString() {
            return "Pool(diceSize=" + this.diceSize + ", poolCalculationStrategy=" + this.poolCalculationStrategy + ")";
        }
    }

}
