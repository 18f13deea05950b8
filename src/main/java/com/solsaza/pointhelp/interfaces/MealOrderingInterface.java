/*
 * Callback with no arguments, invoked through notification().
 */
package com.solsaza.pointhelp.interfaces;

public interface MealOrderingInterface {
    void notification();
}
