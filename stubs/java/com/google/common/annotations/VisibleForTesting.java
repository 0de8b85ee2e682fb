// Stand-in for Guava's @VisibleForTesting: marks a member whose visibility was widened for tests.
package com.google.common.annotations;

public @interface VisibleForTesting {
}
