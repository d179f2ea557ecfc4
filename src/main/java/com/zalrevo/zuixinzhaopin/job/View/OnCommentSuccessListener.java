/*
 * Told by CommentResponseCallback when a comment post succeeds; the string it passes is empty.
 */
package com.zalrevo.zuixinzhaopin.job.View;

public interface OnCommentSuccessListener {
    public void ok(String result);
}
