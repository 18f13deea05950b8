/*
 * Plain serializable record of a display name and a kid, with an optional tag and value. All
 * fields are public and mutable, and the two-argument constructor leaves tag and value null until
 * the caller sets them.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A name/kid pair: a picker row (FIND_PARAMS items, pay methods, stations), or a small carrier
 * between screens (name = mode, kid = order or product kid, tag = extra kid).
 */
public class DialogData implements Serializable {

    @Expose
    public String name;

    @Expose
    public String kid;

    /**
     * Set on the client (which picker the row came from, or the dish kid); not sent by the server.
     */
    @Expose
    public String tag;

    /**
     * Parameter value, e.g. the service phone from FIND_PARAM_BY_KID.
     */
    @Expose
    public String value;

    /**
     * Empty so a JSON mapper can create an instance and fill the fields afterwards.
     */
    public DialogData() {
    }

    public DialogData(String name, String kid) {
        this.name = name;
        this.kid = kid;
    }
}
