/*
 * Callback for a dialog to return a chosen DialogData and its tag.
 */
package com.solsaza.pointhelp.interfaces;

import com.solsaza.pointhelp.model.DialogData;

public interface  FragmentDialogListener{
    void sendData(DialogData dialogData, String tag);
}
