/*
 * Declares an empty package-private class with no members.
 */
package com.zalrevo.widget;

class EmptyHolder {}
