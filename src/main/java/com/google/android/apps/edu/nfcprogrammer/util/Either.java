package com.google.android.apps.edu.nfcprogrammer.util;

import com.google.android.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A monad which holds one of two arbitrary values.
 *
 * @param <L> One possible value type.
 * @param <R> An alternative possible value type.
 */
public final class Either<L, R> {

    private final L mLeftValue;
    private final R mRightValue;

    /**
     * Returns a new {@link Either} which wraps the given left value.
     *
     * @throws NullPointerException if the given value is null
     */
    public static <L, R> Either<L, R> left(@Nonnull L leftValue) {
        // Null is rejected here so hasLeft() reliably tells which side is set.
        return new Either<L, R>(Preconditions.checkNotNull(leftValue), null);
    }

    /**
     * Returns a new {@link Either} which wraps the given right value.
     *
     * @throws NullPointerException if the given value is null
     */
    public static <L, R> Either<L, R> right(@Nonnull R rightValue) {
        return new Either<L, R>(null, Preconditions.checkNotNull(rightValue));
    }

    /**
     * Creates an Either, which should contain either the left value or the right
     * value, <b>but never both</b>. It is the responsibility of the caller to
     * ensure this constraint is satisfied, hence this method is private.
     */
    private Either(@Nullable L leftValue, @Nullable R rightValue) {
        mLeftValue = leftValue;
        mRightValue = rightValue;
    }

    /**
     * @return true if this Either has a non-null left value
     */
    public boolean hasLeft() {
        return mLeftValue != null;
    }

    /**
     * @return This Either's left value.
     * @throws IllegalArgumentException if !hasLeft()
     */
    public L getLeft() {
        // Throws IllegalArgumentException rather than returning null when this holds a right
        // value.
        if (mLeftValue == null) {
            throw new IllegalArgumentException();
        }
        return mLeftValue;
    }

    /**
     * @return This Either's right value.
     * @throws IllegalArgumentException if <b>hasLeft()</b>
     */
    public R getRight() {
        // Throws when this holds a left value; the private constructor is the only way to build an
        // Either, so exactly one side is set.
        if (mRightValue == null) {
            throw new IllegalArgumentException();
        }
        return mRightValue;
    }
}
