/* Stand-in for RongCloud IMLib's MentionedInfo: the user ids an @-message mentions, and its @ text. */
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo {
    private List<String> mentionedUserIdList = new ArrayList<>();
    private String mentionedContent;

    public MentionedInfo() {
    }

    public MentionedInfo(List<String> userIds) {
        if (userIds != null) mentionedUserIdList = userIds;
    }

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }

    public void setMentionedUserIdList(List<String> list) {
        mentionedUserIdList = list;
    }

    /**
     * Nothing in this stub ever sets mentionedContent, so this always returns null here.
     * RongCloud's MentionedInfo can carry the @ text.
     */
    public String getMentionedContent() {
        return mentionedContent;
    }
}
