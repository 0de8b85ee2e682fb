// Stand-in for Guava's base.Preconditions (the one-argument state check).
package com.google.common.base;

public final class Preconditions {
    private Preconditions() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
