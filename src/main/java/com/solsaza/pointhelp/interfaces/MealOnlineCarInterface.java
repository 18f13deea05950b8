/*
 * Callback that hands one MealMenuData to the implementer through carNumberUpdate.
 */
package com.solsaza.pointhelp.interfaces;

import com.solsaza.pointhelp.model.MealMenuData;

public interface MealOnlineCarInterface {
    void carNumberUpdate(MealMenuData data);
}
