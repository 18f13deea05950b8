/*
 * Callback that passes a single comment string to its implementer.
 */
package com.solsaza.pointhelp.interfaces;

public interface HandyDetailCommentInterface {
    void sendComment(String comment);
}
