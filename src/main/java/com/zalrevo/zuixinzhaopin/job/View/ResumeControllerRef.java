/*
 * Holds one ResumeController reference, set once at construction.
 */
package com.zalrevo.zuixinzhaopin.job.View;

class ResumeControllerRef {
    final ResumeController controller;

    ResumeControllerRef(ResumeController resumeController)
    {
        controller = resumeController;
    }
}
