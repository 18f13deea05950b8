/*
 * Callback that delivers one integer to its implementer through notification.
 */
package com.solsaza.pointhelp.interfaces;

public interface ShoppingCarModifyInterface {
    void notification(int number);
}
