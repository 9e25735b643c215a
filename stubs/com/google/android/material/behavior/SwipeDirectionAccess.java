// Reads SwipeDismissBehavior's package-private swipe direction, which Material 1.2.1 gives no
// getter for (the behavior's own accessibility command reads the field directly).
package com.google.android.material.behavior;

public final class SwipeDirectionAccess {
    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
