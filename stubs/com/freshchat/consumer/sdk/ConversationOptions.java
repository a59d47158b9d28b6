// Stand-in for the Freshchat SDK's com.freshchat.consumer.sdk.ConversationOptions (not served by Maven
// Central here): which conversations a conversations screen lists.
package com.freshchat.consumer.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConversationOptions {
    private final List<String> tags = new ArrayList<>();
    private String filteredViewTitle;

    @NonNull
    public ConversationOptions filterByTags(@NonNull Collection<String> tags, String filteredViewTitle) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.filteredViewTitle = filteredViewTitle;
        return this;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    public String getFilteredViewTitle() {
        return filteredViewTitle;
    }
}
