/* Stand-in for RongCloud IMLib's Discussion (only passed through the cache listener). */
package io.rong.imlib.model;

public class Discussion {
}
