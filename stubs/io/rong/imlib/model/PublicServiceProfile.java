/* Stand-in for RongCloud IMLib's PublicServiceProfile (only passed through the cache listener). */
package io.rong.imlib.model;

public class PublicServiceProfile {
}
