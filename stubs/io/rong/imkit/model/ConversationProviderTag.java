/* Stand-in for RongCloud IMKit's ConversationProviderTag: marks a conversation-list row provider and the conversation type it renders. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType() default "private";

    boolean portraitPosition() default true;
}
