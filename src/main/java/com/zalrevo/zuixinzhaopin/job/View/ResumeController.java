package com.zalrevo.zuixinzhaopin.job.View;

/**
 * Held by ResumeControllerRef; nothing else refers to it.
 */
class ResumeController {
}
