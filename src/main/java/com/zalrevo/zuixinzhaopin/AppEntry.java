/*
 * Declares an empty final class with no members.
 */
package com.zalrevo.zuixinzhaopin;

public final class AppEntry {}
