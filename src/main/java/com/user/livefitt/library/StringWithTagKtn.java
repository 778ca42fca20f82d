package com.user.livefitt.library;

/**
 * An adapter entry: the list shows the text, and the tag carries the id behind it.
 */
public class StringWithTagKtn {
    private final String string;
    private final String tag;

    public StringWithTagKtn(String string, String tag) {
        this.string = string;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return string;
    }
}
