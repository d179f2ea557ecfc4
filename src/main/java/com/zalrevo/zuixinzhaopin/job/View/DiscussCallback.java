/*
 * After a comment is posted through the popup, reloads JobDetailActivity's comments; the message
 * passed to ok is not used.
 */
package com.zalrevo.zuixinzhaopin.job.View;

class DiscussCallback implements OnCommentSuccessListener {

    final JobDetailClickListener listener;

    DiscussCallback(JobDetailClickListener l ) {
        listener = l;
    }

    @Override
    public void ok(String msg) {
        listener.activity.loadComments();
    }
}
